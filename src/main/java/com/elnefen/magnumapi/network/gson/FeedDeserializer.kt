/*
 * Turns one feed JSON object into a concrete FeedUnit subtype chosen by its "type" field.
 * deserialize checks that the element is an object, reads the type string, and matches it to a
 * UnitType constant by exact name. It then hands the whole element to a Gson instance bound to the
 * matching class, and calls map() on units that implement ApiMappable before returning them. A
 * non-object element, a missing or non-primitive type, or an unknown name each yields null instead
 * of an exception. Unknown names are also printed along with the supported names and a shortened
 * JSON preview.
 */
package com.elnefen.magnumapi.network.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.elnefen.android.hub.LOG_TAG
import com.elnefen.magnumapi.network.entities.feed.HurricaneThreatMeterUnitResponse
import com.elnefen.magnumapi.network.entities.feed.WeatherExtendedCarouselUnitResponse
import com.elnefen.magnumapi.network.entities.feed.WeatherHomeUnitResponse
import com.elnefen.magnumapi.network.entities.feed.WeatherHourlyCarouselUnitResponse
import com.elnefen.magnumapi.network.entities.feed.WeatherLeadUnitResponse
import com.elnefen.magnumapi.network.entities.feed.WeatherWeekendUnitResponse
import com.elnefen.magnumapi.network.model.ApiMappable
import com.elnefen.magnumapi.network.model.map
import com.elnefen.magnumapi.network.model.type.UnitType
import com.elnefen.magnumapi.network.model.unit.CommerceUnit
import com.elnefen.magnumapi.network.model.unit.FeedUnit
import com.elnefen.magnumapi.network.model.unit.MrecUnit
import com.elnefen.magnumapi.network.model.unit.NewsTeamUnit
import com.elnefen.magnumapi.network.model.unit.OlympicRecUnit
import com.elnefen.magnumapi.network.model.unit.OnAirPromoUnit
import com.elnefen.magnumapi.network.model.unit.SectionUnit
import com.elnefen.magnumapi.network.model.unit.SponsorAdUnit
import com.elnefen.magnumapi.network.model.unit.StoryUnit
import com.elnefen.magnumapi.network.model.unit.TabUnit
import com.elnefen.magnumapi.network.model.unit.TopStoryUnit
import com.elnefen.magnumapi.network.model.unit.UtilityMapUnit
import com.elnefen.magnumapi.network.model.unit.VL1BoxUnit
import com.elnefen.magnumapi.network.model.unit.WeatherLocationUnit
import com.elnefen.magnumapi.network.model.unit.WebviewUnit
import java.lang.reflect.Type

class FeedDeserializer : JsonDeserializer<FeedUnit> {

    @Suppress("SwallowedException")
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): FeedUnit? {
        // Null, arrays, primitives and JsonNull all return null here, so the caller gets null for
        // this unit rather than an exception.
        if (json == null || !json.isJsonObject) return null

        // A missing or non-primitive "type" returns null without logging. A numeric primitive such
        // as 3 is read as "3", fails parsing below, and is logged.
        val typeString = extractTypeString(json.asJsonObject) ?: return null
        // valueOf is case-sensitive and matches the constant names exactly, so "top_story" gives
        // UnitType.top_story while "TOP_STORY" or "TopStory" is logged and dropped.
        val unitType = parseUnitType(typeString) ?: run {
            logUnrecognizedUnitType(typeString, json)
            return null
        }

        val feedUnit = deserializeUnit(unitType, json) ?: return null

        // The hook runs only after the object is fully parsed, and only for units that implement
        // ApiMappable. Other units are returned exactly as Gson built them.
        if (feedUnit is ApiMappable) feedUnit.map()
        return feedUnit
    }

    private fun extractTypeString(jsonObject: JsonObject): String? =
        jsonObject.get("type")?.takeIf { it.isJsonPrimitive }?.asString

    @Suppress("SwallowedException")
    private fun parseUnitType(typeString: String): UnitType? = try {
        UnitType.valueOf(typeString)
    } catch (_: Throwable) {
        null
    }

    private fun deserializeUnit(unitType: UnitType, json: JsonElement): FeedUnit? {
        // The when has no else, so it must cover every UnitType constant; adding a constant
        // without a branch here stops compilation. Exceptions thrown by fromJson are not caught
        // and propagate out of deserialize.
        return when (unitType) {
            UnitType.story -> AppGson.SIMPLE.fromJson(json, StoryUnit::class.java)
            UnitType.tab -> AppGson.SIMPLE.fromJson(json, TabUnit::class.java)
            UnitType.top_story -> AppGson.SIMPLE.fromJson(json, TopStoryUnit::class.java)
            UnitType.on_air_promo -> AppGson.SIMPLE.fromJson(json, OnAirPromoUnit::class.java)
            UnitType.vl1box -> AppGson.SIMPLE.fromJson(json, VL1BoxUnit::class.java)
            UnitType.weather_location -> AppGson.SIMPLE.fromJson(json, WeatherLocationUnit::class.java)
            UnitType.news_team -> AppGson.SIMPLE.fromJson(json, NewsTeamUnit::class.java)
            UnitType.mrec -> AppGson.SIMPLE.fromJson(json, MrecUnit::class.java)
            UnitType.olympicrec -> AppGson.SIMPLE.fromJson(json, OlympicRecUnit::class.java)
            UnitType.sponsor -> AppGson.SIMPLE.fromJson(json, SponsorAdUnit::class.java)
            UnitType.weather_lead -> AppGson.SIMPLE.fromJson(json, WeatherLeadUnitResponse::class.java)
            UnitType.weather_home -> AppGson.SIMPLE.fromJson(json, WeatherHomeUnitResponse::class.java)
            UnitType.weather_hourly_carousel -> AppGson.SIMPLE.fromJson(json, WeatherHourlyCarouselUnitResponse::class.java)
            UnitType.weather_weekend -> AppGson.SIMPLE.fromJson(json, WeatherWeekendUnitResponse::class.java)
            UnitType.weather_extended_carousel -> AppGson.SIMPLE.fromJson(json, WeatherExtendedCarouselUnitResponse::class.java)
            UnitType.hurricane_threat_meter -> AppGson.SIMPLE.fromJson(json, HurricaneThreatMeterUnitResponse::class.java)
            UnitType.utility_map -> AppGson.SIMPLE.fromJson(json, UtilityMapUnit::class.java)
            UnitType.commerce -> AppGson.SIMPLE.fromJson(json, CommerceUnit::class.java)
            UnitType.webview -> AppGson.SIMPLE.fromJson(json, WebviewUnit::class.java)
            // This is the only branch that uses AppGson.CUSTOM rather than AppGson.SIMPLE, so
            // adapters registered only on CUSTOM apply to section units alone.
            UnitType.section -> AppGson.CUSTOM.fromJson(json, SectionUnit::class.java)
        }
    }

    private fun logUnrecognizedUnitType(typeString: String, json: JsonElement) {
        val supportedTypes = UnitType.entries.joinToString(", ") { it.name }
        // The preview is capped at 200 characters, so a 1,000-character object prints only its
        // first 200.
        val preview = json.toString().take(JSON_PREVIEW_MAX_LENGTH)
        println("$LOG_TAG W: Unrecognized UnitType: '$typeString'. Supported: [$supportedTypes]. JSON: $preview")
    }

    companion object {
        private const val JSON_PREVIEW_MAX_LENGTH = 200
    }
}
