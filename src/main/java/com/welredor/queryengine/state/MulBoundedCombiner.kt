/*
 * Multiplies two numbers and caps the product at the operation's bound when one is set.
 */
package com.welredor.queryengine.state

class MulBoundedCombiner(private val op: PrimitiveOperation.Mul) : (Num, Num) -> Num? {
    override operator fun invoke(n0: Num, n1: Num): Num = op.bound?.let { minOf(n0 * n1, it) } ?: (n0 * n1)
}
