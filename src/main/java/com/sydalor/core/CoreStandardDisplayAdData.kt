/*
 * Carries the decoded payload of a standard HTML display ad: its markup, size, tracking pixel
 * URLs, ids and optional third-party trackers. It exposes that payload through CoreAdData by
 * routing each inherited property to one of its own stored fields.
 */
package com.sydalor.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without a default must appear in the decoded input, nullable ones become null when their
 * key is missing, and SerialName sets the key used instead of the property name.
 */
@Serializable
data class CoreStandardDisplayAdData(

    val standardDisplayHtml: String,
    val standardDisplayWidth: Int,
    val standardDisplayHeight: Int,

    val dateTime: String,
    val permanentLink: String,
    override val trackShareLink: String,
    val ctaURL: String,
    val cpmImpressionPixelUrl: String,
    @SerialName("vCPMImpressionPixelUrl")
    override val vcpmImpressionPixelUrl: String,
    @SerialName("pixelTrackingUrl")
    val percent70ImpressionPixelUrl: String,

    // Optional Params
    override val thirdPartyCpmTrackers: String? = null,
    override val thirdPartyVcpmTrackers: String? = null,
    val advertiserID: Int? = null,

    val adID: Int,
    val adCampaignID: Int,
    val customData: Map<String, String>? = null,
    val filteringLevel: Int,
    @SerialName("rateType")
    val rateTypeVal: Int,
    val omSDKTrackers: List<OMSDKTrackingData>? = null,

    val adChoicesUrl: String? = null,
    val clickThirdPartyTrackingUrls: List<String>? = null,
    val pixelThirdPartyTrackingUrl: String? = null
) : CoreAdData() {
    /**
     * These overrides are getters without backing fields, so serialization skips them and each
     * read returns the mapped field's current value.
     */
    override val headline: String get() = cpmImpressionPixelUrl
    override val brand: String get() = ctaURL
    override val placement: String get() = percent70ImpressionPixelUrl
    override val containerId: String get() = permanentLink
    override val slideNum2: Int get() = adCampaignID
    override val slideCount: Int get() = filteringLevel
    override val position: Int get() = rateTypeVal
    override val customParams: Map<String, String>? get() = customData
    override val omsdkTracking: List<OMSDKTrackingData>? get() = omSDKTrackers
    override val clickTrackerGAM2: String? get() = adChoicesUrl
    override val displayName: String? get() = pixelThirdPartyTrackingUrl
    override val adTag: String get() = dateTime
    override val adId: Int get() = adID
    /**
     * Nullable because advertiserID is optional and defaults to null.
     */
    override val adPosition: Int? get() = advertiserID
    override val impressionUrls: List<String>? get() = clickThirdPartyTrackingUrls
}
