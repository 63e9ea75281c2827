/*
 * Walks a key path through nested string-keyed maps and returns the value it ends on.
 */
package com.welredor.android.rhinoengine

import com.welredor.queryengine.PropertyObject

class MapPropertyObject(val map: Map<String, Any>) : PropertyObject<Any?> {
    override fun getProperty_(path: List<String>): Any? = TODO("Should not be implemented")

    override fun getProperty(path: List<String>): Any? {
        var found: Any? = map
        path.forEach { property ->
            found = if (found is Map<*, *>) {
                (found as Map<String, Any>)[property]
            } else {
                // A non-map value or missing key gives null, and null stays null for every later
                // key.
                null
            }
        }

        return found
    }
}
