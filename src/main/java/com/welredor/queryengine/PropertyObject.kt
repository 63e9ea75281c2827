/*
 * Lets callers look up a nested property by a list of keys.
 */
package com.welredor.queryengine

interface PropertyObject<P> {
    fun getProperty(path: List<String>): P?
    fun getProperty_(path: List<String>): P?
}
