package com.sydalor.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized with kotlinx.serialization; fields without defaults are required in the input, while
 * the nullable ones default to null when their keys are absent. percent70ImpressionPixelUrl reads
 * the "pixelTrackingUrl" key and rateTypeVal reads "rateType", so renaming either property leaves
 * the wire names unchanged.
 */
@Serializable
data class CoreStandardDisplayAdData(

    val standardDisplayHtml: String,
    val standardDisplayWidth: Int,
    val standardDisplayHeight: Int,

    override val dateTime: String,
    override val permanentLink: String,
    override val trackShareLink: String,
    override val ctaURL: String,
    override val cpmImpressionPixelUrl: String,
    override val vCPMImpressionPixelUrl: String,
    @SerialName("pixelTrackingUrl")
    override val percent70ImpressionPixelUrl: String,

    // Optional Params
    override val thirdPartyCpmTrackers: String? = null,
    override val thirdPartyVcpmTrackers: String? = null,
    override val advertiserID: Int? = null,

    override val adID: Int,
    override val adCampaignID: Int,
    override val customData: Map<String, String>? = null,
    override val filteringLevel: Int,
    @SerialName("rateType")
    override val rateTypeVal: Int,
    override val omSDKTrackers: List<OMSDKTrackingData>? = null,

    override val adChoicesUrl: String? = null,
    override val clickThirdPartyTrackingUrls: List<String>? = null,
    override val pixelThirdPartyTrackingUrl: String? = null
) : CoreAdData()
