/*
 * Shows a full-screen pager of cards whose positions wrap around the card list, plays each card's
 * asset audio and drives ad display. A CardPagerAdapter is wrapped by a LoopingPagerAdapter.
 * Selecting a page, or the FirstShownAction callback, calls onCardChanged, which plays the audio
 * and counts card changes toward an interstitial. A tap that did not scroll the pager replays the
 * current card. The page listener and the touch listener share pageScrolled to tell a tap from a
 * scroll. onDestroy releases the banner and the single MediaPlayer.
 */
package my.lorlara.ui.cards;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

import my.lorlara.Content;
import my.lorlara.ResourceIds;
import my.lorlara.ads.AdManager;
import my.lorlara.ads.ResetCounter;
import my.lorlara.app.BaseActivity;
import my.lorlara.audio.AudioPlayer;
import my.giant.machines.R;

public final class CardsActivity extends BaseActivity {
    private List<CardItem> cards;
    private LoopingPagerAdapter pagerWrapper;
    private AudioPlayer player;
    /**
     * Cleared by action 0 in the touch listener and set by any page scroll, so on action 1 it
     * tells a swipe from a tap.
     */
    private boolean pageScrolled;

    /**
     * A lazily created map from view id to view, filled by findCachedView.
     */
    private HashMap viewCache;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_cards);
        this.enterFullscreen();

        List<CardItem> contentItems = Content.createCards();
        Intrinsics.checkExpressionValueIsNotNull((Object)contentItems, "Content.createCards()");
        this.cards = contentItems;

        // Created before the pager wrapper because FirstShownAction plays audio through it.
        player = new AudioPlayer(this);
        PagerAdapter adapter = (PagerAdapter)(new CardPagerAdapter(this.cards));

        ViewPager pagerView = (ViewPager)this.findCachedView(ResourceIds.Id.pager);
        Intrinsics.checkExpressionValueIsNotNull((Object)pagerView, "pager");

        this.pagerWrapper = new LoopingPagerAdapter(
                adapter,
                pagerView,
                (Function0)(new FirstShownAction())
        );

        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) { };

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                pageScrolled = true;
            };

            @Override
            public void onPageSelected(int position) {
                onCardChanged(currentCard());
            };
        };

        LoopingPagerAdapter wrapper = pagerWrapper;
        wrapper.listeners.add(listener);

        ViewPager pager = (ViewPager)this.findCachedView(ResourceIds.Id.pager);
        View.OnTouchListener touchListener = (View.OnTouchListener)(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch(action) {
                    case 0:
                        pageScrolled = false;
                        // fallthrough
                    case 2:
                        break;
                    case 1:
                        if (!pageScrolled) {
                            playCard(currentCard());
                        }
                }
                // Returning false lets the ViewPager still handle the touch, so swiping keeps
                // working.
                return false;
            }
        });

        pager.setOnTouchListener(touchListener);

        this.getAppComponent().initDelayed(5L);
        AdManager adManager = this.getAppComponent();
        ViewGroup container = (ViewGroup)((LinearLayout)this.findCachedView(ResourceIds.Id.root));
        Intrinsics.checkExpressionValueIsNotNull((Object)container, "root");
        adManager.addBanner(container, 3L);
    }

    @Override
    protected void onDestroy() {
        AdManager adManager = this.getAppComponent();
        ViewGroup container = (ViewGroup)((LinearLayout)this.findCachedView(ResourceIds.Id.root));

        Intrinsics.checkExpressionValueIsNotNull((Object)container, "root");
        adManager.releaseBanner(container);
        AudioPlayer audioPlayer = player;
        // The player is stopped if needed and released before super.onDestroy, so it is freed once
        // the activity goes away.
        if (audioPlayer.mediaPlayer.isPlaying()) {
            audioPlayer.mediaPlayer.stop();
        }

        audioPlayer.mediaPlayer.release();

        super.onDestroy();
    }

    private CardItem currentCard() {
        List<CardItem> cardList = this.cards;
        if (cardList == null) {
            // Throws UninitializedPropertyAccessException if onCreate has not set the list yet.
            Intrinsics.throwUninitializedPropertyAccessException("cards");
        }

        LoopingPagerAdapter wrapper = this.pagerWrapper;
        if (wrapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pagerWrapper");
        }

        // Maps the pager index to a card. With 4 cards and a preload count of 1, item 0 gives (4 +
        // 0 - 1) % 4 = 3 and item 5 gives 0. Adding the count keeps the sum non-negative while the
        // item is below the preload count, as long as the preload count is at most the card count.
        return (CardItem)cardList.get((wrapper.wrappedAdapter.getCount() + wrapper.viewPager.getCurrentItem() - wrapper.getPreloadCount()) % wrapper.wrappedAdapter.getCount());
    }

    private void onCardChanged(CardItem item) {
        this.playCardAudio(item);

        AdManager adManager = this.getAppComponent();
        // Every card change counts. Once cardChanges reaches cardChangesPerInterstitial, an
        // interstitial is requested with a ResetCounter.
        ++adManager.cardChanges;
        if (adManager.cardChanges >= adManager.cardChangesPerInterstitial) {
            adManager.showInterstitial((Function0)(new ResetCounter(adManager)));
        }
    }

    private void playCard(CardItem card) {
        this.playCardAudio(card);
    }

    private void playCardAudio(CardItem card) {
        AudioPlayer audioPlayer = player;
        String fileName = card.fileName;
        MediaPlayer mediaPlayer = audioPlayer.mediaPlayer;
        // Calling stop and then reset returns the player to its idle state, which setDataSource
        // needs when the player has been used before.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

        try {
            mediaPlayer.reset();
            AssetFileDescriptor afd = audioPlayer.context.getAssets().openFd(fileName);
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.setAudioStreamType(3);
            mediaPlayer.setLooping(false);
            mediaPlayer.setVolume(1.0F, 1.0F);
            // prepare is synchronous, so start can follow at once.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            // A missing asset or a failed prepare is only printed, and the card then plays no
            // sound.
            e.printStackTrace();
        }

    }

    @Override
    public final View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            // A null result is stored too, but a null entry looks the same as a miss, so that id
            // is searched again on the next call.
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * A Kotlin-style zero-argument function handed to LoopingPagerAdapter; super(0) records the
     * arity.
     */
    final class FirstShownAction extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            onCardChanged(currentCard());
            return Unit.INSTANCE;
        }

        FirstShownAction() {
            super(0);
        }
    }
}
