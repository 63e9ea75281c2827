package com.welredor.android.rhinoengine

import com.welredor.queryengine.PropertyObject

/**
 * A map value seen as a property object: a path walks nested maps.
 */
class NativeStateSyncEnginePropertyTypeAsPropertyObjectClosure1x1x1(private val map: Map<*, *>) : PropertyObject<Any> {
    override fun getProperty(path: List<String>): Any? =
        path.fold(map as Any?) { value, key -> (value as? Map<*, *>)?.get(key) }

    override fun getProperty_(path: List<String>): Any? = getProperty(path)
}
