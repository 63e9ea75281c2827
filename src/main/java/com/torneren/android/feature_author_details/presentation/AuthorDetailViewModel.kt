/*
 * Drives the author detail screen: fetchAuthorContent sets viewState to Loading, then to the
 * fetched details or to a Failure, and the button handlers post events using the author currently
 * shown. Since currentAuthor reads viewState, clicks made while loading or after a failure post
 * nothing.
 */
package com.torneren.android.feature_author_details.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.elnefen.android.hub.onFailure
import com.elnefen.android.hub.onSuccess
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.torneren.android.app.application.HTVViewModel
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.SingleLiveEvent
import com.torneren.android.feature_author_details.domain.AuthorDetails
import com.torneren.android.feature_author_details.domain.GetAuthorDetails

import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch

import timber.log.Timber

class AuthorDetailViewModel(
    dispatchers: CoroutineDispatcherProvider,
    getAuthorDetails: GetAuthorDetails
) : HTVViewModel(dispatchers) {

    private val authorDetailsUseCase = getAuthorDetails

    sealed class ViewState {
        object Loading : ViewState()
        class Failure(val isTimeOut: Boolean) : ViewState()
        class ShowingAuthorDetail(val data: AuthorDetails) : ViewState()
    }

    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState>
        get() = _viewState

    /**
     * Returns null during Loading, on Failure, or before any state is set; a partial author shown
     * without a fetch still counts.
     */
    fun currentAuthor(): AuthorDetails? = (_viewState.value as? ViewState.ShowingAuthorDetail)?.data

    val events = SingleLiveEvent<Event>()

    /**
     * Runs on the UI dispatcher because setting _viewState.value must happen on the main thread;
     * the use case moves the fetch to the background dispatcher itself.
     */
    fun fetchAuthorContent(author: AuthorDetails?): Job = launch(dispatchers.ui) {
        if (author == null) {
            Timber.tag(this@AuthorDetailViewModel.LOG_TAG).d("No author info was passed.")
            _viewState.value = ViewState.Failure(false)
        } else if(author.uuid.isNullOrBlank()){
            // Without a uuid nothing can be fetched, so show what was passed in
            Timber.tag(this@AuthorDetailViewModel.LOG_TAG).d("Cannot fetch author details without a uuid. Showing partial info.")
            _viewState.value = ViewState.ShowingAuthorDetail(author)
        } else {
            _viewState.value = ViewState.Loading
            // A TimeoutCancellationException failure gives Failure(isTimeOut = true), so the UI
            // can tell timeouts apart from other errors; any other throwable gives false.
            authorDetailsUseCase.execute(author.uuid)
                .onSuccess { _viewState.value = ViewState.ShowingAuthorDetail(it) }
                .onFailure { _viewState.value = ViewState.Failure(it is TimeoutCancellationException) }
        }
    }

    /**
     * Posts nothing unless details are showing and the author has a non-null email; a blank email
     * is still posted.
     */
    fun onClickedEmailButton() {
        currentAuthor()?.email?.let {
            events.postValue(Event.SendEmail(it))
        }
    }

    fun onClickedFacebookButton() {
        currentAuthor()?.facebookIdentifier?.let {
            events.postValue(Event.OpenFacebook(it))
        }
    }

    fun onClickedTwitterButton() {
        currentAuthor()?.twitterIdentifier?.let {
            events.postValue(Event.OpenTwitter(it))
        }
    }

    /**
     * Each event carries the identifier needed to act outside the screen.
     */
    sealed class Event {
        class SendEmail(val email: String) : Event()
        class OpenTwitter(val twitterId: String) : Event()
        class OpenFacebook(val facebookId: String) : Event()
    }
}
