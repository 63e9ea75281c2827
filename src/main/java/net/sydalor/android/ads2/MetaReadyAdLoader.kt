package net.sydalor.android.ads2

import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.torneren.android.app.ads_analytics.MobileAdhesionAdFrag
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield
import timber.log.Timber

class MetaReadyAdLoader(private val frag: MobileAdhesionAdFrag) {

    /**
     * Loads the ad once the parent activity is showing and has a usable Meta;
     * otherwise waits 250 ms and asks the fragment to check again.
     */
    suspend fun run() {
        // Yield to allow pending coroutine jobs to run first
        yield()

        // A detached fragment or a finishing activity ends the retry loop without loading.
        val activity = frag.parentActivity ?: return
        if (activity.isFinishing) return

        Timber.tag(frag.LOG_TAG).d("loadAd()")
        val meta = activity.meta
        // A dfp tag of "inherit" counts as not ready yet, the same as a missing Meta or a hidden
        // activity.
        if (!activity.isShowing || meta == null || meta.getAdDfpTag() == "inherit") {
            Timber.tag(frag.LOG_TAG).d("Waiting for new Meta.")
            delay(250)
            frag.loadAdIfMetaIsReady()
        } else {
            Timber.tag(frag.LOG_TAG).d("Meta is ready. Trying to load new ad.")
            frag.loadAd()
        }
    }
}
