package net.sydalor.android.location4

import com.torneren.android.feature_search_location.utils.SearchLocationGetter
import kotlinx.coroutines.withContext

// Notifies the callbacks, fetches the current zip and hands the result to the listeners on the UI dispatcher
private suspend fun locationFetchTask4(getter: SearchLocationGetter) {

    // Callbacks hear about the start before the fetch begins, on the UI dispatcher.
    withContext(getter.dispatchers.ui) {
        for (callback in getter.locationRequestCallbacks) {
            callback.onStartedFetchingLocation()
        }
    }
    // Runs on the caller's dispatcher, outside the UI context.
    val result = getter.zipGetter.getCurrentZip()

    withContext(getter.dispatchers.ui) {
        getter.propagateResultToListeners(result)

    }
}
