/*
 * Room converts a list of strings into one comma-joined column value and back, and an empty string
 * reads as an empty list.
 */
package com.welredor.android.common.room.converters

import androidx.room.TypeConverter

object ListStringConverter {
    @JvmStatic
    @TypeConverter
    fun fromList(value: List<String>): String {
        return value.joinToString(",")
    }

    @JvmStatic
    @TypeConverter
    fun toList(value: String): List<String> {
        if (value == "") {
            return listOf()
        } else {
            return value.split(',')
        }
    }
}
