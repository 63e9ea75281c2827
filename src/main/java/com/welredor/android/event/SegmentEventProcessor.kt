package com.welredor.android.event

import io.reactivex.Completable

/**
 * Tracks the segment entries and exits the state sync finds as events.
 */
internal interface SegmentEventProcessor {
    fun process(previous: Set<String>, current: Set<String>): Completable
}
