package com.sydalor.core

// Drops the request from the prefetch set before passing the ad on.
internal class CoreRequestServicePrefetchAdWithClosure1x1(
    private val wrapper: CoreSectionWrapper,
    private val request: AdRequest,
    private val callback: (CoreAdData) -> Unit
) : (CoreAdData) -> Unit {

    override fun invoke(coreAdData: CoreAdData) {
        // Removal comes first so the request is no longer marked as in flight when the callback
        // runs, even if the callback throws.
        wrapper.getSectionCache().pendingRequests.remove(request)
        callback(coreAdData)
    }
}
