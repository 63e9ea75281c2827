/*
 * Sends listeners an error result saying location permission is missing.
 */
package com.torneren.android.app.utils.location

fun FeedActivityLocationGetter.noPermissionResult() {
    propagateResultToListeners(ZipResult.Error(LocationError.NO_PERMISSION))
}
