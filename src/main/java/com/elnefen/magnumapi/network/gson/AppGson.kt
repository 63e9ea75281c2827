/*
 * Holds the shared Gson instances. SIMPLE registers only the GeoMap adapter. CUSTOM and any
 * instance from withDateFormat also get the post-processing factory, the polymorphic Content and
 * FeedUnit deserializers, and a Date adapter built for the given pattern.
 */
package com.elnefen.magnumapi.network.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.elnefen.magnumapi.network.model.GeoMap
import com.elnefen.magnumapi.network.model.content.Content
import com.elnefen.magnumapi.network.model.unit.FeedUnit
import java.util.Date

object AppGson {

    @JvmField
    val SIMPLE: Gson = GsonBuilder()
        .registerTypeAdapter(GeoMap::class.java, MapDeserializer())
        .create()

    /**
     * Expects dates shaped as year-month-day, a literal T, then hours:minutes:seconds, with no
     * zone part and no fallback pattern.
     */
    @JvmField
    val CUSTOM: Gson = withDateFormat("yyyy-MM-dd'T'HH:mm:ss")

    @JvmStatic
    @JvmOverloads
    fun withDateFormat(dateFormat: String, fallbackFormat: String? = null): Gson {
        return getAppGsonBuilder()
            .registerTypeAdapter(Date::class.java, HTVDateTypeAdapter(dateFormat, fallbackFormat))
            .create()
    }

    /**
     * Builds a new builder on each call, so every Gson gets its own adapter instances rather than
     * sharing one configured builder.
     */
    private fun getAppGsonBuilder(): GsonBuilder {
        return GsonBuilder()
            .registerTypeAdapterFactory(GsonPostProcessingEnabler())
            .registerTypeAdapter(Content::class.java, ContentDeserializer())
            .registerTypeAdapter(FeedUnit::class.java, FeedDeserializer())
            .registerTypeAdapter(GeoMap::class.java, MapDeserializer())
    }
}
