/*
 * Discards both operands and always returns Unit, whatever identity was given.
 */
package com.welredor.queryengine.queries

class UnitQueryMonoid(override val identity: Any) : QueryMonoid<Any> {
    override fun append(
        a: Any,
        b: Any,
    ): Unit = Unit
}
