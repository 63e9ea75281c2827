/*
 * Keeps the latest header alert data and drives its periodic reload through a lifecycle-aware
 * ticker. initialize registers the ticker with the process lifecycle and starts event collection,
 * and triggerUpdate starts the ticker. Each new header is cached and posted as an event, and the
 * alert bar's reload value then resets the ticker's delay. The ticker is built lazily, on its
 * first use.
 */
package com.torneren.android.app.application

import androidx.lifecycle.ProcessLifecycleOwner
import com.torneren.android.app.data.IHeaderLoader
import com.elnefen.magnumapi.network.model.data.HeaderAlertsData
import com.torneren.android.app.support.events.HeaderDataUpdatedEvent
import com.torneren.android.app.support.events.postStickyEvent
import com.torneren.android.app.utils.LifecycleAwareTicker
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import net.sydalor.android.appstartup.collectEvents
import net.sydalor.android.appstartup.HeaderLoaderScopeFactory
import timber.log.Timber

class HeaderLoader: IHeaderLoader, CoroutineScope {

    override val coroutineContext: CoroutineContext by lazy {
        SupervisorJob() + Dispatchers.IO
    }

    /**
     * Read-only from outside; only onNewHeader replaces it.
     */
    override var cachedData: HeaderAlertsData? = null
        private set

    private val ticker by lazy {
        HeaderLoaderScopeFactory(this, 1).invoke() as LifecycleAwareTicker
    }

    override fun initialize() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(ticker)
        // Each API-config event (the API-mode switch) restarts the ticker: the decompiled body of this
        // launch is collectEvents (appstartup/EventCollector, FlowDispatcher 18).
        launch { collectEvents() }
    }

    override fun triggerUpdate() {
        ticker.start()
    }

    internal fun onNewHeader(data: HeaderAlertsData) {
        Timber.tag(LOG_TAG)
        Timber.i("Got new header")
        cachedData = data
        postStickyEvent(HeaderDataUpdatedEvent(data))
        // Reload interval in seconds from the alert bar, 60 when missing or not positive
        val reloadSeconds = cachedData?.alertbar?.reload?.takeIf { it > 0 } ?: 60
        // Example: a reload of 30 gives a 30000 ms delay, while a reload of 0, a negative value or
        // a missing value gives 60000 ms.
        ticker.delayMs = reloadSeconds * 1000L
    }
}
