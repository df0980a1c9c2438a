/*
 * Holds one MediaPlayer made at construction and the Context whose assets are played through it.
 */
package my.lorlara.audio;

import android.content.Context;
import android.media.MediaPlayer;

public final class AudioPlayer {
    public AudioPlayer(Context context) {
        this.context = context;
        this.mediaPlayer = new MediaPlayer();
    }

    public final MediaPlayer mediaPlayer;
    public final Context context;
}
