/*
 * Helpers for Google Ad Manager and PubMatic OpenWrap banners: size conversion, load listeners
 * that report success as a Boolean, ad tag query rewriting, and CCPA privacy JSON. setupAd is the
 * entry point. It takes a recycled or cached ad view and reuses it as is when its tag equals the
 * cache key. Otherwise it asks AdLoaderManager for a new request, which loadAdView tags with the
 * key. The resulting view is cached and passed to attachAdView, which destroys any other ad views
 * in the container before adding it.
 */
package com.torneren.android.app.ads_analytics

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG as HUB_LOG_TAG
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.elnefen.magnumapi.network.model.data.Meta
import com.elnefen.magnumapi.network.model.type.ContentType
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.ViewCache
import com.torneren.android.app.utils.kotlinextensions.children
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.pubmatic.sdk.common.POBAdSize
import com.pubmatic.sdk.common.POBError
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Joins with the default ", " separator, so 300x250 and 320x50 become "300x250, 320x50".
 */
fun Array<AdSize>.getAdSizesAsString() = this.joinToString { "${it.width}x${it.height}" }

/**
 * Gives an empty string when the view has no sizes set.
 */
fun AdManagerAdView.getAdSizesAsString() = adSizes?.getAdSizesAsString().orEmpty()

/**
 * The callback runs after the superclass handling: true on load, false on failure.
 */
fun getAdListenerInstance(onFinishedLoadingAction: (Boolean) -> Unit): AdListener = object : LoggingAdListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        onFinishedLoadingAction(true)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        onFinishedLoadingAction(false)
    }
}

/**
 * Only onAdReceived and onAdFailed call the callback, with true and false. The other events only
 * log.
 */
fun createPOBBannerViewListener(onFinishedLoadingAction: (Boolean) -> Unit) = object : POBBannerView.POBBannerViewListener() {
    override fun onAdReceived(view: POBBannerView) {
        Timber.tag(HUB_LOG_TAG).d("OpenWrap onAdReceived")
        onFinishedLoadingAction(true)
    }

    override fun onAdOpened(view: POBBannerView) {
        Timber.tag(HUB_LOG_TAG).d("OpenWrap onAdOpened")
    }

    override fun onAdClosed(view: POBBannerView) {
        Timber.tag(HUB_LOG_TAG).d("OpenWrap onAdClosed")
    }

    override fun onAppLeaving(view: POBBannerView) {
        Timber.tag(HUB_LOG_TAG).d("OpenWrap onAppLeaving")
    }

    override fun onAdFailed(view: POBBannerView, error: POBError) {
        Timber.tag(HUB_LOG_TAG).d("OpenWrap onAdFailed")
        onFinishedLoadingAction(false)
    }

    override fun onAdClicked(view: POBBannerView) {
        Timber.tag(HUB_LOG_TAG).d("OpenWrap Ad Clicked")
    }
}

/**
 * Config sizes are used only on article screens and only when the list is non-empty. A null
 * config, a non-article screen or an empty list all fall back to MREC_SIZE_ARRAY.
 */
fun getMrecSizes(isArticleScreen: Boolean = false, appConfig: AppConfig?) =
    appConfig?.mrecSizes?.takeIf { isArticleScreen }?.takeIf { it.isNotEmpty() }?.map {
        com.google.android.gms.ads.AdSize(it.first, it.second)
    }?.toTypedArray() ?: MREC_SIZE_ARRAY

/**
 * FLUID is dropped. Every other size is copied by width and height.
 */
fun convertAdSizeArrayToPOBAdSizeArray(adSizes: Array<AdSize>) =
    adSizes.filter { it != AdSize.FLUID }.map { POBAdSize(it.width, it.height) }.toTypedArray()

/**
 * Same filter as above, but it builds new AdSize objects from width and height.
 */
fun convertAdSizeArrayToAdaptiveAdSizeArray(adSizes: Array<AdSize>) =
    adSizes.filter { it != AdSize.FLUID }.map { AdSize(it.width, it.height) }.toTypedArray()

/**
 * Returns null for a null type or any type not listed.
 */
fun getPgTypeForContentType(contentType: ContentType?) = when (contentType) {
    ContentType.video -> "video"
    ContentType.gallery -> "gallery"
    ContentType.listicle -> "listicle"
    ContentType.article -> "article"
    else -> null
}

