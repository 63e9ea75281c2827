package com.sydalor.core

// Drops the request from the prefetch set before passing the error on.
internal class CoreRequestServicePrefetchAdWithClosure1x2(
    private val wrapper: CoreSectionWrapper,
    private val request: AdRequest,
    private val callback: (Throwable) -> Unit
) : (Throwable) -> Unit {

    override fun invoke(caught: Throwable) {
        // Removal comes first so a failed request can be retried from the callback without still
        // looking in flight.
        wrapper.getSectionCache().pendingRequests.remove(request)
        callback(caught)
    }
}
