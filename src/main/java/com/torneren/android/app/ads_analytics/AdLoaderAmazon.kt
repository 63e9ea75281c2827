/*
 * Builds or reuses an Ad Manager banner view for one slot and returns it at once, while the ad
 * request itself is sent later from a coroutine on the main dispatcher.
 * AdManagerAmazonBidLoader.load receives this loader and the view, and loadPublisherAdView is the
 * entry that sends the request with given key-values. The activity is held only weakly, so a
 * collected screen yields no ad view.
 */
package com.torneren.android.app.ads_analytics

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.ccpa.CCPARepository
import com.torneren.android.app.consent.ConsentUtils
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.sydalor.android.ads2.AdManagerAmazonBidLoader
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.lang.ref.WeakReference

/**
 * Loads a GAM banner with Amazon bids (no OpenWrap): the Amazon bid is fetched first and its
 * key-values go into the GAM request (see [AdManagerAmazonBidLoader]).
 */
class AdLoaderAmazon(
    activity: HTVActivity,
    adSizes: Array<AdSize>,
    meta: Meta? = null,
    pos: String,
    pgType: String,
    coid: String? = null,
    private val adListener: AdListener? = null,
) : AdLoaderBase(activity, adSizes, meta, pos, pgType, coid), AdLoader, KoinComponent {

    /**
     * A weak reference, so the loader does not keep the activity alive; once it is collected,
     * loadNewAdRequest returns null.
     */
    private val activityRef = WeakReference(activity)
    /**
     * These are resolved lazily from Koin on first access, not when the loader is built.
     */
    internal val ccpaRepository: CCPARepository by inject()
    internal val consentUtils: ConsentUtils by inject()
    internal val amazonSlotProvider: AmazonSlotProvider by inject()
    /**
     * This is read once at construction. It is null when the app config or its prefix is missing,
     * and then every request returns null.
     */
    private val dfpAdPrefix = activity.app.appConfig?.dfpAdPrefix

    /**
     * The ad unit id is the prefix followed by the DFP tag of the meta given to this loader, else
     * of the activity's current meta, else nothing.
     */
    private fun buildAdUnitId(): String =
        dfpAdPrefix + ((providedMeta ?: activityRef.get()?.meta)?.getAdDfpTag() ?: "")

    override fun loadNewAdRequest(recycledAdView: View?): View? {
        val activity = activityRef.get() ?: return null
        if (adSizes.isEmpty() || activity.isFinishing || dfpAdPrefix == null) return null
        // A recycled view of any other type is not reused or replaced; the slot simply gets null.
        if (recycledAdView != null && recycledAdView !is AdManagerAdView) return null
        // The ad unit id and sizes are set only on a new view; a recycled view keeps the ones it
        // already has.
        val adView = (recycledAdView as? AdManagerAdView) ?: AdManagerAdView(activity).apply {
            adUnitId = buildAdUnitId()
            setAdSizes(*this@AdLoaderAmazon.adSizes)
            Timber.tag(LOG_TAG).d("GAM adUnitId: $adUnitId")
        }
        // With no listener given, a recycled view keeps whatever listener it had before.
        adListener?.let { adView.adListener = it }
        // The activity serves as the coroutine scope here; the view goes back to the caller before
        // the bid or the ad has loaded.
        activity.launch(Dispatchers.Main) { AdManagerAmazonBidLoader.load(activity, this@AdLoaderAmazon, adView) }
        return adView
    }

    /** Sends the GAM request with the app's targeting plus the given (bid) key-values. */
    fun loadPublisherAdView(adView: AdManagerAdView, requestBuilder: AdManagerAdRequest.Builder, networkExtras: Map<String, String>) {
        adView.loadAd(addCustomParams(requestBuilder, networkExtras).build())
    }
}
