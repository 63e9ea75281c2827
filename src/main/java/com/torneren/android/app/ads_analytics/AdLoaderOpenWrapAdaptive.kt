/*
 * Builds and loads a PubMatic OpenWrap banner whose ad server step runs through Google Ad Manager,
 * sized as an inline adaptive banner. loadNewAdRequest either reuses a recycled POBBannerView or
 * creates a new one. A new view uses the OpenWrap account details held by AdLoaderManager, a width
 * measured from the window and a height cap chosen from the requested sizes. After each OpenWrap
 * bid, whether it succeeds or fails, the flow moves on to OpenWrapAdaptiveBidLoader on the main
 * dispatcher. When Ad Manager builds its request, the pending customTargeting and customParams are
 * copied into it, and customTargeting is then emptied.
 */
package com.torneren.android.app.ads_analytics

import net.sydalor.android.ads2.OpenWrapAdaptiveBidLoader
import android.content.res.Resources
import android.os.Build
import android.view.View
import androidx.annotation.RequiresPermission
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.ccpa.CCPARepository
import com.torneren.android.app.consent.ConsentUtils
import com.pubmatic.sdk.common.POBAdSize
import com.pubmatic.sdk.common.POBError
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import com.pubmatic.sdk.openwrap.core.POBBid
import com.pubmatic.sdk.openwrap.core.POBBidEvent
import com.pubmatic.sdk.openwrap.core.POBBidEventListener
import com.pubmatic.sdk.openwrap.eventhandler.dfp.DFPBannerEventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.lang.ref.WeakReference

/**
 * The activity is held only weakly, so the loader does not keep it alive. adSizesOW are the sizes
 * handed to the OpenWrap event handler, while adSizes decide whether loading happens at all and
 * which height cap applies.
 */
