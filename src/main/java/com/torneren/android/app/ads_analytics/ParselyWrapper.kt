package com.torneren.android.app.ads_analytics

import android.content.Context
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.parsely.parselyandroid.ParselyTracker
import com.parsely.parselyandroid.ParselyVideoMetadata
import timber.log.Timber

/**
 * Wraps the Parse.ly tracker as a singleton: initialize it once with the site key, then page-view
 * and video calls go to the shared instance. Each call is skipped silently when sharedInstance()
 * returns null.
 */
object ParselyWrapper {

    fun initialize(context: Context, parselyKey: String) {
        Timber.tag(LOG_TAG).d("Initializing Parsely. key: $parselyKey")
        // Any throwable from init is logged and swallowed, so the caller continues.
        try {
            ParselyTracker.init(parselyKey, context = context)
        } catch (t: Throwable) {
            Timber.tag(LOG_TAG).e(t, "Error")
        }
    }


    fun resetVideo() {
        Timber.tag(LOG_TAG).v("resetVideo")
        ParselyTracker.sharedInstance()?.resetVideo()
    }

    fun trackUrl(url: String?) {
        // Null or blank URLs are not tracked.
        if(! (url == null || url.isBlank())) {
            Timber.tag(LOG_TAG).v("Tracking url: $url")
            ParselyTracker.sharedInstance()?.trackPageview(url, "")
        }
    }

    fun trackVideoPause() {
        Timber.tag(LOG_TAG).v("trackVideoPause")
        ParselyTracker.sharedInstance()?.trackPause()
    }

    fun trackVideoPlay(url: String, videoMetadata: ParselyVideoMetadata) {
        Timber.tag(LOG_TAG).v("trackVideoPlay $url $videoMetadata")
        ParselyTracker.sharedInstance()?.trackPlay(url, "", videoMetadata, null)
    }
}
