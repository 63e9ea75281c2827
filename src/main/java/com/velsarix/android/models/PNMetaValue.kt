package com.velsarix.android.models

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

sealed class PNMetaValue(val v: Any) {
    data class double(val value: Double)  : PNMetaValue(value)
    data class long(val value: Long)  : PNMetaValue(value)
    data class bool (val value: Boolean) : PNMetaValue(value)
    data class str (val value: String) : PNMetaValue(value)

    /// Returns value of the attribute.
    fun toValue(): Any = v

    companion object {
        /**
         * Tries boolean, then integer, then decimal, then string: true becomes bool, 3 becomes
         * long, 3.5 becomes double, and other text becomes str.
         */
        fun fromValue(value: JsonElement): PNMetaValue =
            value.jsonPrimitive.let {
                it.booleanOrNull?.let {
                    bool(it)
                } ?: it.longOrNull?.let {
                    long(it)
                } ?: it.doubleOrNull?.let {
                    double(it)
                } ?: it.contentOrNull?.let {
                    str(it)
                } ?: run {
                    // Reached only for JSON null, whose content is null, so the exception receives
                    // null; a non-primitive element already fails in jsonPrimitive.
                    throw ValueTypeUnsupported(it.contentOrNull)
                }
            }
    }
}
