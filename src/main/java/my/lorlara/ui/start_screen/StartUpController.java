/*
 * Reads once, at construction, whether the launching intent asks to skip the intro. A missing
 * intent or an absent extra gives false.
 */
package my.lorlara.ui.start_screen;

import android.app.Activity;
import android.content.Intent;

import my.lorlara.AppConstants;

public final class StartUpController {

    final boolean skipIntro;
    private final Activity activity;

    public StartUpController(Activity activity) {
        this.activity = activity;
        Intent intent = this.activity.getIntent();

        this.skipIntro = intent != null ? intent.getBooleanExtra(AppConstants.getSkipIntroKey(), false) : false;
    }
}
