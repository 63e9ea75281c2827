package net.sydalor.sdk.stories

import android.app.Activity
import android.webkit.JavascriptInterface
import net.sydalor.sdk.utils.NtvUtils

/**
 * What a story ad's page calls as `nativoSDK`: it records the last slide whose view was tracked
 * (the page gets it back, in place of "@setSlideNumberTracked", when the story is opened again) and
 * closes the story.
 */
internal class NtvStoryJavaScriptInterface(private val activity: Activity, private val storyKey: Int?) {
    @JavascriptInterface
    fun setSlideNumberTracked(slideNumber: Int) {
        storyKey?.let { NtvUtils.cache[it] = slideNumber }
    }

    @JavascriptInterface
    fun closeStory() {
        activity.runOnUiThread { activity.finishAfterTransition() }
    }
}
