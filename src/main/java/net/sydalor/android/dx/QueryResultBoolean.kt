package net.sydalor.android.dx

import com.welredor.queryengine.queries.Query
import com.welredor.queryengine.queries.QueryEffect

// Evaluates the query result for the given state as a boolean
class QueryResultBoolean(
    private val query: Query<Any, Any>,
    private val effect: QueryEffect,
    private val state: Any,
) : (Unit) -> Boolean {

    /**
     * The Unit argument is ignored; only the query, effect and state given at construction are
     * used.
     */
    override fun invoke(unit: Unit): Boolean {
        return query.result(effect, state).asBoolean()
    }

}
