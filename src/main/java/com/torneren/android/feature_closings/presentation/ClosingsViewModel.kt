/*
 * Loads closings details and turns them into screen states, then filters the cached result by
 * institution name when asked. fetchClosings emits Loading, runs the use case and, on success,
 * caches the details before emitting a list or no-closings state. filterList reads only that
 * cache, so it does nothing until a fetch has succeeded. Every filter call also sends a one-shot
 * accessibility event carrying the size of the list now shown.
 */
package com.torneren.android.feature_closings.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.elnefen.android.hub.onFailure
import com.elnefen.android.hub.onSuccess
import com.torneren.android.app.application.HTVViewModel
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.SingleLiveEvent
import com.torneren.android.feature_closings.domain.GetClosingsDetails
import com.torneren.android.feature_closings.domain.models.ClosingsDetails
import com.torneren.android.feature_closings.domain.models.ClosingsListItem

import java.io.IOException
import java.util.Locale

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ClosingsViewModel(
    dispatchers: CoroutineDispatcherProvider,
    private val getClosingsDetails: GetClosingsDetails
) : HTVViewModel(dispatchers) {

    /**
     * Holds the last successful fetch; it is written only on success and never by filtering.
     */
    private val closingsDetailsLiveData = MutableLiveData<ClosingsDetails?>()
    private val viewStateLiveData = MutableLiveData<ClosingsViewState?>()
    val events = SingleLiveEvent<Event>()

    sealed class Event {
        class AnnounceForAccessibility(
            val listSize: Int
        ) : Event()
    }

    fun getViewState(): LiveData<ClosingsViewState?> = viewStateLiveData

    fun fetchClosings() = launch(dispatchers.ui) {
        viewStateLiveData.value = ClosingsViewState.Loading

        getClosingsDetails
            .execute()
            .onSuccess {
                // An empty result still gets cached, so a later filter call yields an empty list
                // state rather than the no-closings message.
                val state = if (it.closingsList.isEmpty()) {
                    ClosingsViewState.ShowNoClosingsMessage
                } else {
                    ClosingsViewState.ShowClosingListAndSearchMessage(it)
                }

                closingsDetailsLiveData.value = it
                viewStateLiveData.value = state
            }
            .onFailure { throwable ->
                val state = ClosingsViewState.ShowFailureMessage(
                    isTimeOut = throwable is IOException
                )
                // Only an IOException counts as a timeout; any other throwable gives isTimeOut
                // false.
                viewStateLiveData.value = state
            }
    }

    fun filterList(text: String) = launch(dispatchers.ui) {
        // Returns silently when no fetch has succeeded yet.
        val closingsDetails = closingsDetailsLiveData.value ?: return@launch

        val search = text.lowercase(Locale.getDefault())
        // The raw text is checked, so a query of spaces is not empty and is searched as typed.
        if (text.isEmpty()) {
            viewStateLiveData.value =
                ClosingsViewState.ShowClosingListAndSearchMessage(closingsDetails)

            events.value = Event.AnnounceForAccessibility(
                listSize = closingsDetails.closingsList.size
            )
        } else {
            // Only InstitutionDetail items survive filtering, and matching is case-insensitive, so
            // "lib" matches "Public Library".
            val filterClosingsList = closingsDetails.closingsList
                .filterIsInstance<ClosingsListItem.InstitutionDetail>()
                .filter { it.name.lowercase(Locale.getDefault()).contains(search) }
            // The filtered copy has an empty search message, and it is never stored, so later filters
            // always start from the full fetched list.
            viewStateLiveData.value =
                ClosingsViewState.ShowClosingListAndSearchMessage(
                    ClosingsDetails(
                        closingsList = filterClosingsList,
                        searchMessage = ""
                    )
                )

            events.value = Event.AnnounceForAccessibility(
                listSize = filterClosingsList.size
            )
        }
    }
}
