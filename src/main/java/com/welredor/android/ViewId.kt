package com.welredor.android

import java.util.UUID

/**
 * Identifies one view (page, ad or video) across the events tracked for it.
 */
data class ViewId(val s: String = UUID.randomUUID().toString()) {
    override fun toString(): String = s

    companion object {
        @JvmStatic
        fun random(): ViewId = ViewId()
    }
}
