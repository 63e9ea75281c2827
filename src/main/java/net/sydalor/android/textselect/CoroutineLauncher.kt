/*
 * A no-argument function that, when invoked, launches block in scope. It wraps block in
 * VolumeCallback when mode is 0 and in SuspendBlock for any other mode.
 * CoroutineStart.UNDISPATCHED runs the coroutine on the caller's thread until its first
 * suspension, so invoke returns only after that point, and the returned Job is discarded.
 */
package net.sydalor.android.textselect

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import net.sydalor.android.coroutines.SuspendBlock

class CoroutineLauncher(
    val scope: CoroutineScope,
    val block: suspend () -> Unit,
    val mode: Int // 0 = VolumeCallback, otherwise SuspendBlock
) : Function0<Unit> {

    override fun invoke() {
        // Wraps the block as selected by mode and starts it undispatched
        when (mode) {
            0 -> {
                scope.launch(
                    context = EmptyCoroutineContext,
                    start = CoroutineStart.UNDISPATCHED,
                    block = VolumeCallback(block)
                )
            }
            else -> {
                scope.launch(
                    context = EmptyCoroutineContext,
                    start = CoroutineStart.UNDISPATCHED,
                    block = SuspendBlock(block)
                )
            }
        }
    }
}
