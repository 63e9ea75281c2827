/*
 * Describes a timestamped, named record whose properties are read by path.
 */
package com.welredor.queryengine

interface Event<P> : PropertyObject<P> {
    val time: Long
    val name: String
    val viewId: String?
    val sessionId: String?
}
