/*
 * Handles back presses for ArticleDetailActivity: in landscape a press only turns the screen back
 * to portrait, otherwise it is passed on to the rest of the dispatcher's chain.
 */
package com.torneren.android.feature_article_details.ui

import android.content.pm.ActivityInfo
import androidx.activity.OnBackPressedCallback

class ArticleDetailActivitySetupBackPressedHandlerClosure(
        val activity: ArticleDetailActivity,
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        with(activity) {
            // Return to the portrait view, if we're in landscape mode.
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                lockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            } else {
                // Disabled first so the re-dispatch skips this callback instead of calling back
                // into it endlessly.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }
}
