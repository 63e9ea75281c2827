/*
 * Builds a QueryDelta from two functions: lift forwards the event and effect to liftFunction, and
 * interpret forwards the possibly null state and effect to interpretFunction.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.state.CRDTState

internal class FunctionQueryDelta<S, P>(
    private val liftFunction: (PropertyObject<P>, QueryEffect) -> CRDTState?,
    private val interpretFunction: (CRDTState?, QueryEffect?) -> S
) : QueryDelta<S, P> {
    override fun lift(evt: PropertyObject<P>, eff: QueryEffect): CRDTState? =
        liftFunction(evt, eff)

    override fun interpret(s: CRDTState?, eff: QueryEffect?): S =
        interpretFunction(s, eff)
}
