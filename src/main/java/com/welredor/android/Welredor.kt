package com.welredor.android

import android.content.Context
import android.net.Uri
import com.welredor.android.event.EntryExitAggregatorImpl
import com.welredor.android.event.api.model.ClientInfo
import com.welredor.android.internal.Sdk
import java.io.Closeable
import java.util.UUID

/**
 * The audience SDK's entry: tracks pages and events of the app's user and links the user's
 * identities (aliases). Build one with [Builder] and keep it for the app's life.
 */
class Welredor internal constructor(private val sdk: Sdk) : Closeable {

    /**
     * Starts tracking a page: the page becomes the client context of later events and a
     * "Pageview" event is tracked with [properties]. Events tracked through the returned tracker
     * belong to this page.
     */
    fun trackPage(properties: EventProperties?, title: String, url: Uri, referrer: Uri?): PageTracker {
        val recorder = sdk.runningDependencies.get().clientContextRecorder
        val viewId = ViewId.random().toString()
        recorder.setTitle(title)
        recorder.setUrl(url)
        recorder.setReferrer(referrer)
        recorder.setViewId(viewId)
        val page = ClientInfo(
            title = title,
            url = url.toString(),
            referrer = referrer?.toString(),
            userAgent = sdk.clientContextProvider.clientInfo().userAgent,
            platform = sdk.clientContextProvider.clientInfo().platform,
        )
        return PageTrackerImpl(sdk.runningDependencies.get().eventTracker, page, viewId).also {
            it.startAggregation(EntryExitAggregatorImpl, sdk.runningDependencies.get().eventAggregator, sdk.sdkScope)
            it.track(PAGE_VIEW, properties)
        }
    }

    /**
     * Tracks events in the current client context (the last page tracked).
     */
    fun eventTracker(): EventTracker = object : EventTracker {
        override fun track(eventName: String, properties: EventProperties?) {
            sdk.runningDependencies.get().eventTracker.track(
                eventName, properties, sdk.clientContextProvider.clientInfo(), sdk.clientContextProvider.viewId(), EventType.DEFAULT,
            )
        }
    }

    /**
     * The user's aliases. Setting it replaces them all; an alias with an expiry is dropped once
     * the expiry has passed.
     */
    var identity: List<Alias>
        get() = sdk.identity()
        set(value) = sdk.setIdentity(value)

    override fun close() = sdk.close()

    class Builder {
        private var context: Context? = null
        private var workspaceId: UUID? = null
        private var apiKey: UUID? = null
        private var baseUrl: String = DEFAULT_BASE_URL
        private var cdnBaseUrl: String = DEFAULT_CDN_BASE_URL

        fun context(context: Context): Builder = apply { this.context = context.applicationContext ?: context }

        fun workspaceId(workspaceId: UUID): Builder = apply { this.workspaceId = workspaceId }

        fun apiKey(apiKey: UUID): Builder = apply { this.apiKey = apiKey }

        /** The API server (events, identity, state); ends with "/". */
        fun baseUrl(baseUrl: String): Builder = apply { this.baseUrl = baseUrl }

        /** The CDN serving configuration and definitions; ends with "/". */
        fun cdnBaseUrl(cdnBaseUrl: String): Builder = apply { this.cdnBaseUrl = cdnBaseUrl }

        fun build(): Welredor {
            val sdk = Sdk(
                context = requireNotNull(context) { "context is required" },
                workspaceId = requireNotNull(workspaceId) { "workspaceId is required" }.toString(),
                apiKey = requireNotNull(apiKey) { "apiKey is required" }.toString(),
                baseUrl = baseUrl,
                cdnBaseUrl = cdnBaseUrl,
            )
            sdk.start()
            return Welredor(sdk)
        }
    }

    companion object {
        const val PAGE_VIEW = "Pageview"

        // Placeholders: the real hosts are not part of this build; set them with baseUrl/cdnBaseUrl.
        private const val DEFAULT_BASE_URL = "http://localhost/"
        private const val DEFAULT_CDN_BASE_URL = "http://localhost/"
    }
}
