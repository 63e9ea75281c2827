/*
 * Declares tracking, validity checks and clearing for dynamic resources keyed by an identifier of
 * type T.
 */
package com.torneren.android.app.support

interface IDynamicResourcesManager<T> {
    fun resourceBecameInvalid(identifier: T): Boolean
    fun startUsingResource(identifier: T)
    fun clearResource(identifier: T)
    fun clearAllInvalidResources()
    fun isDynamicResource(identifier: T?): Boolean
}
