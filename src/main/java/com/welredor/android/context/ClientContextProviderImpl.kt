/*
 * Serves as both the recorder and the provider of the client context. Setters store the latest
 * page title, URL, referrer and view id, and clientInfo and viewId read them back. One singleton
 * therefore links whoever records the page with whoever tracks events.
 */
package com.welredor.android.context

import android.net.Uri
import com.welredor.android.common.UserAgentProvider
import com.welredor.android.event.api.model.ClientInfo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class ClientContextProviderImpl @Inject constructor(
    private val userAgentProvider: UserAgentProvider,
    private val platformProvider: PlatformProvider,
) : ClientContextProvider, ClientContextRecorder {
    /**
     * Volatile, so a value set on one thread is seen by reads on another.
     */
    @Volatile private var title: String? = null
    @Volatile private var url: String? = null
    @Volatile private var referrer: String? = null
    @Volatile private var viewId: String? = null

    /**
     * Uris are kept as their strings, while the user agent and platform name are fetched again on
     * every call.
     */
    override fun clientInfo(): ClientInfo =
        ClientInfo(title, url, referrer, userAgentProvider.get(), platformProvider.platform.nameString)

    override fun viewId(): String? = viewId

    override fun setTitle(title: String?) {
        this.title = title
    }

    override fun setUrl(url: Uri?) {
        this.url = url?.toString()
    }

    override fun setReferrer(referrer: Uri?) {
        this.referrer = referrer?.toString()
    }

    override fun setViewId(viewId: String?) {
        this.viewId = viewId
    }
}
