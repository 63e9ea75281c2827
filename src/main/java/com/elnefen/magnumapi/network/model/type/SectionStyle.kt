/*
 * Visual styles for a feed section, with dark as FeedUnit's default. Gson maps the hyphenated
 * banner names onto the underscore constants.
 */
package com.elnefen.magnumapi.network.model.type

import com.google.gson.annotations.SerializedName

enum class SectionStyle {
    dark,
    weather,
    @SerializedName("severe-banner")
    severe_banner,
    @SerializedName("politics-banner")
    politics_banner,
}
