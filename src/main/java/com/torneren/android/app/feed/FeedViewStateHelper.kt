/*
 * Holds the feed screen's view state as LiveData, plus one-shot alert and exception events. Each
 * method launches its update on the given scope and returns the Job, so changes are applied in
 * launch order, not at the moment of the call. State changes copy the current ViewState and change
 * only the fields they name, so the dialog message and the feed flags change independently.
 */
package com.torneren.android.app.feed

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.torneren.android.app.utils.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FeedViewStateHelper(
    private val coroutineScope: CoroutineScope
) : CoroutineScope by coroutineScope {

    val viewState: MutableLiveData<ViewState> = MutableLiveData(ViewState())
    val alertMessageId = SingleLiveEvent<Int>()
    val exceptionToSolve = SingleLiveEvent<Throwable>()

    /**
     * Falls back to a default ViewState if the LiveData value is ever null.
     */
    private fun currentViewState(): ViewState = viewState.value ?: ViewState()

    fun hideDialog(): Job {
        return launch {
            viewState.value = currentViewState().copy(dialogMessageId = null)
        }
    }

    /**
     * Emits a one-shot event and leaves viewState unchanged.
     */
    fun showAlert(@StringRes msgResId: Int): Job {
        return launch {
            alertMessageId.value = msgResId
        }
    }

    fun showDialog(@StringRes msgResId: Int): Job {
        return launch {
            viewState.value = currentViewState().copy(dialogMessageId = msgResId)
        }
    }

    fun showGenericErrorUI(): Job {
        return launch {
            viewState.value = currentViewState().copy(
                showLoadingFeed = false,
                showFeed = false,
                showGenericError = true,
                showTimeoutError = false
            )
        }
    }

    /**
     * Leaves showFeed untouched, so an already visible feed stays shown while loading.
     */
    fun showLoadingFeed(): Job {
        return launch {
            viewState.value = currentViewState().copy(
                showLoadingFeed = true,
                showGenericError = false,
                showTimeoutError = false
            )
        }
    }

    fun showNormalFeedState(): Job {
        return launch {
            viewState.value = currentViewState().copy(
                showLoadingFeed = false,
                showFeed = true,
                showGenericError = false,
                showTimeoutError = false
            )
        }
    }

    fun showTimeoutErrorUI(): Job {
        return launch {
            viewState.value = currentViewState().copy(
                showLoadingFeed = false,
                showFeed = false,
                showGenericError = false,
                showTimeoutError = true
            )
        }
    }

    /**
     * Hands the throwable to an observer as a one-shot event so it can try to resolve it.
     */
    fun trySolvingIncorrectLocationSetting(error: Throwable): Job {
        return launch {
            exceptionToSolve.value = error
        }
    }
}
