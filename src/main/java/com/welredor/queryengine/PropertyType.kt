/*
 * Reads values of type P: array length and elements, nested paths, and conversion to time, number,
 * boolean, string or object.
 */
package com.welredor.queryengine

interface PropertyType<P> {
    fun arrayLength(property: P): Int?
    fun getProperty(property: P, path: List<String>): P?
    fun arrayIndex(property: P, index: Int): P?
    fun asTime(property: P): Long?
    fun asNumber(property: P): Double?
    fun asBoolean(property: P): Boolean?
    fun asString(property: P): String?
    fun asPropertyObject(property: P): PropertyObject<P>?
}
