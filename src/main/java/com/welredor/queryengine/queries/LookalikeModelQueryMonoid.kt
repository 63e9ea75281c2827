/*
 * Unit monoid whose append ignores both operands and returns Unit.
 */
package com.welredor.queryengine.queries

internal class LookalikeModelQueryMonoid(
    override val identity: Unit,
) : QueryMonoid<Unit> {

    override fun append(a: Unit, b: Unit) = Unit
}
