/*
 * Holds one native ad decoded by kotlinx.serialization and exposes it through the
 * CoreNativeAdAbstract properties. Some abstract properties are overridden directly by constructor
 * parameters. The rest are getters that return a field with a different name, so every read goes
 * straight to the decoded value.
 */
package com.sydalor.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the parameters that have defaults may be missing from the input. Every other parameter is
 * required, so decoding fails if any of them is absent.
 */
@Serializable
internal data class CoreNativeAdData(
    override val title: String,
    override val articleUrl: String,
    override val previewText: String,
    override val author: String,
    override val authorUrl: String,
    @SerialName("authorImg")
    override val authorImageUrl: String,
    @SerialName("previewImage")
    override val previewImageUrl: String,
    val dateTime: String,
    val permanentLink: String,
    override val trackShareLink: String,
    val ctaURL: String,
    val cpmImpressionPixelUrl: String,
    @SerialName("vCPMImpressionPixelUrl")
    override val vcpmImpressionPixelUrl: String,
    @SerialName("pixelTrackingUrl")
    val percent70ImpressionPixelUrl: String,
    val advertiserID: Int? = null,
    val adID: Int,
    val adCampaignID: Int,
    val filteringLevel: Int,
    @SerialName("rateType")
    val rateTypeVal: Int,
    val customData: Map<String, String>? = null,
    val omSDKTrackers: List<OMSDKTrackingData>? = null,
    val adChoicesUrl: String? = null,

    override val thirdPartyCpmTrackers: String? = null,

    override val thirdPartyVcpmTrackers: String? = null,

    val clickThirdPartyTrackingUrls: List<String>? = null,

    val pixelThirdPartyTrackingUrl: String? = null,

    val isi: ISIContent? = null,
) : CoreNativeAdAbstract() {
    override val isiContent: ISIContent?
        get() = isi

    /**
     * Each getter maps an abstract name onto a decoded field. For example, headline returns the
     * value read from the "cpmImpressionPixelUrl" key, and placement returns the value read from
     * "pixelTrackingUrl".
     */
    override val headline: String
        get() = cpmImpressionPixelUrl

    override val brand: String
        get() = ctaURL

    override val placement: String
        get() = percent70ImpressionPixelUrl

    override val containerId: String
        get() = permanentLink

    override val slideNum2: Int
        get() = adCampaignID

    override val slideCount: Int
        get() = filteringLevel

    override val position: Int
        get() = rateTypeVal

    override val customParams: Map<String, String>?
        get() = customData

    override val omsdkTracking: List<OMSDKTrackingData>?
        get() = omSDKTrackers

    override val clickTrackerGAM2: String?
        get() = adChoicesUrl

    override val displayName: String?
        get() = pixelThirdPartyTrackingUrl

    override val adTag: String
        get() = dateTime

    override val adId: Int
        get() = adID

    /**
     * adPosition forwards advertiserID, so it is null whenever the input omits that key.
     */
    override val adPosition: Int?
        get() = advertiserID

    /**
     * impressionUrls returns the list decoded from "clickThirdPartyTrackingUrls", or null when
     * that key is absent.
     */
    override val impressionUrls: List<String>?
        get() = clickThirdPartyTrackingUrls
}
