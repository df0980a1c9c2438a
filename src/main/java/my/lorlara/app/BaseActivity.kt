/*
 * Base activity that exposes the application's AdManager, shows an interstitial when the more-apps
 * request returns a result, lets volume keys change the music stream, and offers an immersive
 * fullscreen mode. Calling enterFullscreen sets a flag that onWindowFocusChanged reads, so the
 * system bars are hidden again each time the window regains focus.
 */
package my.lorlara.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import my.lorlara.AppConstants
import my.lorlara.ads.AdManager
import my.lorlara.ads.EmptyAction

open class BaseActivity : Activity() {
    /**
     * Set only by enterFullscreen and never cleared here, so once set, every later focus gain
     * re-hides the bars.
     */
    private var fullscreenEnabled = false

    /**
     * The cast requires the manifest's application class to be CardsApplication; any other class
     * throws ClassCastException.
     */
    val appComponent: AdManager get() {
        return (application as CardsApplication).appComponent
    }

    /**
     * The activities' view lookup; each activity may keep its own cache over it.
     */
    open fun findCachedView(id: Int): View? = findViewById(id)

    protected fun enterFullscreen() {
        fullscreenEnabled = true
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        hideSystemUi()
    }

    private fun hideSystemUi() {
        // The immersive sticky flags need API 19; below it only the window's FLAG_FULLSCREEN from
        // enterFullscreen takes effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val adManager = appComponent
        // Only results for the more-apps request code trigger an interstitial, with EmptyAction as
        // its callback.
        if (requestCode == AppConstants.getMoreAppsRequestCode()) {
            adManager.showInterstitial(EmptyAction.INSTANCE as () -> Unit)
        }
    }

    /**
     * Volume keys adjust the music stream with the system UI shown and are consumed, so the window
     * does not adjust a stream a second time. Other keys are passed to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> (getSystemService(Context.AUDIO_SERVICE) as AudioManager).adjustStreamVolume(
                AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI)
            KeyEvent.KEYCODE_VOLUME_DOWN -> (getSystemService(Context.AUDIO_SERVICE) as AudioManager).adjustStreamVolume(
                AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI)
            else -> return super.onKeyDown(keyCode, event)
        }
        return true
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The system can clear these visibility flags while the window is unfocused, so they are
        // re-applied on focus gain.
        if (fullscreenEnabled && hasFocus) {
            hideSystemUi()
        }
    }
}
