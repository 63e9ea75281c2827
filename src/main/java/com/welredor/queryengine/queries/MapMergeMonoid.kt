/*
 * Combines two maps through merge; non-Map arguments throw ClassCastException.
 */
package com.welredor.queryengine.queries

class MapMergeMonoid(override val identity: Any) : QueryMonoid<Any> {
    override fun append(a: Any, b: Any): Any = (a as Map<Any?, Any?>).merge(b as Map<Any?, Any?>)
}
