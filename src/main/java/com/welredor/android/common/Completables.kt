package com.welredor.android.common

import arrow.core.none
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicInteger

object Completables {
    /**
     * Merges a sequence of completables. Safely ignores errors.
     * If you use Completable.mergeArray, if one of the completables passed to it throws an error then all
     * completables will be disposed, regardless of the error handler you set
     * This utility ignores errors in the underlying completables and completes when they have all finished/throws/been disposed
     */
    fun safeMergeArray(vararg sources: Completable): Completable {
        // Counts down once per source; each source emits exactly one item (value or swallowed
        // error), so the stream ends after the last one. With zero sources nothing is emitted and
        // it completes at once.
        val counter = AtomicInteger(sources.size)
        return Single.merge(sources.map { it.toSingleDefault(none<Unit>()).onErrorReturn { _ -> none<Unit>() } })
            .takeUntil { counter.decrementAndGet() == 0 }
            .flatMapCompletable { Completable.complete() }
    }
}