/**
 * Pairs that do not split into exactly two parts on '=' are dropped. On duplicate keys the last
 * one wins, so "a=1&b&c=2=3&a=4" gives {a=4}.
 */
fun getQueryAsMap(queryString: String): MutableMap<String, String> = queryString.split("&")
    .mapNotNull { parameter -> parameter.split("=").takeIf { it.size == 2 }?.let { it[0] to it[1] } }.toMap()
    .toMutableMap()

/**
 * Pairs with a blank key or value are skipped. '=' and '&' become %3D and %26, and commas become
 * %2C after joining, so {a="1,2", b="x"} gives "a%3D1%2C2%26b%3Dx".
 */
fun buildEncodedStringFromParamsMap(params: Map<String, String>) = params
    .filterNot { it.key.isBlank() || it.value.isBlank() }
    .map { "${it.key}%3D${it.value}" }
    .joinToString("%26")
    .replace(",", "%2C")

/**
 * Added params overwrite existing keys and new ones are appended, so "p?a=1" with {a=2, b=3} gives
 * "p?a=2&b=3".
 */
fun addQueryParameters(url: String, additionalParams: Map<String, String>): String {
    val baseUrl = url.substringBeforeLast('?')
    val queryMap = getQueryAsMap(url.substringAfterLast('?'))
    additionalParams.forEach { param -> queryMap[param.key] = param.value }
    val queryString = queryMap.map { "${it.key}=${it.value}" }.joinToString("&")
    return "$baseUrl?$queryString"
}

fun formatAdTagCustParams(
    adTagUrl: String?,
    additionalParams: Map<String, String>?,
    paramToReplace: String = "cust_params",
): String? {
    // With nothing to merge, the input is returned unchanged, null included.
    if (adTagUrl.isNullOrBlank() || additionalParams.isNullOrEmpty()) return adTagUrl
    val baseUrl = adTagUrl.substringBeforeLast('?')
    val queryMap = getQueryAsMap(adTagUrl.substringAfterLast('?'))
    // The nested value is decoded back to '=' and '&' so it can be parsed like a query string.
    val existingCustParams = queryMap[paramToReplace]?.replace("%3D", "=")?.replace("%26", "&")
    val currentParamsMap = getQueryAsMap(existingCustParams.orEmpty())
    // Added params replace nested keys of the same name.
    additionalParams.forEach { currentParamsMap[it.key] = it.value }
    // "tag?iu=a&cust_params=k%3Dv" with {pos=top} becomes
    // "tag?iu=a&cust_params=k%3Dv%26pos%3Dtop".
    queryMap[paramToReplace] = buildEncodedStringFromParamsMap(currentParamsMap)
    val queryString = queryMap.map { "${it.key}=${it.value}" }.joinToString("&")
    return "$baseUrl?$queryString"
}

/**
 * onAdLoaded runs at once with true when a matching view is reused. Otherwise it runs later from
 * the load listeners.
 */
fun <T> setupAd(
    activity: HTVActivity,
    adViewCache: ViewCache<in T>? = null,
    cacheKey: T,
    recycledAdView: View? = null,
    adContainer: ViewGroup,
    adSizes: Array<AdSize>,
    pos: String,
    pgType: String,
    meta: Meta? = activity.meta,
    onAdLoaded: (Boolean) -> Unit
) {
    // Clears the container first, so it ends up holding at most the one ad view attached below.
    adContainer.removeAllViews()
    // A recycled view takes precedence over the cache entry.
    val currentAdView = recycledAdView ?: adViewCache?.get(cacheKey)
    when {
        currentAdView is AdManagerAdView || currentAdView is POBBannerView -> {
            // loadAdView tags every view it returns with its key, so a matching tag means this
            // view was already loaded for this key.
            if ((currentAdView as ViewGroup).tag == cacheKey) {
                attachAdView(currentAdView, adContainer)
                onAdLoaded.invoke(true)
            } else {
                // A mismatched view is handed to the loader as the view to recycle.
                loadAdView(
                    activity,
                    adViewCache,
                    cacheKey,
                    adSizes,
                    meta,
                    pos,
                    pgType,
                    currentAdView,
                    onAdLoaded
                )?.let {
                    // Stores the result, which may be the recycled view itself, under this key.
                    adViewCache?.set(cacheKey, it)
                    attachAdView(it, adContainer)
                }
            }
        }

        else -> loadAdView(activity, adViewCache, cacheKey, adSizes, meta, pos, pgType, onAdLoaded = onAdLoaded)?.let {
            adViewCache?.set(cacheKey, it)
            attachAdView(it, adContainer)
        }
    }
}

