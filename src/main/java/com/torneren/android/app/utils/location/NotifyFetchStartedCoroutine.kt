/*
 * Tells each callback in locationRequestCallbacks that a location fetch has started.
 */
package com.torneren.android.app.utils.location

fun FeedActivityLocationGetter.notifyFetchStarted() {
    locationRequestCallbacks.forEach { callback -> callback.onStartedFetchingLocation() }
}
