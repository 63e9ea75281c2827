/*
 * Declares a Closeable tracker, so close() or use() can release it, that tracks events, pauses and
 * resumes, records how much of the content has been viewed and starts aggregation in a given
 * coroutine scope, with Dispatchers.Default as the default context.
 */
package com.welredor.android

import com.welredor.android.event.EntryExitAggregator
import com.welredor.android.event.EventAggregator
import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

interface ScopedTracker : Closeable {
    fun track(eventName: String)
    fun track(eventName: String, properties: EventProperties?)
    fun startAggregation(
        entryExitAggregator: EntryExitAggregator,
        eventAggregator: EventAggregator,
        coroutineScope: CoroutineScope,
        coroutineContext: CoroutineContext = Dispatchers.Default
    )
    fun resume()
    fun pause()
    fun updateContentPercentageViewed(percentage: Float)
    fun resetContentPercentageViewed()
}
