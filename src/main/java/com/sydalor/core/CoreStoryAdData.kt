/*
 * Holds one story ad decoded with kotlinx.serialization, where @SerialName ties JSON keys such as
 * "genericHTMLContent", "adID" and "omSDKTrackers" to the Kotlin property names. It extends
 * CoreNativeAdAbstract. Some inherited members are overridden directly as constructor properties,
 * and the rest by getters that return another stored field unchanged. equals, hashCode and
 * toString are written by hand and walk the stored fields in declaration order, so a field added
 * to the constructor must be added to all three.
 */
package com.sydalor.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Constructor parameters without a default must appear in the JSON or decoding fails, while every
 * nullable parameter here defaults to null and may be missing.
 */
@Serializable
public class CoreStoryAdData(
        @SerialName("genericHTMLContent")
        public val htmlContent: String,
        /**
         * Title of the article.
         */
        public override val title: String,
        /**
         * URL of the native article content.
         */
        public override val articleUrl: String,
        /**
         * URL of the call to action.
         */
         @SerialName("ctaURL")
         public val ctaUrl: String,

         public val dateTime: String,

        public override val previewText: String,
        /**
         * String of the url of the preview image.
         */
        @SerialName("previewImage")
        public override val previewImageUrl: String,
        /**
         * String of the author name.
         */
        public override val author: String,
        /**
         * String of the url of the author.
         */
        public override val authorUrl: String,
        /**
         * URL of the author image.
         */
        @SerialName("authorImg")
        public override val authorImageUrl: String,
        /**
         * URL for AdChoices. May be null.
         */
        public val adChoicesUrl: String? = null,

         public val permanentLink: String,


         public val customData: Map<String, String>? = null,


         public override val trackShareLink: String,


         public val cpmImpressionPixelUrl: String,


         @SerialName("vCPMImpressionPixelUrl")
         public override val vcpmImpressionPixelUrl: String,

        /**
         * URL to fire a ping at 70% visibility.
         */
         public val pixelTrackingUrl: String,

        /**
         * Third-party CPM trackers. May be null.
         */
        public override val thirdPartyCpmTrackers: String? = null,

        /**
         * Third-party VCPM trackers. May be null.
         */
        public override val thirdPartyVcpmTrackers: String? = null,
        /**
         * Id of the advertiser for this ad.
         */
         @SerialName("advertiserID")
         public val advertiserId: Int? = null,
        /**
         * Id of the ad.
         */
        @SerialName("adID")
        public override val adId: Int,
        /**
         * Id of the campaign of the ad.
         */
        @SerialName("adCampaignID")
        public val adCampaignId: Int,

         public val filteringLevel: Int,
        /**
         * Specifies the type of transaction used for the ad.
         */
         public val rateType: Int,

         @SerialName("omSDKTrackers")
         public val omSdkTrackers: MutableList<OMSDKTrackingData>? = null,

         public val clickThirdPartyTrackingUrls: MutableList<String>? = null,

         public val pixelThirdPartyTrackingUrl: String? = null,

         public val isi: ISIContent? = null,
) : CoreNativeAdAbstract() {
    // Each getter from here on returns a stored constructor value under an inherited name with no
    // conversion, so slideNum2 is whatever number was decoded as adCampaignId.
    override val slideNum2: Int
        get() = adCampaignId

    // Null whenever the JSON had no adChoicesUrl, because that field defaults to null.
    override val clickTrackerGAM2: String?
        get() = adChoicesUrl

    // Null whenever advertiserID was missing from the JSON.
    override val adPosition: Int?
        get() = advertiserId

    // Returns the same MutableList instance as clickThirdPartyTrackingUrls, so edits made through
    // impressionUrls change this object's equals and hashCode results.
    override val impressionUrls: MutableList<String>?
        get() = clickThirdPartyTrackingUrls

    override val headline: String
        get() = cpmImpressionPixelUrl

    override val brand: String
        get() = ctaUrl

    // Null when the JSON had no customData, because that parameter defaults to null.
    override val customParams: Map<String, String>?
        get() = customData

    override val adTag: String
        get() = dateTime

    override val slideCount: Int
        get() = filteringLevel

    // Shares the omSdkTrackers list instance, so changes through either name are seen by both.
    override val omsdkTracking: MutableList<OMSDKTrackingData>?
        get() = omSdkTrackers

    override val placement: String
        get() = pixelTrackingUrl

    override val containerId: String
        get() = permanentLink

    // Null when pixelThirdPartyTrackingUrl was not decoded.
    override val displayName: String?
        get() = pixelThirdPartyTrackingUrl
    override val position: Int
        get() = rateType

    // Null when no isi object was decoded.
    override val isiContent: ISIContent?
        get() = isi

    // Compares every stored field and returns false at the first mismatch. The forwarding getters
    // are not checked separately because they only repeat these fields.
    override fun equals(other: Any?): Boolean {
        if (this === other)return true;

        // The class is not open, so this check matches only CoreStoryAdData. Another
        // CoreNativeAdAbstract subclass holding the same values is never equal to this one.
        if(other !is CoreStoryAdData) {
            return false
        }

        if(htmlContent != other.htmlContent) {
            return false
        }

        if(title != other.title) {
            return false
        }
        if(articleUrl != other.articleUrl){
            return false
        }
        if(ctaUrl != other.ctaUrl) {
            return false
        }
        if (dateTime != other.dateTime) {
            return false
        }
        if (previewText != other.previewText) {
            return false
        }
        if (previewImageUrl != other.previewImageUrl) {
            return false
        }
        if (author != other.author) {
            return false
        }
        if (authorUrl != other.authorUrl) {
            return false
        }
        if (authorImageUrl != other.authorImageUrl) {
            return false
        }
        if (adChoicesUrl != other.adChoicesUrl) {
            return false
        }
        if (permanentLink != other.permanentLink) {
            return false
        }
        // Map equality depends on the entries, not their order, and two null maps count as equal.
        if (customData != other.customData) {
            return false
        }
        if (trackShareLink != other.trackShareLink) {
            return false
        }
        if (cpmImpressionPixelUrl != other.cpmImpressionPixelUrl) {
            return false
        }
        if (vcpmImpressionPixelUrl != other.vcpmImpressionPixelUrl) {
            return false
        }
        if (pixelTrackingUrl != other.pixelTrackingUrl) {
            return false
        }
        if (thirdPartyCpmTrackers != other.thirdPartyCpmTrackers) {
            return false
        }
        if (thirdPartyVcpmTrackers != other.thirdPartyVcpmTrackers) {
            return false
        }
        // Int? values compare by value, so null and 0 are different here even though hashCode
        // gives both a contribution of 0.
        if (advertiserId != other.advertiserId) {
            return false
        }
        if (adId != other.adId) {
            return false
        }
        if (adCampaignId != other.adCampaignId) {
            return false
        }
        if (filteringLevel != other.filteringLevel) {
            return false
        }
        if (rateType != other.rateType) {
            return false
        }
        // List equality checks elements in order and relies on OMSDKTrackingData's own equals.
        if (omSdkTrackers != other.omSdkTrackers) {
            return false
        }
        if (clickThirdPartyTrackingUrls != other.clickThirdPartyTrackingUrls) {
            return false
        }
        if (pixelThirdPartyTrackingUrl != other.pixelThirdPartyTrackingUrl) {
            return false
        }
        // Compares whole ISIContent objects using ISIContent's equals.
        if (isi != other.isi) {
            return false
        }
        return true
    }

    // Folds the same fields in the same order as equals. Each step multiplies the running value by
    // 31 and adds the next field's hash, and Int overflow wraps without error. For example, a
    // result of 10 followed by a field hash of 5 gives 31*10+5 = 315.
    override fun hashCode(): Int {
        var result = htmlContent.hashCode()
        result = 31*result + title.hashCode()
        result = 31 * result + articleUrl.hashCode()
        result = 31 * result + ctaUrl.hashCode()
        result = 31 * result + dateTime.hashCode()
        result = 31 * result + previewText.hashCode()
        result = 31 * result + previewImageUrl.hashCode()
        result = 31 * result + author.hashCode()
        result = 31 * result + authorUrl.hashCode()
        result = 31 * result + authorImageUrl.hashCode()
        // A null nullable field adds 0, so an ad with adChoicesUrl null hashes the same as one
        // whose adChoicesUrl hash happens to be 0.
        result = 31 * result + (adChoicesUrl?.hashCode() ?: 0)
        result = 31 * result + permanentLink.hashCode()
        result = 31 * result + (customData?.hashCode() ?: 0)
        result = 31 * result + trackShareLink.hashCode()
        result = 31 * result + cpmImpressionPixelUrl.hashCode()
        result = 31 * result + vcpmImpressionPixelUrl.hashCode()
        result = 31 * result + pixelTrackingUrl.hashCode()
        result = 31 * result + (thirdPartyCpmTrackers?.hashCode() ?: 0)
        result = 31 * result + (thirdPartyVcpmTrackers?.hashCode() ?: 0)
        // An Int's hash is its own value, so advertiserId 7 adds 7 and null adds 0.
        result = 31 * result + (advertiserId?.hashCode() ?: 0)
        result = 31 * result + adId.hashCode()
        result = 31 * result + adCampaignId.hashCode()
        result = 31 * result + filteringLevel.hashCode()
        result = 31 * result + rateType.hashCode()
        result = 31 * result + (omSdkTrackers?.hashCode() ?: 0)
        result = 31 * result + (clickThirdPartyTrackingUrls?.hashCode() ?: 0)
        result = 31 * result + (pixelThirdPartyTrackingUrl?.hashCode() ?: 0)
        // Only isi.content is hashed, not the ISIContent object, and a null isi or a null content
        // both add 0.
        result = 31 * result + (isi?.content?.hashCode() ?: 0)

        return result
    }

    // Prints every stored field with its value. Nullable fields that are absent print as "null",
    // and lists and maps print through their own toString. Several labels differ from the property
    // names: ctaURL, previewImageURL, authorImageURL, percent70ImpressionPixelUrl for
    // pixelTrackingUrl, and rateTypeVal for rateType. Search the output by these labels.
    override fun toString(): String {
        return "CoreStoryAdData(" +
                "htmlContent=" + htmlContent +
                ", title=" + title +
                ", articleUrl=" + articleUrl +
                ", ctaURL=" + ctaUrl +
                ", dateTime=" + dateTime +
                ", previewText=" + previewText +
                ", previewImageURL=" + previewImageUrl +
                ", author=" + author +
                ", authorUrl=" + authorUrl +
                ", authorImageURL=" + authorImageUrl +
                ", adChoicesUrl=" + adChoicesUrl +
                ", permanentLink=" + permanentLink +
                ", customData=" + customData +
                ", trackShareLink=" + trackShareLink +
                ", cpmImpressionPixelUrl=" + cpmImpressionPixelUrl +
                ", vCPMImpressionPixelUrl=" + vcpmImpressionPixelUrl +
                ", percent70ImpressionPixelUrl=" + pixelTrackingUrl +
                ", thirdPartyCpmTrackers=" + thirdPartyCpmTrackers +
                ", thirdPartyVcpmTrackers=" + thirdPartyVcpmTrackers +
                ", advertiserID=" + advertiserId +
                ", adID=" + adId +
                ", adCampaignID=" + adCampaignId +
                ", filteringLevel=" + filteringLevel +
                ", rateTypeVal=" + rateType +
                ", omSDKTrackers=" + omSdkTrackers +
                ", clickThirdPartyTrackingUrls=" + clickThirdPartyTrackingUrls +
                ", pixelThirdPartyTrackingUrl=" + pixelThirdPartyTrackingUrl +
                ", isi=" + isi +
                ")"
    }
}
