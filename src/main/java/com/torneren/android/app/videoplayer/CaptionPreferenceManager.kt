/*
 * Tracks whether system-wide captions are enabled. The constructor reads the current setting and
 * registers a listener that keeps userWantsCaption in step with later changes.
 */
package com.torneren.android.app.videoplayer

import android.content.Context
import android.view.accessibility.CaptioningManager
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber

class CaptionPreferenceManager(context: Context) {

    /**
     * Stays false when the captioning service cannot be obtained, because setup then returns
     * early.
     */
    var userWantsCaption: Boolean = false

    init {
        initializeWithSystemPreferences(context)
    }

    private fun initializeWithSystemPreferences(context: Context) {
        val captioningManager = context.getSystemService(Context.CAPTIONING_SERVICE)
            as? CaptioningManager
            ?: run {
                Timber.tag(LOG_TAG).d("CaptioningManager service not available")
                return
            }

        userWantsCaption = captioningManager.isEnabled

        // The listener writes the same public field, so readers always see the latest system
        // value.
        captioningManager.addCaptioningChangeListener(object :
                CaptioningManager.CaptioningChangeListener() {
                override fun onEnabledChanged(enabled: Boolean) {
                    Timber.tag(LOG_TAG).d("System wide captions preferences changed to enabled = $enabled")
                    userWantsCaption = enabled
                }
            })
    }
}
