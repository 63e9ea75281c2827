/*
 * Adds two numbers and caps the sum at the add operation's bound when one is set.
 */
package com.welredor.queryengine.state

class AddBoundedCombiner(private val op: PrimitiveOperation.Add) : (Num, Num) -> Num? {
    override operator fun invoke(n0: Num, n1: Num): Num = op.bound?.let { minOf(n0 + n1, it) } ?: (n0 + n1)
}
