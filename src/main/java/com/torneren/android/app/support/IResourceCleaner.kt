/*
 * Cleans one resource by identifier; "in T" lets supertype cleaners serve subtypes.
 */
package com.torneren.android.app.support

interface IResourceCleaner<in T> {
    fun clean(identifier: T)
}
