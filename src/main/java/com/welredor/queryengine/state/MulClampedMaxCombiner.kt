/*
 * Keeps the larger of the two numbers without multiplying them, capped at the multiply operation's
 * bound when one is set.
 */
package com.welredor.queryengine.state

class MulClampedMaxCombiner(private val op: PrimitiveOperation.Mul) : (Num, Num) -> Num? {
    override operator fun invoke(n0: Num, n1: Num): Num =
        op.bound?.let { minOf(it, maxOf(n0, n1)) } ?: maxOf(n0, n1)
}
