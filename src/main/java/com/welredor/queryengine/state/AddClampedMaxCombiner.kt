/*
 * Keeps the larger of the two numbers without adding them, capped at the add operation's bound
 * when one is set.
 */
package com.welredor.queryengine.state

class AddClampedMaxCombiner(private val op: PrimitiveOperation.Add) : (Num, Num) -> Num? {
    override operator fun invoke(n0: Num, n1: Num): Num =
        op.bound?.let { minOf(it, maxOf(n0, n1)) } ?: maxOf(n0, n1)
}
