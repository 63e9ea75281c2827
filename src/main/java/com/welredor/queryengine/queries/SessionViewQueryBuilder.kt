package com.welredor.queryengine.queries

internal class SessionViewQueryBuilder(
    private val queries: Queries<Any>,
    private val getter: (QueryEffect) -> String,
    private val propertyPath: List<String>,
    private val windowSize: Int,
) : (Query<Any>) -> Any {
    /**
     * The same query serves as the inner delta and continuous query, and getter selects the inner
     * state; a session starts with no last event time and the inner identity.
     */
    override fun invoke(query: Query<Any>): Any {
        val monoidQuery = SessionViewMonoidQuery(
            initialState = Queries.SessionViewQueryState(
                lastEventTime = null,
                innerState = query.queryMonoid.identity
            ),
            innerQuery = query
        )
        val deltaQuery = SessionViewDeltaQuery(
            queries = queries,
            propertyPath = propertyPath,
            getter = getter,
            innerQuery = query,
            windowSize = windowSize,
            sessionViewInnerDeltaQuery = query,
            innerQueryStateSelector = getter
        )
        return SessionViewQuery(
            sessionViewMonoidQuery = monoidQuery,
            sessionViewDeltaQuery = deltaQuery,
            sessionViewInnerContinuousQuery = query,
            innerQueryState = getter
        )
    }
}
