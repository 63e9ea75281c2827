/*
 * Asks the tracker's zip getter for the current zip and discards the returned value.
 */
package net.sydalor.android.location3

import com.torneren.android.app.utils.location.ActiveZipTracker

suspend fun FetchZipLambda(tracker: ActiveZipTracker) {
    tracker.zipGetter.getCurrentZip()
}
