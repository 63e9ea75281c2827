/*
 * Turns a query into a SessionViewQuery by pairing a monoid part, seeded with a state of null and
 * the query monoid's identity, with a delta part built from the queries, property path, getter and
 * window size.
 */
package com.welredor.queryengine.queries

internal class SessionViewQueryBuilder(
    private val queries: Queries<Any>,
    private val getter: (QueryEffect) -> String?,
    private val propertyPath: List<String>,
    private val windowSize: Int,
) : (Query<Any?, Any>) -> Any {
    override fun invoke(query: Query<Any?, Any>): Any {
        val monoidQuery = SessionViewQueryMonoid(
            Queries.SessionViewQueryState(null, query.queryMonoid.identity),
            query
        )
        val deltaQuery = SessionViewQueryDelta(queries, propertyPath, getter, query, windowSize, query, getter)
        return SessionViewQuery(monoidQuery, deltaQuery, query, getter)
    }
}
