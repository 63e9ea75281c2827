/*
 * Post-processes an inner query: its result for the same state is read through asBoolean, passed
 * to transform, then converted back with asQueryResultType.
 */
package com.welredor.queryengine.queries

internal class MapQuery<M>(
    override val queryMonoid: QueryMonoid<M>,
    override val delta: QueryDelta<M, Any>,
    private val transform: (Boolean?) -> Any?,
    private val query: Query<M, Any>
) : Query<M, Any> {

    override fun result(eff: QueryEffect, s: M): QueryResultType =
        transform(query.result(eff, s).asBoolean()).asQueryResultType()
}
