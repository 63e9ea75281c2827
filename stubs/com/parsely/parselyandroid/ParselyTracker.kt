// Stand-in for the Parse.ly Android SDK (com.parsely:parsely), which is not served: only the
// members the app calls; events are kept in memory, nothing is sent.
package com.parsely.parselyandroid

import android.content.Context

class ParselyTracker private constructor(val siteId: String) {
    /** The events tracked so far, e.g. "pageview <url>". */
    val events = mutableListOf<String>()

    fun trackPageview(url: String, urlRef: String) { events += "pageview $url" }
    fun trackPlay(url: String, urlRef: String, videoMetadata: ParselyVideoMetadata, siteIdSource: String?) {
        events += "play $url ${videoMetadata.videoId}"
    }
    fun trackPause() { events += "pause" }
    fun resetVideo() { events += "reset" }

    companion object {
        private var instance: ParselyTracker? = null

        fun init(siteId: String, flushInterval: Int = 60, context: Context, dryRun: Boolean = false) {
            instance = ParselyTracker(siteId)
        }

        fun sharedInstance(): ParselyTracker? = instance
    }
}
