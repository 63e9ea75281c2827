package com.welredor.android.event

import io.reactivex.disposables.Disposable

/**
 * Processes events once started. Disposing the result stops the processing.
 */
internal interface ProcessedEventHandler {
    /**
     * Starts processing events.
     *
     * @return a [Disposable] that allows canceling the event processing
     */
    fun start(): Disposable
}
