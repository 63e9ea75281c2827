/*
 * Holds one native video ad decoded by kotlinx.serialization from JSON, where keys match the
 * property names except where @SerialName gives another key, and presents it through
 * CoreNativeVideoAdAbstract. The constructor parameters are the only stored state. The getter
 * overrides below read that state under the base class's property names and store nothing extra.
 * equals, hashCode and toString are written out by hand over the constructor fields.
 */
package com.sydalor.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parameters without a default must be present in the input, or decoding fails. Those with
 * defaults may be left out. For advertiserId, a missing key gives 0 and an explicit JSON null
 * gives null, and adPosition returns either one as it is.
 */
@Serializable
class CoreNativeVideoAdData (
    @SerialName("video") override val videoData: CoreVideoData,
    val dateTime: String,
    val permanentLink: String,
    override val trackShareLink: String,
    @SerialName("ctaURL") val ctaUrl: String,
    val cpmImpressionPixelUrl: String,
    @SerialName("vCPMImpressionPixelUrl") override val vcpmImpressionPixelUrl: String,
    @SerialName("pixelTrackingUrl") val percent70ImpressionPixelUrl: String,
    @SerialName("advertiserID") val advertiserId:Int?=0,
    @SerialName("adID") override val adId: Int,
    @SerialName("adCampaignID") val adCampaignId: Int,
    val filteringLevel: Int,
    @SerialName("rateType") val rateTypeVal:Int = 0,
    val customData: Map<String, String>? = null,
    @SerialName("omSDKTrackers") val omSdkTrackers: List<OMSDKTrackingData>? = null,
    val adChoicesUrl: String? = null,
    override val thirdPartyCpmTrackers: String? =null,
    override val thirdPartyVcpmTrackers: String? =null,
    override val title: String,
    override val articleUrl: String,
    override val previewText: String,
    override val author: String,
    override val authorUrl: String,
    @SerialName("authorImg") override val authorImageUrl: String,
    @SerialName("previewImage") override val previewImageUrl: String,
    val clickThirdPartyTrackingUrls: List<String>?=null,
    val pixelThirdPartyTrackingUrl : String?=null,
    val isi : ISIContent?=null) : CoreNativeVideoAdAbstract() {
    // Base-class accessors backed by the serialized fields
    override val omsdkTracking: List<OMSDKTrackingData>? get() = omSdkTrackers
    /**
     * Each getter forwards to a field with a different name: base-class callers reading
     * slideCount, slideNum2 and the rest get filteringLevel, adCampaignId and so on. To make a
     * base property read another value, change the mapping here, since the field itself is tied to
     * its serial key.
     */
    override val slideCount: Int get() = filteringLevel
    override val slideNum2: Int get() = adCampaignId
    override val adPosition: Int? get() = advertiserId
    override val position: Int get() = rateTypeVal
    override val containerId: String get() = permanentLink
    override val adTag: String get() = dateTime
    override val clickTrackerGAM2: String? get() = adChoicesUrl
    override val customParams: Map<String, String>? get() = customData
    /**
     * displayName and impressionUrls return the pixel and click third-party tracking fields, and
     * both are null when their keys are absent.
     */
    override val displayName: String? get() = pixelThirdPartyTrackingUrl
    override val impressionUrls: List<String>? get() = clickThirdPartyTrackingUrls
    override val placement: String get() = percent70ImpressionPixelUrl
    override val headline: String get() = cpmImpressionPixelUrl
    override val brand: String get()= ctaUrl
    override val isiContent: ISIContent? get() = isi



    /**
     * Compares the constructor fields one by one and returns false at the first mismatch. Lists
     * and maps compare by content through their own equals. videoData and isi compare by whatever
     * equality their types define.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoreNativeVideoAdData) return false

        if (videoData != other.videoData) return false
        if (dateTime != other.dateTime) return false
        if (permanentLink != other.permanentLink) return false
        if (trackShareLink != other.trackShareLink) return false
        if (ctaUrl != other.ctaUrl) return false
        if (cpmImpressionPixelUrl != other.cpmImpressionPixelUrl) return false
        if (vcpmImpressionPixelUrl != other.vcpmImpressionPixelUrl) return false
        if (percent70ImpressionPixelUrl != other.percent70ImpressionPixelUrl) return false
        if (advertiserId != other.advertiserId) return false
        if (adId != other.adId) return false
        if (adCampaignId != other.adCampaignId) return false
        if (filteringLevel != other.filteringLevel) return false
        if (rateTypeVal != other.rateTypeVal) return false
        if (customData != other.customData) return false
        if (omSdkTrackers != other.omSdkTrackers) return false
        if (adChoicesUrl != other.adChoicesUrl) return false
        if (thirdPartyCpmTrackers != other.thirdPartyCpmTrackers) return false
        if (thirdPartyVcpmTrackers != other.thirdPartyVcpmTrackers) return false
        if (title != other.title) return false
        if (articleUrl != other.articleUrl) return false
        if (previewText != other.previewText) return false
        if (author != other.author) return false
        if (authorUrl != other.authorUrl) return false
        if (authorImageUrl != other.authorImageUrl) return false
        if (previewImageUrl != other.previewImageUrl) return false
        if (clickThirdPartyTrackingUrls != other.clickThirdPartyTrackingUrls) return false
        if (pixelThirdPartyTrackingUrl != other.pixelThirdPartyTrackingUrl) return false
        if (isi != other.isi) return false

        return true
    }

    /**
     * Folds each field into result as result = 31 * result + fieldHash, in the same order as
     * equals. For example, a running result of 2 and a next hash of 5 give 67. Int arithmetic
     * wraps on overflow without an error.
     */
    override fun hashCode(): Int {
        var result = videoData.hashCode()
        result = 31 * result + dateTime.hashCode()
        result = 31 * result + permanentLink.hashCode()
        result = 31 * result + trackShareLink.hashCode()
        result = 31 * result + ctaUrl.hashCode()
        result = 31 * result + cpmImpressionPixelUrl.hashCode()
        result = 31 * result + vcpmImpressionPixelUrl.hashCode()
        result = 31 * result + percent70ImpressionPixelUrl.hashCode()
        // A nullable field adds 0 when null, so a null advertiserId hashes the same as
        // advertiserId 0 at this step, while equals still tells the two apart.
        result = 31 * result + (advertiserId?.hashCode() ?: 0)
        // Int fields are added as their own value, which is also what Int.hashCode returns.
        result = 31 * result + adId
        result = 31 * result + adCampaignId
        result = 31 * result + filteringLevel
        result = 31 * result + rateTypeVal
        result = 31 * result + (customData?.hashCode() ?: 0)
        result = 31 * result + (omSdkTrackers?.hashCode() ?: 0)
        result = 31 * result + (adChoicesUrl?.hashCode() ?: 0)
        result = 31 * result + (thirdPartyCpmTrackers?.hashCode() ?: 0)
        result = 31 * result + (thirdPartyVcpmTrackers?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + articleUrl.hashCode()
        result = 31 * result + previewText.hashCode()
        result = 31 * result + author.hashCode()
        result = 31 * result + authorUrl.hashCode()
        result = 31 * result + authorImageUrl.hashCode()
        result = 31 * result + previewImageUrl.hashCode()
        result = 31 * result + (clickThirdPartyTrackingUrls?.hashCode() ?: 0)
        result = 31 * result + (pixelThirdPartyTrackingUrl?.hashCode() ?: 0)
        // For isi only its content is hashed, and the term is 0 when isi is null, while equals
        // compares the whole isi objects.
        result = 31 * result + (isi?.content?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels use the serial names for some fields, such as video, ctaURL and adID, and the
     * property names for others, such as percent70ImpressionPixelUrl and rateTypeVal. The text
     * therefore does not line up with the JSON keys.
     */
    override fun toString(): String {
        return "CoreNativeVideoAdData(video=$videoData, dateTime=$dateTime, permanentLink=$permanentLink, trackShareLink=$trackShareLink, ctaURL=$ctaUrl, cpmImpressionPixelUrl=$cpmImpressionPixelUrl, vCPMImpressionPixelUrl=$vcpmImpressionPixelUrl, percent70ImpressionPixelUrl=$percent70ImpressionPixelUrl, advertiserID=$advertiserId, adID=$adId, adCampaignID=$adCampaignId, filteringLevel=$filteringLevel, rateTypeVal=$rateTypeVal, customData=$customData, omSDKTrackers=$omSdkTrackers, adChoicesUrl=$adChoicesUrl, thirdPartyCpmTrackers=$thirdPartyCpmTrackers, thirdPartyVcpmTrackers=$thirdPartyVcpmTrackers, title=$title, articleUrl=$articleUrl, previewText=$previewText, author=$author, authorUrl=$authorUrl, authorImageURL=$authorImageUrl, previewImageURL=$previewImageUrl, clickThirdPartyTrackingUrls=$clickThirdPartyTrackingUrls, pixelThirdPartyTrackingUrl=$pixelThirdPartyTrackingUrl, isi=$isi)"
    }

}
