/*
 * Fetches the current zip between two main-thread callbacks: listeners first hear that a fetch
 * started, then get the found zip or null; the lookup itself runs on the caller's dispatcher.
 */
package net.sydalor.android.location3

import com.torneren.android.app.utils.location.FeedActivityLocationGetter
import com.torneren.android.app.utils.location.notifyFetchStarted
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FetchLocationLambda(getter: FeedActivityLocationGetter) {
    withContext(Dispatchers.Main) { getter.notifyFetchStarted() }
    val foundZipOrNull = getter.zipGetter.getCurrentZip()
    withContext(Dispatchers.Main) { getter.propagateResultToListeners(foundZipOrNull) }
}
