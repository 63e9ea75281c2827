/*
 * Answers each string id through the Context it holds.
 */
package com.torneren.android.app.utils

import android.content.Context

class ResourceProviderImpl(private val context: Context) : ResourceProvider {
    override fun getString(resId: Int): String = context.getString(resId)
}
