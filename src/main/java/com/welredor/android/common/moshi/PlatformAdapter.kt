/*
 * Converts Platform to and from its name string for Moshi, using Platform's own nameString and
 * fromString; what an unknown string yields is decided by fromString.
 */
package com.welredor.android.common.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.welredor.android.context.Platform

/**
 * Platforms by their name string ("android", "firetv", ...).
 */
object PlatformAdapter {
    @ToJson
    fun toJson(platform: Platform): String = platform.nameString

    @FromJson
    fun fromJson(value: String): Platform = Platform.fromString(value)
}
