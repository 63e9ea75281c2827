/*
 * Stores a string-keyed map of typed values. The Builder admits only strings, numbers, booleans
 * and JSON elements, and build() passes a copy of them to the private constructor. The getters
 * read values back and return null when the key is absent or the type differs; the OrDefault
 * variants substitute the given default instead. Numeric getters accept any Number and convert it,
 * so a stored Int can be read as a Double.
 */
package com.velsarix.android.models

import kotlinx.serialization.json.JsonElement

/**
 * Holds values in a map. Only certain values are accepted; all other types
 * are filtered out by the builder. The map can be edited.
 *
 * The supported types are `.string`, `.number` (Double, Int, Float, Long), `.bool`,
 * and `.json`.
 */
class ContentState private constructor(map: Map<String, Any>): HashMap<String, Any>() {

    /**
     * Copies the given map into this HashMap; the constructor is private, so instances come only
     * from build().
     */
    init {
        putAll(map)
    }

    companion object {

        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }

        @JvmStatic
        fun of(vararg pairs: Pair<String, Any>): ContentState {
            val builder = builder()

            // Duplicate keys resolve to the last pair, because each put overwrites the earlier
            // entry.
            pairs.forEach { (key, value) ->
                builder.put(key, value)
            }

            return builder.build()
        }

        @JvmStatic
        fun of(map: Map<String, Any>): ContentState {
            // Each entry passes through put, so unsupported value types are dropped, not rejected.
            return builder().putAll(map).build()
        }


    }

    class Builder {
        private val entries = HashMap<String, Any>()

        fun put(key: String, value: Any?): Builder {
            // Null values and types outside the when, such as a List, are silently skipped, and
            // the builder is still returned so calls can chain.
            if (null != value) {
                when (value) {
                    is String, is Number, is Boolean, is JsonElement -> entries[key] = value
                }
            }
            return this
        }

        fun putAll(map: Map<String, Any>): Builder {
            map.forEach {
                put(it.key, it.value)
            }
            return this
        }

        fun build(): ContentState {
            // Passes a copy, so later puts on this builder do not change a ContentState that is
            // already built.
            return ContentState(HashMap(entries))
        }
    }

    fun getBoolean(key: String): Boolean? {
        return when (val value = get(key)) {
            is Boolean -> value
            else -> null
        }
    }

    fun getBooleanOrDefault(key: String, defaultValue: Boolean): Boolean {
        return getBoolean(key) ?: defaultValue
    }

    fun getDouble(key: String): Double? {
        return when(val value = get(key)) {
            is Number -> value.toDouble()
            else -> null
        }
    }

    fun getDoubleOrDefault(key: String, defaultValue: Double): Double {
        return getDouble(key) ?: defaultValue
    }

    fun getFloat(key: String): Float? {
        return when(val value = get(key)) {
            is Number -> value.toFloat()
            else -> null
        }
    }

    fun getFloatOrDefault(key: String, defaultValue: Float): Float {
        return getFloat(key) ?: defaultValue
    }

    fun getInt(key: String): Int? {
        // toInt truncates toward zero, so a stored 3.9 reads as 3, and a Long outside the Int
        // range wraps instead of failing.
        return when(val value = get(key)) {
            is Number -> value.toInt()
            else -> null
        }
    }

    fun getIntOrDefault(key: String, defaultValue: Int): Int {
        return getInt(key) ?: defaultValue
    }

    fun getLong(key: String): Long? {
        return when(val value = get(key)) {
            is Number -> value.toLong()
            else -> null
        }
    }


    fun getLongOrDefault(key: String, defaultValue: Long): Long {
        return getLong(key) ?: defaultValue
    }

    fun getString(key: String): String? {
        return when(val value = get(key)) {
            is String -> value
            else -> null
        }
    }

    fun getStringOrDefault(key: String, defaultValue: String): String {
        return getString(key) ?: defaultValue
    }

}
