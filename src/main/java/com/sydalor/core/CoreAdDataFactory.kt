/*
 * Turns one ad JSON object into the matching CoreAdData subclass. It first reads the integer
 * adType code, then picks a serializer for that type, and finally stores the type on the result
 * because that field is not serialized. Any missing, non-integer or unknown code ends in an
 * exception.
 */
package com.sydalor.core

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

object CoreAdDataFactory {

    //Expected to throw on crash for unexpected or invalid JSON
    @Throws(Exception::class)
    fun createFromJson(jsonAd: JsonObject): CoreAdData {
        // ignoreUnknownKeys lets ad JSON carry fields that the subclasses do not declare without
        // failing the decode.
        val parsingJson = Json { ignoreUnknownKeys = true }

        // A missing adType throws here, and a non-integer value makes the decode throw. For
        // example, code 5 maps to SCROLL_TO_PLAY_VIDEO and then to the video serializer, while 4
        // or 8 falls to NO_FILL.
        val adType = when(Json.decodeFromJsonElement(Int.serializer(),
            jsonAd["adType"] ?: throw Exception("adType in AdData is null"))){
            2 -> CoreAdType.DISPLAY
            3 -> CoreAdType.CLICK_TO_PLAY_VIDEO
            5 -> CoreAdType.SCROLL_TO_PLAY_VIDEO
            6 -> CoreAdType.STANDARD_DISPLAY
            0 -> CoreAdType.NATIVE
            7 -> CoreAdType.STORY
            else -> CoreAdType.NO_FILL
        }

        val ad = when(adType) {
            CoreAdType.NATIVE -> parsingJson.decodeFromJsonElement(CoreNativeAdData.serializer(), jsonAd)
            CoreAdType.DISPLAY -> parsingJson.decodeFromJsonElement(CoreNativeAdData.serializer(), jsonAd)
            CoreAdType.CLICK_TO_PLAY_VIDEO -> parsingJson.decodeFromJsonElement(CoreNativeVideoAdData.serializer(), jsonAd)
            CoreAdType.SCROLL_TO_PLAY_VIDEO -> parsingJson.decodeFromJsonElement(CoreNativeVideoAdData.serializer(), jsonAd)
            CoreAdType.STANDARD_DISPLAY -> parsingJson.decodeFromJsonElement(CoreStandardDisplayAdData.serializer(), jsonAd)
            CoreAdType.STORY -> parsingJson.decodeFromJsonElement(CoreStoryAdData.serializer(), jsonAd)
            // The NO_FILL branch refuses to build an ad.
            CoreAdType.NO_FILL -> throw IllegalStateException("Ad data incorrect ad type. Ad will not serve. Please contact an Acme representative at sdksupport@acme.example.")
        }

        // Needed because adType is Transient and decoding always leaves it at NO_FILL.
        ad.adType = adType
        return ad
    }
}
