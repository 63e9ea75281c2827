/*
 * Lets the query engine read loosely typed values. Maps act as property objects and support path
 * lookups, and lists give an element by index and their length. Numbers, strings and booleans
 * convert only in the ways each method allows, and every method returns null for a value of the
 * wrong shape instead of throwing.
 */
package com.welredor.android.rhinoengine

import com.welredor.android.common.moshi.DateAdapter
import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.PropertyType

class NativeStateSyncEnginePropertyTypeClosure : PropertyType<Any> {
    override fun asTime(p: Any): Long? {
        return when (p) {
            is Number -> p.toLong()
            is String -> DateAdapter.fromDateString(p)?.time
            else -> null
        }
    }

    override fun asPropertyObject(p: Any): PropertyObject<Any>? =
        (p as? Map<*, *>)?.let { NativeStateSyncEnginePropertyTypeAsPropertyObjectClosure1x1x1(it) }

    override fun getProperty(p: Any, path: List<String>): Any? {
        // An empty path returns the root map itself, while a root that is not a map, or a missing
        // key at any step, yields null.
        var current: Any? = p as? Map<*, *>
        for (segment in path) {
            current = (current as? Map<*, *>)?.get(segment)
        }
        return current
    }

    override fun arrayIndex(p: Any, index: Int): Any? = (p as? List<*>)?.getOrNull(index)

    override fun arrayLength(p: Any): Int? = (p as? List<*>)?.size

    override fun asNumber(p: Any): Double? = when (p) {
        is Boolean -> if (p) 1.0 else 0.0
        is Number -> p.toDouble()
        else -> null
    }

    override fun asString(p: Any): String? = (p as? String)

    override fun asBoolean(p: Any): Boolean? = when (p) {
        is Boolean -> p
        is Number -> p.toDouble() != 0.toDouble()
        else -> null
    }
}
