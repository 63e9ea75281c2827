/*
 * Extends Arrow's multi-shot delimited continuation scope so that shifts first return values
 * already in the supplied stack, in order, before doing a real shift.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_RECEIVER_TYPE")

package net.sydalor.android.continuations

import arrow.continuations.generic.DelimitedContinuation
import arrow.continuations.generic.RestrictedScope
import arrow.continuations.generic.MultiShotDelimContScope

class StackContScope<R>(
    override val stack: MutableList<Any?>,
    f: suspend RestrictedScope<R>.() -> R
) : MultiShotDelimContScope<R>(f) {

    /**
     * Counts shifts in this run. With a stack of size 2, the first two shifts replay and the third
     * really shifts.
     */
    var position = 0

    // Replays the results already on the stack before doing a real shift.
    @Suppress("UNCHECKED_CAST")
    override suspend fun <A> shift(func: suspend RestrictedScope<R>.(DelimitedContinuation<A, R>) -> R): A {
        return if (stack.size > position) {
            stack[position++] as A
        } else {
            val res = super.shift(func)
            position++
            res
        }
    }
}
