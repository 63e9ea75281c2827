/*
 * Joins two queries into an ExternalQuery: events are lifted through the left query's delta, while
 * interpret runs the right query's delta and hands its value with the effect to combine.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.state.CRDTState

internal class MakeQueryExternalQuery<F>(
    private val leftQuery: Query<Any, Any>,
    private val combine: (QueryEffect, F) -> QueryResult,
    private val rightQuery: Query<F, Any>,
) : ExternalQuery<Any> {

    override fun lift(evt: PropertyObject<Any>, eff: QueryEffect): CRDTState? = leftQuery.delta.lift(evt, eff)

    override fun interpret(evt: CRDTState, eff: QueryEffect): QueryResult =
        combine(eff, rightQuery.delta.interpret(evt, eff))
}
