/*
 * Adapts two plain functions to ExternalQuery: lift turns an event into state or null, and
 * interpret turns state into a result. Neither keeps state of its own.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.state.CRDTState

class FunctionExternalQuery(
    private val liftFunction: (PropertyObject<Any>, QueryEffect) -> CRDTState?,
    private val interpretFunction: (CRDTState, QueryEffect) -> QueryResult,
) : ExternalQuery<Any> {
    override fun interpret(
        evt: CRDTState,
        eff: QueryEffect,
    ): QueryResult = interpretFunction(evt, eff)

    override fun lift(
        evt: PropertyObject<Any>,
        eff: QueryEffect,
    ): CRDTState? = liftFunction(evt, eff)
}
