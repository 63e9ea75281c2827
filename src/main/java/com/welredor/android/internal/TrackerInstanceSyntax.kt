/*
 * The same pair of add and close callbacks, generic over tracker type T.
 */
package com.welredor.android.internal

internal interface TrackerInstanceSyntax<T> {

    fun addNewMediaTracker(tracker: T)

    fun onTrackerClosed(tracker: T)
}
