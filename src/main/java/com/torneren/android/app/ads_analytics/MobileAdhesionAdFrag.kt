/*
 * Hosts a single adhesion banner in a fragment, with pos and feed taken from its arguments. Each
 * onStart launches a main-thread coroutine running MetaReadyAdLoader, and loadAd builds an ad
 * loader from the host activity's page type and banner sizes, then adds the returned view to
 * adContainer. onStop destroys that view, cancels the coroutine and clears the container.
 * adContainer is set in onViewCreated, so it must exist before onStart or onStop run.
 */
package com.torneren.android.app.ads_analytics

import net.sydalor.android.ads2.AdLoadedCallback
import net.sydalor.android.ads2.MetaReadyAdLoader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.application.HTVFragment
import com.torneren.android.app.utils.kotlinextensions.inflate
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import torneren.android.feature_common.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class MobileAdhesionAdFrag : HTVFragment() {

    companion object {
        /**
         * Packs pos and feed into the argument bundle, which the framework restores when it
         * recreates the fragment; a null pos is stored as null and becomes "1" in onCreate.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(pos: String? = "1", feed: String) =
            MobileAdhesionAdFrag().also {
                it.arguments = bundleOf("posArg" to pos, "feedArg" to feed)
            }
    }

    private lateinit var pos: String
    private lateinit var feed: String

    internal lateinit var adContainer: ViewGroup

    internal var adView: View? = null

    private var loadJob: Job? = null

    internal val parentActivity: HTVActivity?
        get() = activity as? HTVActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to "1" and an empty feed when the arguments or keys are absent.
        pos = arguments?.getString("posArg") ?: "1"
        feed = arguments?.getString("feedArg") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // The host activity may supply its own layout; a host that is not an HTVActivity gets the
        // default. Either layout must contain R.id.adContainer, or onViewCreated throws.
        val layout = (activity as? HTVActivity)?.mobileAdhesionBannerLayoutRes ?:
                R.layout.frag_mobile_adhesion_ad
        // With a null container this returns null and no view is created.
        return container?.inflate(layout)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before onStart and onStop, because both read this lateinit container.
        adContainer = view.findViewById<ViewGroup>(R.id.adContainer)!!
    }

    override fun onStart() {
        super.onStart()
        loadAdIfMetaIsReady()
    }

    override fun onStop() {
        Timber.tag(LOG_TAG).d("cancelling ad loads and destroying ad views.")

        (adView as? AdManagerAdView)?.destroy()
        (adView as? POBBannerView)?.destroy()

        adView = null
        loadJob?.cancel()
        loadJob = null

        // Clears the container before calling super.
        destroyAllPublisherAdViews(adContainer)
        super.onStop()
    }

    fun loadAdIfMetaIsReady() {
        // Keeps the job so onStop can cancel it.
        loadJob = launch(Dispatchers.Main) {
            MetaReadyAdLoader(this@MobileAdhesionAdFrag).run()
        }
    }

    internal fun loadAd() {
        // Clears the container before any new banner is added.
        destroyAllPublisherAdViews(adContainer)

        (activity as? HTVActivity)?.also { activity ->
            val pgtype = activity.pgType
            // Nothing happens if the host is not an HTVActivity. A null view from loadNewAdRequest
            // leaves the container empty and sends no refresh analytics.
            with(activity) { activity.buildAdLoaderInstance(pgtype) }?.also { adLoader ->
                val newAdView = adLoader.loadNewAdRequest(null)
                if (newAdView != null) {
                    adView = newAdView
                    activity.sendBannerRefreshAnalytics()
                    adContainer.addView(newAdView)
                    adContainer.invalidate()
                }
            }
        }
    }

    /**
     * Both listeners get an AdLoadedCallback for this fragment and activity, with argument 0 for
     * the Google listener and 1 for the OpenWrap listener; meta is always null here.
     */
    private fun HTVActivity.buildAdLoaderInstance(pgType: String): AdLoader {
        val fragTag = this@MobileAdhesionAdFrag.LOG_TAG
        Timber.tag(fragTag).v("buildAdLoaderInstance. activity= $fragTag pgtype= $pgType, adSizes=${this.bannerAdSizes}")
        return AdLoaderManager.getInstance().getAdLoader(
            activity = this,
            adSizes = this.bannerAdSizes,
            meta = null,
            pos = pos,
            pgType = pgType,
            feedType = feed,
            adListener = getAdListenerInstance(AdLoadedCallback(this@MobileAdhesionAdFrag, this, 0)),
            openWrapAdListener = createPOBBannerViewListener(AdLoadedCallback(this@MobileAdhesionAdFrag, this, 1)),
        )
    }
}
