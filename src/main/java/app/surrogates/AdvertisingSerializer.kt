/*
 * Converts Advertising to and from its serial form by going through AdvertisingSurrogate, so the
 * wire format is whatever AdvertisingSurrogate's generated serializer defines. Decoding reads a
 * surrogate and copies each field into an Advertising, and encoding copies the other way and then
 * writes the surrogate. Both directions copy the same eighteen fields one to one, with no
 * conversion between them, so a field added to either class must be added to both constructor
 * calls here.
 */
package app.surrogates

import com.quadator.connatixplayersdk.external.models.Advertising
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object AdvertisingSerializer : KSerializer<Advertising> {
    /**
     * Reuses the surrogate's descriptor, so the element names and optionality that formats see
     * match exactly what deserialize and serialize read and write.
     */
    override val descriptor = AdvertisingSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Advertising {
        val surrogate = decoder.decodeSerializableValue(AdvertisingSurrogate.serializer())
        // Every argument is passed explicitly, so missing-field handling and defaults come from
        // decoding the surrogate, not from any defaults on the Advertising constructor.
        return Advertising(
            lineItems = surrogate.lineItems,
            blockSelvitoDemand = surrogate.blockSelvitoDemand,
            timeBetweenAds = surrogate.timeBetweenAds,
            macros = surrogate.macros,
            preRollBreak = surrogate.preRollBreak,
            postRollBreak = surrogate.postRollBreak,
            maxNumberOfMidRolls = surrogate.maxNumberOfMidRolls,
            slidesBeforeFirstAd = surrogate.slidesBeforeFirstAd,
            slidesBetweenAds = surrogate.slidesBetweenAds,
            timeBeforeFirstAd = surrogate.timeBeforeFirstAd,
            skipAdSettings = surrogate.skipAdSettings,
            adBreaks = surrogate.adBreaks,
            midRollOnlyOnLongContent = surrogate.midRollOnlyOnLongContent,
            nonlinearPlayerSettings = surrogate.nonlinearPlayerSettings,
            disablePrefetch = surrogate.disablePrefetch,
            disableAdsInBackground = surrogate.disableAdsInBackground,
            disableImaAdSlotsPreload = surrogate.disableImaAdSlotsPreload,
            cuePoints = surrogate.cuePoints,
        )
    }

    override fun serialize(encoder: Encoder, value: Advertising) {
        val surrogate = AdvertisingSurrogate(
            lineItems = value.lineItems,
            blockSelvitoDemand = value.blockSelvitoDemand,
            timeBetweenAds = value.timeBetweenAds,
            macros = value.macros,
            preRollBreak = value.preRollBreak,
            postRollBreak = value.postRollBreak,
            maxNumberOfMidRolls = value.maxNumberOfMidRolls,
            slidesBeforeFirstAd = value.slidesBeforeFirstAd,
            slidesBetweenAds = value.slidesBetweenAds,
            timeBeforeFirstAd = value.timeBeforeFirstAd,
            skipAdSettings = value.skipAdSettings,
            adBreaks = value.adBreaks,
            midRollOnlyOnLongContent = value.midRollOnlyOnLongContent,
            nonlinearPlayerSettings = value.nonlinearPlayerSettings,
            disablePrefetch = value.disablePrefetch,
            disableAdsInBackground = value.disableAdsInBackground,
            disableImaAdSlotsPreload = value.disableImaAdSlotsPreload,
            cuePoints = value.cuePoints,
        )
        // Delegating to the surrogate serializer makes the output identical to encoding an
        // AdvertisingSurrogate directly.
        encoder.encodeSerializableValue(
            AdvertisingSurrogate.serializer(),
            surrogate,
        )
    }
}