/**
 * Both listeners forward to onAdLoaded. A null result means nothing is tagged, cached or attached.
 */
private fun <T> loadAdView(
    activity: HTVActivity,
    adViewCache: ViewCache<in T>?,
    adKey: T,
    adSizes: Array<AdSize>,
    meta: Meta?,
    position: String,
    pgType: String,
    recycledAdView: ViewGroup? = null,
    onAdLoaded: (Boolean) -> Unit
): View? {
    val adListener = getAdListenerInstance { isLoaded ->
        onAdLoaded.invoke(isLoaded)
    }
    val pobListener = createPOBBannerViewListener { isLoaded ->
        onAdLoaded.invoke(isLoaded)
    }
    return AdLoaderManager.getInstance().getAdLoader(
        activity = activity,
        adSizes = adSizes,
        meta = meta,
        pos = position,
        pgType = pgType,
        adListener = adListener,
        openWrapAdListener = pobListener
    ).loadNewAdRequest(recycledAdView)?.apply { tag = adKey }
}

/**
 * Moves adView into adContainer, detaching it from any other parent first.
 */
private fun attachAdView(adView: View, adContainer: ViewGroup) {
    // No need to re-attach ad if its already attached to view hierarchy
    if (adView.parent != adContainer) {
        try {
            (adView.parent as? ViewGroup)?.removeView(adView)
        } catch (e: Exception) {
            Timber.tag(adView.LOG_TAG).e(e, "removeViewFromParent")
        }
    }
    // Other ad views in the container are destroyed before adding. adView is no longer among them,
    // because it was detached above or is already a child.
    if (!adContainer.children.contains(adView)) {
        destroyAllPublisherAdViews(adContainer)
        adContainer.addView(adView)
    }
}

/**
 * Ad views are detached, emptied and destroyed.
 */
fun destroyAllPublisherAdViews(rootView: View?) {
    // Destroys the view itself if it is an ad view, otherwise all of its direct ad view children
    if (rootView !is ViewGroup) return

    if (rootView is AdManagerAdView) {
        (rootView.parent as? ViewGroup)?.removeView(rootView)
        rootView.removeAllViews()
        rootView.destroy()
        return
    } else if (rootView is POBBannerView) {
        (rootView.parent as? ViewGroup)?.removeView(rootView)
        rootView.removeAllViews()
        rootView.destroy()
        return
    }

    // Only direct children are checked. Ad views nested deeper are left alone.
    rootView.children.filterIsInstance<AdManagerAdView>().forEach { adView ->
        (adView.parent as? ViewGroup)?.removeView(adView)
        adView.removeAllViews()
        adView.destroy()
    }
    rootView.children.filterIsInstance<POBBannerView>().forEach { adView ->
        (adView.parent as? ViewGroup)?.removeView(adView)
        adView.removeAllViews()
        adView.destroy()
    }
}

// US privacy (CCPA) strings for Amazon ad requests

const val JSON_PRIVACY_OBJECT_VALUE_OPT_IN = "1YNY"
const val JSON_PRIVACY_OBJECT_VALUE_OPT_OUT = "1YYY"
const val JSON_PRIVACY_OBJECT_KEY = "aps_privacy"

/**
 * Opted out of sale maps to the OPT_OUT constant, otherwise to OPT_IN.
 */
fun createCCPAPrivacyString(isOptedOutOfSale: Boolean): String {
    return if (isOptedOutOfSale) JSON_PRIVACY_OBJECT_VALUE_OPT_OUT else JSON_PRIVACY_OBJECT_VALUE_OPT_IN
}

/**
 * If put throws, the error is printed and the object is returned without the key.
 */
fun createJsonObjectWithCCPAPrivacyString(isOptedOutOfSale: Boolean): JSONObject {
    val ccpaPrivacyString = createCCPAPrivacyString(isOptedOutOfSale)
    val jsonObject = JSONObject()
    try {
        jsonObject.put(JSON_PRIVACY_OBJECT_KEY, ccpaPrivacyString)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    return jsonObject
}
