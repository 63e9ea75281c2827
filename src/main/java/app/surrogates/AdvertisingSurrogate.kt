/*
 * Holds advertising configuration as a serializable data class whose fields are all nullable and
 * default to null, so a decoded payload may leave out any of them. The nested SDK model types must
 * themselves be serializable for the plugin to generate this class's serializer.
 */
package app.surrogates

import com.quadator.connatixplayersdk.external.models.AdBreak
import com.quadator.connatixplayersdk.external.models.CuePointsSettings
import com.quadator.connatixplayersdk.external.models.LineItem
import com.quadator.connatixplayersdk.external.models.NonlinearPlayerSettings
import com.quadator.connatixplayersdk.external.models.SkipAdSettings
import kotlinx.serialization.Serializable

/**
 * Because every default is null, an absent key decodes to null, and with the default Json settings
 * null fields are left out on encoding unless encodeDefaults is turned on.
 */
@Serializable
data class AdvertisingSurrogate(
        val lineItems: List<LineItem>? = null,
        val blockSelvitoDemand: Boolean? = null,
        val timeBetweenAds: Int? = null,
        val macros: Map<String, String>? = null,
        val preRollBreak: Int? = null,
        val postRollBreak: Int? = null,
        val maxNumberOfMidRolls: Int? = null,
        val slidesBeforeFirstAd: Int? = null,
        val slidesBetweenAds: Int? = null,
        val timeBeforeFirstAd: Int? = null,
        val skipAdSettings: SkipAdSettings? = null,
        val adBreaks: List<AdBreak>? = null,
        val midRollOnlyOnLongContent: Boolean? = null,
        val nonlinearPlayerSettings: NonlinearPlayerSettings? = null,
        val disablePrefetch: Boolean? = null,
        val disableAdsInBackground: Boolean? = null,
        val disableImaAdSlotsPreload: Boolean? = null,
        val cuePoints: CuePointsSettings? = null
)
