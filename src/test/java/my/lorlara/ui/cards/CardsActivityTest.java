/*
 * Drives CardsActivity under Robolectric and checks that each card shows its picture and plays its
 * sound, that the pager loops past both ends, that volume keys move the music stream and that
 * focus restores immersive mode. The setup routes every media player the activity creates into the
 * players list and tags each asset's data source with its start offset, so assertPlaying can match
 * the first player's source against a card's sound file. The looping tests rely on the adapter
 * padding the real cards with two extra pages on each side and jumping back once the main looper
 * runs.
 */
package my.lorlara.ui.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import my.giant.machines.R;
import my.lorlara.Content;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardsActivityTest {
    /**
     * Filled by the create listener; assertPlaying only inspects the first entry, so it passes
     * only while the activity plays every card through that one player.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    /**
     * Looked up by card index to find the asset file name of each card's sound.
     */
    private final List<CardItem> cards = Content.createCards();
    private Context app;

    @Before
    public void device() {
        app = RuntimeEnvironment.getApplication();
        // The device's media player: an asset's sound is known by its offset in the package.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        // Every data source reports a 60000 ms duration and no preparation delay, so a player can
        // be prepared and started at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    private void assertPlaying(int card) throws IOException {
        // openFd gives the asset's start offset inside the package, which is what the transform
        // put into the player's data source; try-with-resources closes the descriptor.
        try (AssetFileDescriptor sound = app.getAssets().openFd(cards.get(card).fileName)) {
            ShadowMediaPlayer player = shadowOf(players.get(0));
            // The expected source is built the same way the transform builds it, so equal offsets
            // mean the same asset.
            assertEquals(DataSource.toDataSource("asset@" + sound.getStartOffset()), player.getDataSource());
            assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        }
    }

    private void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Sends one event at (10, 10) with the same down and event time and no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    @Test
    public void cardsShowTheirPicturesAndPlayTheirSounds() throws IOException {
        CardsActivity activity = Robolectric.buildActivity(CardsActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        // The first card's picture: a yellow disc.
        Bitmap picture = ((BitmapDrawable) ((ImageView) pager.getChildAt(0)).getDrawable()).getBitmap();
        // The expected color is compared as ARGB at the bitmap's center.
        assertEquals(0xFFFBC02D, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
        assertPlaying(0);

        // Passing false changes the page without a scroll animation, so the new card's sound is
        // already playing when checked.
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        assertPlaying(1);

        // After a pause, a full down-and-up tap on the pager has to start the current card's sound
        // again.
        players.get(0).pause();
        touch(pager, MotionEvent.ACTION_DOWN);
        touch(pager, MotionEvent.ACTION_UP);
        assertPlaying(1);

        // From the last card the pager goes on to the first, then jumps back among the real pages.
        pager.setCurrentItem(cards.size() + 1, false);
        // Pages 2 to size + 1 hold the real cards, so size + 1 is the last card.
        assertPlaying(cards.size() - 1);
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        // Running the main looper lets the posted jump from the copy of the first card back to
        // page 2 happen.
        shadowOf(Looper.getMainLooper()).idle();
        assertPlaying(0);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void pagerWrapsBackwardsFromTheFirstCard() throws IOException {
        CardsActivity activity = Robolectric.buildActivity(CardsActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        LoopingPagerAdapter looping = (LoopingPagerAdapter) pager.getAdapter();
        // Two padding pages on each side: count is size + 4, page 1 shows the last card and page
        // size + 2 shows the first.
        assertEquals(cards.size() + 4, looping.getCount());
        assertEquals(cards.size() - 1, looping.toWrappedPosition(1));
        assertEquals(0, looping.toWrappedPosition(cards.size() + 2));

        // Page 1 is the copy of the last card; after idling the pager sits on the real last card
        // at size + 1.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertPlaying(cards.size() - 1);
        assertEquals(cards.size() + 1, pager.getCurrentItem());
        // The cards never change, so after a change of the data set every page stays where it is.
        assertEquals(PagerAdapter.POSITION_UNCHANGED, looping.getItemPosition(pager.getChildAt(0)));
    }

    @Test
    public void volumeKeysAdjustTheMusicStreamInImmersiveMode() {
        CardsActivity activity = Robolectric.buildActivity(CardsActivity.class).setup().get();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Starting from 5, each key press moves the music stream by exactly one step.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        View decor = activity.getWindow().getDecorView();
        // Clearing all flags first shows that regaining focus sets the immersive sticky flag
        // again.
        decor.setSystemUiVisibility(0);
        activity.onWindowFocusChanged(true);
        assertNotEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
