/*
 * Room stores a Platform as its name string and rebuilds it through Platform.fromString when
 * reading.
 */
package com.welredor.android.common.room.converters

import androidx.room.TypeConverter
import com.welredor.android.context.Platform

object PlatformConverter {
    @TypeConverter
    fun fromPlatform(platform: Platform) = platform.nameString

    @TypeConverter
    fun toPlatform(platform: String) = Platform.fromString(platform)
}
