/*
 * Drives a location search screen through viewState and events. searchLocation and
 * showCurrentAndRecentLocations share one searchJob, so starting either cancels any list work
 * still running. Current and recent locations are fetched lazily and cached in fields. Picking a
 * zip, by hand or through locationGetterCallback, goes to activeZipTracker and then posts
 * CloseActivity.
 */
package com.torneren.android.feature_search_location.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elnefen.android.hub.onFailure
import com.elnefen.android.hub.onSuccess
import com.torneren.android.app.application.HTVViewModel
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.SingleLiveEvent
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.app.utils.location.LocationError
import com.torneren.android.app.utils.location.LocationGetter
import com.torneren.android.feature_search_location.domain.GetCurrentLocation
import com.torneren.android.feature_search_location.domain.GetRecentLocations
import com.torneren.android.feature_search_location.domain.GetSearchLocationList
import com.torneren.android.feature_search_location.domain.model.ZipAndFormattedNameLocation
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class SearchLocationViewModel(
    dispatchers: CoroutineDispatcherProvider,
    private val getSearchLocationList: GetSearchLocationList,
    private val getCurrentLocation: GetCurrentLocation,
    private val getRecentLocations: GetRecentLocations,
    private val activeZipTracker: IActiveZipTracker
): HTVViewModel(
    dispatchers
) {
    val events = SingleLiveEvent<SearchLocationEvent>()
    private val _viewState = MutableLiveData<SearchLocationViewState>()
    val viewState: LiveData<SearchLocationViewState>
        get() = _viewState

    private var searchJob: Job? = null
    
    private var currentLocation: ZipAndFormattedNameLocation? = null
    private var recentLocations: List<ZipAndFormattedNameLocation>? = null

    /**
     * Handed to a LocationGetter; postValue is used instead of value so these callbacks may arrive
     * off the main thread.
     */
    val locationGetterCallback = object : LocationGetter.Callback {
        override fun onLocationSuccess(zip: String) {
            activeZipTracker.onUserGotZipViaLocationButton(zip)
            events.postValue(SearchLocationEvent.CloseActivity)
        }

        override fun onLocationFail(errorType: LocationError, error: Throwable?) {
            events.postValue(SearchLocationEvent.ShowLocationErrorMessage(errorType))
        }

        override fun onStartedFetchingLocation() {
            _viewState.postValue(SearchLocationViewState.FullScreenLoading)
        }
    }

    /**
     * True when the query holds at least one digit anywhere, so "Austin 78" gives true and
     * "Austin" gives false; the result is passed as showZip.
     */
    private fun checkIfQueryContainsNumbers(query: String): Boolean {
        return Pattern.compile("(.)*(\\d)(.)*").matcher(query).matches()
    }

    fun searchLocation(query: String?) {
        // Cancelling the previous job keeps an older, slower search from overwriting the state for
        // the newest query.
        searchJob?.cancel()

        searchJob = launch(dispatchers.ui) {
            // A null or empty query falls back to the current-and-recent list, which starts its
            // own job.
            if(query.isNullOrEmpty()) {
                showCurrentAndRecentLocations()
            } else {
                _viewState.value = SearchLocationViewState.ListLoading
                getSearchLocationList.execute(
                    query = query,
                    showZip = checkIfQueryContainsNumbers(query)
                )
                    .onSuccess { results ->
                        searchJob = null
                        // The finished job is dropped from searchJob first, and an empty result
                        // list shows the empty message instead of an empty list.
                        _viewState.value = if (results.isEmpty()) {
                            SearchLocationViewState.ShowEmptyListMessage
                        } else {
                            SearchLocationViewState.ShowSearchedLocationList(
                                results
                            )
                        }
                    }
                    .onFailure { errorMessage ->
                        searchJob = null
                        // A timeout is detected only by a case-sensitive "Timeout" in the error
                        // message; a null message counts as not a timeout.
                        _viewState.value = SearchLocationViewState.ShowFailureMessage(
                            isTimeOut = errorMessage.message?.contains("Timeout") == true
                        )
                    }
            }
        }
    }

    fun selectCurrentLocation() {
        // Does nothing until showCurrentAndRecentLocations has loaded a current location.
        currentLocation?.zip?.let { selectZip(it) }
    }

    fun selectZip(zip: String) {
        activeZipTracker.onUserManuallyInputtedZip(zip)
        events.postValue(SearchLocationEvent.CloseActivity)
    }

    fun showCurrentAndRecentLocations() {
        searchJob?.cancel()
        searchJob = launch(dispatchers.ui) {
            _viewState.value = SearchLocationViewState.ListLoading

            // Each value is fetched only while it is still null, so a non-null result is reused
            // for this ViewModel's lifetime and a null one is retried on the next call.
            if(currentLocation == null) {
                currentLocation = getCurrentLocation.execute()
            }
            if(recentLocations == null) {
                recentLocations = getRecentLocations.execute()
            }

            // Only the formatted name of the current location reaches the view; its zip stays here
            // for selectCurrentLocation.
            _viewState.value = SearchLocationViewState.ShowCurrentAndRecentLocations(
                currentLocation = this@SearchLocationViewModel.currentLocation?.formattedName,
                recentZipLocations = this@SearchLocationViewModel.recentLocations
            )
        }
    }
}
