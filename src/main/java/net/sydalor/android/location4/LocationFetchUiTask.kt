/*
 * Sends a NO_PERMISSION error result to the getter's listeners at once, without fetching a zip and
 * on the caller's own dispatcher.
 */
package net.sydalor.android.location4

import com.torneren.android.app.utils.location.LocationError
import com.torneren.android.app.utils.location.ZipResult
import com.torneren.android.feature_search_location.utils.SearchLocationGetter

// No permissions
private suspend fun locationFetchTask5(getter: SearchLocationGetter) {

        getter.propagateResultToListeners(ZipResult.Error(LocationError.NO_PERMISSION))

}
