package net.sydalor.android.di

import com.torneren.android.app.utils.location.IActiveZipTracker
import org.koin.core.scope.Scope

/**
 * Lambda over a Koin scope, evaluated on every call; [index] selects what it reads.
 * 1: the active ZIP of [IActiveZipTracker] (ApiServiceImpl's activeZipProvider).
 */
class ScopedKoinLambda(private val scope: Scope, private val index: Int) : () -> String {
    override fun invoke(): String = when (index) {
        1 -> scope.get<IActiveZipTracker>().activeZip
        else -> throw IllegalArgumentException("ScopedKoinLambda: no body for index $index")
    }
}
