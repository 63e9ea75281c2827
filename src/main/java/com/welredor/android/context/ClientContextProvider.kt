package com.welredor.android.context

import com.welredor.android.event.api.model.ClientInfo

/**
 * The client context events are tracked in: the current page and view.
 */
interface ClientContextProvider {
    fun clientInfo(): ClientInfo

    fun viewId(): String?
}