class AdLoaderOpenWrapAdaptive(
    activity: HTVActivity,
    adSizes: Array<AdSize>,
    private val adSizesOW: Array<POBAdSize>,
    providedMeta: Meta? = null,
    pos: String,
    pgType: String,
    coid: String? = null,
    private val adListener: POBBannerView.POBBannerViewListener? = null,
    private val feedType: String,
) : AdLoaderBase(
    activity,
    adSizes,
    providedMeta,
    pos,
    pgType,
    coid
), AdLoader, KoinComponent {

    /**
     * Read with get() on each use. A cleared reference makes loadNewAdRequest return null and
     * makes the ad unit builders fall back to an empty tag.
     */
    private val activityRef = WeakReference(activity)
    internal val ccpaRepository: CCPARepository by inject()
    internal val amazonSlotProvider: AmazonSlotProvider by inject()
    internal val consentUtils: ConsentUtils by inject()
    /**
     * Read once at construction; when it is null, loadNewAdRequest returns null before any view or
     * ad unit id is built.
     */
    private val dfpAdPrefix = activity.app.appConfig?.dfpAdPrefix
    /**
     * Passed to addCustomParams each time Ad Manager configures a request; unlike customTargeting
     * it is not cleared here, so the same params go with later requests.
     */
    internal var customParams: Map<String, String>? = null
    /**
     * The outer keys only group entries: every inner key and list is added as Ad Manager custom
     * targeting. The whole map is cleared after one configure call, so it must be filled again
     * before the next request.
     */
    internal var customTargeting: MutableMap<String, Map<String, List<String>>>? = hashMapOf()
    /**
     * Filled from AdLoaderManager only when a new view is created; until then
     * buildOpenWrapAdUnitId uses the initial value.
     */
    private var adUnitId = ""

    /**
     * Prefers providedMeta over the activity's meta. With no meta or no live activity the tag is
     * empty and the result is just the prefix.
     */
    fun buildGamAdUnitId(): String {
        val adTag = (providedMeta ?: activityRef.get()?.meta)?.getAdDfpTag()
            ?: ""

        return "$dfpAdPrefix$adTag"
    }

    /**
     * Uses the same tag lookup as buildGamAdUnitId, joined to the stored OpenWrap unit with a
     * slash; for example, unit "u" and tag "t" give "u/t".
     */
    fun buildOpenWrapAdUnitId(): String {
        // Structure of OW AdUnitId: [adUnitId]/[meta.adDfpTag]
        val adTag = (providedMeta ?: activityRef.get()?.meta)?.getAdDfpTag()
            ?: ""
        return "$adUnitId/$adTag"
    }

    /**
     * Runs as a coroutine launched from the activity on the main dispatcher, handing this loader
     * and the banner view to OpenWrapAdaptiveBidLoader.
     */
    private fun loadAmazonBids(activity: HTVActivity, adView: POBBannerView) {
        activity.launch(Dispatchers.Main) {
            // continue the ad request once the bid step is done
            OpenWrapAdaptiveBidLoader.load(activity, this@AdLoaderOpenWrapAdaptive, adView)
        }
    }

    @RequiresPermission(
        allOf = [
            android.Manifest.permission.INTERNET,
            android.Manifest.permission.ACCESS_NETWORK_STATE
        ]
    )
    /**
     * Returns the view on which loadAd was started, or null when nothing can be loaded; callers
     * get no ad for the slot on null.
     */
    override fun loadNewAdRequest(recycledAdView: View?): View? {
        val context = activityRef.get()
        // Four cases mean no view: no requested sizes, no live activity, a finishing activity, or
        // no Ad Manager prefix.
        if (adSizes.isEmpty() || context == null || context.isFinishing || dfpAdPrefix == null) {
            return null
        }
        // A recycled view of another type is refused rather than replaced, so the caller gets null
        // instead of a fresh banner.
        if (recycledAdView != null) {
            // here the View was not an instance of the AdLoader's view type
            if (recycledAdView !is POBBannerView) {
                Timber.tag(LOG_TAG)
                    .w("openwrap recycledAdView is not a POBBannerView. Returning null.")
                return null
            }
        }

        val adView: POBBannerView =
            //if there was a view to recycle, reuse it
            if (recycledAdView != null) {
                // A reused view keeps the event handler, listeners and sizes it was built with;
                // only loadAd runs again, and adUnitId is not refreshed for it.
                recycledAdView as POBBannerView
            } else {
                // create a new View to return
                val openWrapDetails = AdLoaderManager.getInstance().openWrapInfo
                // Stored in the field before any ad unit id is built, because
                // buildOpenWrapAdUnitId reads it.
                adUnitId = openWrapDetails.adUnitId

                Timber.tag(LOG_TAG).d("openWrapAdunitId: ${buildOpenWrapAdUnitId()}")
                Timber.tag(LOG_TAG).d("openwrap publisherId: ${openWrapDetails.publisherId}, profileId: ${openWrapDetails.profileId}")
                Timber.tag(LOG_TAG).d("openwrap gam AdUnitId: ${buildGamAdUnitId()}")
                // The debug logs above already read these values before this check. A profileId of
                // zero counts as missing, the same as an empty string.
                if (openWrapDetails.adUnitId.isEmpty() ||
                    openWrapDetails.publisherId.isEmpty() ||
                    openWrapDetails.profileId == 0
                ) {
                    Timber.tag(LOG_TAG)
                        .w("openwrap adUnitId, publisherId or profileId is null or empty. Returning null.")
                    return null
                }

                adSizes.forEach { adSize ->
                    Timber.tag(LOG_TAG).d("openwrap adSize width/height =: ${adSize.width}x${adSize.height}")
                }

                adSizesOW.forEach { adSize ->
                    Timber.tag(LOG_TAG).d("openwrap adSizeOW width/height =: ${adSize.adWidth}x${adSize.adHeight}")
                }

                // BOTTOM_BANNER:
                // main feedType - 280 adMaxHeight,
                // all other feedType - 50 adMaxHeight

                // SPONSORED:
                // adMaxHeight = 34

                val displayMetrics = Resources.getSystem().displayMetrics

                // From Android R (API 30) the width comes from the activity window's current
                // bounds, and older versions use the whole display width. The pixels are then
                // turned into dp; for example, 1080 px at density 2.625 gives 411 dp after
                // truncation.
                val adWidthPixels =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // if android version is greater than or equal to 30, use the currentWindowMetrics method
                        val windowMetrics = context.windowManager.currentWindowMetrics
                        windowMetrics.bounds.width()
                    } else {
                        displayMetrics.widthPixels
                    }

                // the inline adaptive ad size requires the adWidth in DP instead of pixels, therefore, convert adWidthPixels to adWidth
                val adWidth = (adWidthPixels / displayMetrics.density).toInt()

                Timber.tag(LOG_TAG).d("openwrap AdLoaderOpenWrapAmazon adWidthPixels = $adWidthPixels")
                Timber.tag(LOG_TAG).d("openwrap getAdaptiveAdHeight feedType = $feedType")

                // Picks the height cap in dp by an exact match on the requested size array. The
                // bottom banner gets 280 for the "main" feed and 50 for any other feed, the
                // sponsored sizes get 34, and any other array gets 280.
                val adMaxHeight = if (adSizes.contentEquals(BOTTOM_BANNER)) {
                    if (feedType == "main") 280 else 50
                } else if (adSizes.contentEquals(SPONSORED_SIZE_ARRAY)) {
                    34
                } else {
                    280
                }

                Timber.tag(LOG_TAG).d("openwrap AdLoaderOpenWrapAmazon adMaxHeight = $adMaxHeight")

                // Ad Manager chooses a height up to adMaxHeight for this width. This size goes to
                // the event handler together with adSizesOW.
                val adaptiveAdSize = AdSize.getInlineAdaptiveBannerAdSize(adWidth, adMaxHeight)
                Timber.tag(LOG_TAG).d("openwrap adaptiveSize width/height =: ${adaptiveAdSize.width}x${adaptiveAdSize.height}")

                // Next Create DFP event handler
                val dfpEventHandler = DFPBannerEventHandler(
                    context, buildGamAdUnitId(),
                    adaptiveAdSize, adSizesOW
                )
                // Creating POBBanerView with AdUnitId, WigetSize and EventHandler
                POBBannerView(
                    context,
                    openWrapDetails.publisherId,
                    openWrapDetails.profileId,
                    buildOpenWrapAdUnitId(),
                    dfpEventHandler
                ).apply {
                    // Both the success and the failure callback call loadAmazonBids, so the ad
                    // request goes on whether or not OpenWrap returned a bid. The bid object
                    // itself is not read here.
                    setBidEventListener(object : POBBidEventListener {
                        override fun onBidReceived(bidEvent: POBBidEvent, bid: POBBid) {
                            Timber.tag(LOG_TAG).d("OpenWrap bid succeed")
                            // Loading Amazon bids
                            loadAmazonBids(context, this@apply)
                        }

                        override fun onBidFailed(bidEvent: POBBidEvent, error: POBError) {
                            val errorMessage =
                                "OpenWrap bid fail. " + error.getErrorCode() + ", " + error.getErrorMessage()
                            Timber.tag(LOG_TAG).w(errorMessage)
                            // Loading Amazon bids
                            loadAmazonBids(context, this@apply)
                        }
                    })

                    //Setting DFPConfigListener for DFP Request parameters
                    dfpEventHandler.setConfigListener(
                        object : DFPBannerEventHandler.DFPConfigListener {
                            // Called by the event handler while it builds the Ad Manager request.
                            // Each inner targeting pair is added first, then the custom params;
                            // the clear that follows means a later request only carries targeting
                            // set after this one.
                            override fun configure(
                                dfpBanner: AdManagerAdView,
                                request: AdManagerAdRequest.Builder,
                                bid: POBBid?
                            ) {
                                customTargeting?.forEach { entry ->
                                    entry.value.forEach { subEntry ->
                                        Timber.tag(LOG_TAG)
                                            .d("openwrap targeting key: ${subEntry.key}, targeting: ${subEntry.value}")
                                        request.addCustomTargeting(
                                            subEntry.key,
                                            subEntry.value
                                        )
                                    }
                                }
                                addCustomParams(request, customParams)

                                // clear the map after adding the custom targeting
                                customTargeting?.clear()
                            }
                        }
                    )

                    // Setting the BannerViewListener
                    if (adListener != null) {
                        // A caller-supplied listener replaces the default one entirely, so the
                        // creative resizing in the default onAdReceived does not happen for it.
                        setListener(adListener)
                    } else {
                        // In this default listener only onAdReceived changes anything; the other
                        // callbacks just log.
                        setListener(object :
                            POBBannerView.POBBannerViewListener() {
                            override fun onAdReceived(adView: POBBannerView) {
                                Timber.tag(LOG_TAG).d("OpenWrap onAdReceived")

                                // Getting the size of the cached creative
                                adView.creativeSize?.let { pobAdSize ->
                                    val creativeWidth = pobAdSize.adWidth
                                    val creativeHeight = pobAdSize.adHeight
                                    Timber.tag(LOG_TAG)
                                        .d("OpenWrap onAdReceived width = $creativeWidth, height = $creativeHeight")

                                    val density = Resources.getSystem().displayMetrics.density
                                    // The creative size is in dp, and multiplying by the density
                                    // gives pixels; for example, 320x50 at density 2.0 sets
                                    // 640x100. It writes into the view's existing layoutParams, so
                                    // these must already be set when an ad arrives.
                                    adView.layoutParams.width = (creativeWidth * density).toInt()
                                    adView.layoutParams.height = (creativeHeight * density).toInt()
                                }
                            }

                            override fun onAdFailed(
                                adView: POBBannerView,
                                errorObj: POBError
                            ) {
                                Timber.tag(LOG_TAG).d("OpenWrap onAdFailed")
                            }

                            override fun onAdOpened(adView: POBBannerView) {
                                Timber.tag(LOG_TAG).d("OpenWrap onAdOpened")
                            }

                            override fun onAdClosed(adView: POBBannerView) {
                                Timber.tag(LOG_TAG).d("OpenWrap onAdClosed")
                            }

                            override fun onAdClicked(adView: POBBannerView) {
                                Timber.tag(LOG_TAG).d("OpenWrap Ad Clicked")
                            }

                            override fun onAppLeaving(adView: POBBannerView) {
                                Timber.tag(LOG_TAG).d("OpenWrap onAppLeaving")
                            }
                        })
                    }
                }
            }

        // Both new and recycled views reach this call, and the same view is returned.
        adView.loadAd()
        return adView
    }
}
