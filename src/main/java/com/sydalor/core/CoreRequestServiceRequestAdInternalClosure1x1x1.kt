/*
 * Suspending block that clears the prefetching flag on the given section wrapper, returning null
 * when there is none.
 */
package com.sydalor.core

import kotlinx.coroutines.CoroutineScope

internal class CoreRequestServiceRequestAdInternalClosure1x1x1(
    private val sectionWrapper: CoreSectionWrapper?
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        return sectionWrapper?.setPrefetching(false)
    }
}
