package com.welredor.android.context

import android.net.Uri

/**
 * Records the page the user is on, for the client context of later events.
 */
interface ClientContextRecorder {
    fun setTitle(title: String?)

    fun setUrl(url: Uri?)

    fun setReferrer(referrer: Uri?)

    fun setViewId(viewId: String?)
}
