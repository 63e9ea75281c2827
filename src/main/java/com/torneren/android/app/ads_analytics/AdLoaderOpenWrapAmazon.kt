/*
 * Builds and loads a PubMatic OpenWrap banner backed by a DFP event handler, then asks for Amazon
 * bids once the OpenWrap bid has settled either way. loadNewAdRequest either reloads a recycled
 * POBBannerView as it is or creates a new one from the OpenWrap info held by AdLoaderManager,
 * wiring a bid listener and an ad listener onto it. The DFP ad unit id and the OpenWrap slot id
 * both end with the meta's DFP tag, taken from providedMeta when given and otherwise from the
 * activity's meta. The activity is held weakly, so loading gives null once it has been collected
 * or is finishing.
 */
package com.torneren.android.app.ads_analytics

import android.view.View
import com.google.android.gms.ads.AdSize
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.ccpa.CCPARepository
import com.torneren.android.app.consent.ConsentUtils
import com.pubmatic.sdk.common.POBAdSize
import com.pubmatic.sdk.common.POBError
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import com.pubmatic.sdk.openwrap.banner.POBBannerView.POBBannerViewListener
import com.pubmatic.sdk.openwrap.core.POBBid
import com.pubmatic.sdk.openwrap.core.POBBidEvent
import com.pubmatic.sdk.openwrap.core.POBBidEventListener
import com.pubmatic.sdk.openwrap.eventhandler.dfp.DFPBannerEventHandler
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.sydalor.android.ads2.OpenWrapAmazonBidLoader
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class AdLoaderOpenWrapAmazon(
    activity: HTVActivity,
    adSizes: Array<AdSize>,
    val adSizesOW: Array<POBAdSize>,
    providedMeta: Meta? = null,
    pos: String,
    pgType: String,
    coid: String? = null,
    val adListener: POBBannerViewListener? = null
    ) : AdLoaderBase(activity, adSizes, providedMeta, pos, pgType, coid), AdLoader, KoinComponent {

    var targetingParams: Map<*, *>? = null

    /**
     * Held weakly so this loader does not keep the activity alive; every read goes through get()
     * and may see null.
     */
    private val activityRef = WeakReference(activity)
    /**
     * Resolved lazily from Koin on first access, as are the next two properties.
     */
    internal val ccpaRepository: CCPARepository by inject()
    internal val consentUtils: ConsentUtils by inject()
    internal val amazonSlotProvider: AmazonSlotProvider by inject()

    /**
     * Null when the app has no config or no prefix; loadNewAdRequest then returns null before
     * building anything.
     */
    private val dfpAdPrefix = activity.app.appConfig?.dfpAdPrefix
    /**
     * Empty until a new banner is created; it is set from the OpenWrap info before buildSlotId
     * reads it.
     */
    private var adUnitId = ""
    /**
     * Replaced with a new empty map each time the DFP handler's config listener fires.
     */
    var customParams: Map<String, Map<String, List<String>>> = HashMap()

    /**
     * Prefix followed by the DFP tag, e.g. prefix "/123/app/" and tag "home" give "/123/app/home";
     * with no meta or tag the result is just the prefix.
     */
    private fun buildAdUnitId(): String {
        val dfpAdTag = (providedMeta ?: activityRef.get()?.meta)?.getAdDfpTag() ?: ""
        return dfpAdPrefix + dfpAdTag
    }

    /**
     * Joins the OpenWrap ad unit id and the DFP tag with a slash, e.g. "owUnit" and "home" give
     * "owUnit/home"; before adUnitId is set the result starts with a bare slash.
     */
    private fun buildSlotId(): String {
        val openWrapAdunitId = adUnitId
        val dfpAdTag = (providedMeta ?: activityRef.get()?.meta)?.getAdDfpTag() ?: ""
        return openWrapAdunitId + "/" + dfpAdTag
    }

    /**
     * Launched on the main dispatcher from the activity; OpenWrapAmazonBidLoader receives this
     * loader and the banner.
     */
    internal fun loadAmazonBids(activity: HTVActivity, bannerView: POBBannerView) {
        activity.launch(Dispatchers.Main) { OpenWrapAmazonBidLoader.load(activity, this@AdLoaderOpenWrapAmazon, bannerView) }
    }

    /**
     * Returns the banner after starting its load, or null when the activity is gone or finishing,
     * there are no ad sizes, there is no DFP prefix, the recycled view has another type, or the
     * OpenWrap ids are incomplete.
     */
    override fun loadNewAdRequest(recycledAdView: View?): View? {
        val activity = activityRef.get() ?: return null

        if ( (adSizes.isEmpty()) || activity.isFinishing || dfpAdPrefix == null) {
            return null
        }
        // A recycled view of any other type cannot be reused, so nothing is loaded.
        if (recycledAdView != null && recycledAdView !is POBBannerView ) {
            Timber.tag(LOG_TAG)
            Timber.w(null as Throwable?, "openwrap recycledAdView is not a POBBannerView. Returning null.")
            return null
        }
        val bannerView: POBBannerView
        // A recycled banner keeps the listeners and handler it was built with; it is only
        // reloaded.
        if (recycledAdView != null) {
            bannerView = recycledAdView as POBBannerView
        } else {
            val mOpenWrapInfo = AdLoaderManager.getInstance().openWrapInfo
            // Stored before buildSlotId runs, since that method reads this field.
            adUnitId = mOpenWrapInfo.adUnitId
            val slotIdMessage = "openWrapAdunitId: " + buildSlotId()
            Timber.tag(LOG_TAG)
            Timber.d(slotIdMessage)
            Timber.tag(LOG_TAG)
            Timber.d("openwrap publisherId: ${mOpenWrapInfo.publisherId}, profileId: ${mOpenWrapInfo.profileId}")
            val gamAdUnitMessage = "openwrap gam AdUnitId: " + buildAdUnitId()
            Timber.tag(LOG_TAG)
            Timber.d(gamAdUnitMessage)
            // A zero profileId counts as missing, just like an empty ad unit or publisher id.
            if (mOpenWrapInfo.adUnitId.isEmpty() || mOpenWrapInfo.publisherId.isEmpty() || mOpenWrapInfo.profileId == 0) {
                Timber.tag(LOG_TAG)
                Timber.w(null as Throwable?, "openwrap adUnitId, publisherId or profileId is null or empty. Returning null.")
                return null
            }
            for (s in adSizes) {
                Timber.tag(LOG_TAG)
                Timber.d("openwrap adSize width/height =: ${s.width}x${s.height}")
            }
            for (s_ow in adSizesOW) {
                Timber.tag(LOG_TAG)
                Timber.d("openwrap adSizeOW width/height =: ${s_ow.adWidth}x${s_ow.adHeight}")
            }

            // The DFP handler gets the prefixed ad unit id and every AdSize, while the banner gets
            // the OpenWrap slot id.
            val dfpRequest = DFPBannerEventHandler(activity,buildAdUnitId(),*adSizes)
            bannerView = POBBannerView(activity, mOpenWrapInfo.publisherId, mOpenWrapInfo.profileId,buildSlotId(), dfpRequest)

            // load amazon bids once the openwrap bid has either succeeded or failed
            bannerView.setBidEventListener(object : POBBidEventListener {
                override fun onBidReceived(event: POBBidEvent, ob: POBBid) {
                    Timber.tag(LOG_TAG)
                    Timber.d("OpenWrap bid succeed")
                    loadAmazonBids(activity, bannerView)
                }
                override fun onBidFailed(event: POBBidEvent, ob: POBError) {
                    val message = "OpenWrap bid fail. ${ob.errorCode}, ${ob.errorMessage}"
                    Timber.tag(LOG_TAG)
                    Timber.w(null as Throwable?, message)
                    loadAmazonBids(activity, bannerView)
                }
            })

            // The three callback arguments are ignored; only customParams is reset.
            dfpRequest.setConfigListener { _, _, _ ->
                customParams = HashMap()
            }

            // Set the listener.
            if (adListener != null) {
                // A supplied listener replaces the default one entirely, so none of the default
                // logging happens.
                bannerView.setListener(adListener)
            } else {
                // Default listener only logs each event and takes no other action.
                bannerView.setListener(object : POBBannerViewListener() {
                    override fun onAdReceived(bannerView: POBBannerView) {
                        Timber.tag(LOG_TAG)
                        Timber.d("OpenWrap onAdReceived")
                    }

                    override fun onAdOpened(bannerView: POBBannerView) {
                        Timber.tag(LOG_TAG)
                        Timber.d("OpenWrap onAdOpened")
                    }

                    override fun onAdClosed(bannerView: POBBannerView) {
                        Timber.tag(LOG_TAG)
                        Timber.d("OpenWrap onAdClosed")
                    }

                    override fun onAppLeaving(bannerView: POBBannerView) {
                        Timber.tag(LOG_TAG)
                        Timber.d("OpenWrap onAppLeaving")
                    }

                    override fun onAdClicked(bannerView: POBBannerView) {
                        Timber.tag(LOG_TAG)
                        Timber.d("OpenWrap Ad Clicked")
                    }

                    override fun onAdFailed(bannerView: POBBannerView, error: POBError) {
                        Timber.tag(LOG_TAG)
                        Timber.d("OpenWrap onAdFailed")
                    }
                })
            }
        }
        // Both new and recycled banners reach here; loadAd starts the OpenWrap bid, and for a new
        // banner its outcome then triggers the Amazon load.
        bannerView.loadAd()
        return bannerView
    }

}
