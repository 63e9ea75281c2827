package com.torneren.android.app.utils

import android.view.View

// Cache of views looked up by an index
interface ViewCache<T> {
    /**
     * Returns null when nothing is cached for the index.
     */
    fun get(index: T): View?
    fun remove(index: T): View?
    fun set(index: T, v: View)
    fun clear()
}
