/*
 * Converts a JSON object into a map of PNMetaValue entries once, at construction, and then serves
 * every lookup from that map. The typed getters read through get and accept only the matching
 * variant. getValue and toMap return plain values for callers that don't know the type in advance.
 */
package com.velsarix.android.models

import com.velsarix.android.PushLogHolder
import kotlinx.serialization.json.JsonObject

class PNNotificationMeta(data: JsonObject) {
    private val values: MutableMap<String, PNMetaValue>

    init {
        // Entries whose value can't be converted are logged and skipped.
        values = data.mapNotNull { (key, data) ->  
                try {
                    Pair(key, PNMetaValue.fromValue(data))
                }
                catch (e: Exception) {
                    PushLogHolder.logger.warn("[PNNotificationMeta] $key: ${e.message}")
                    null
                }
        }.toMap().toMutableMap()
    }

    operator fun get(key: String): PNMetaValue? {
        return values[key]
    }

    /**
     * A missing key gives null, which fails the type check, so an absent key also throws
     * ValueTypeMismatch instead of returning a default.
     */
    fun getBool(key: String): Boolean {
        val value = get(key)

        return if (value is PNMetaValue.bool) {
            value.value
        }
        else {
            throw ValueTypeMismatch(key)
        }
    }

    fun getDouble(key: String): Double {
        val value = get(key)

        return if (value is PNMetaValue.double) {
            value.value
        }
        else {
            throw ValueTypeMismatch(key)
        }
    }

    fun getLong(key: String): Long {
        val value = get(key)

        return if (value is PNMetaValue.long) {
            value.value
        }
        else {
            throw ValueTypeMismatch(key)
        }
    }

    fun getString(key: String): String {
        val value = get(key)

        return if (value is PNMetaValue.str) {
            value.value
        }
        else {
            throw ValueTypeMismatch(key)
        }
    }

    /**
     * Unlike the typed getters, this returns null for a missing key instead of throwing.
     */
    fun getValue(key: String): Any? {
        return get(key)?.toValue()
    }

    fun has(key: String): Boolean {
        return values.containsKey(key)
    }

    fun toMap(): Map<String, Any?> {
        return values.mapValues { it.value.v }
    }

    fun toSimpleObject(): SimpleObject {
        // Returns the toMap result unchanged, so it holds the same entries.
        return toMap()
    }
}
