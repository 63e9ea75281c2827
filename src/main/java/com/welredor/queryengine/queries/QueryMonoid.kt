package com.welredor.queryengine.queries

/**
 * How a query's states combine: identity is the state before any event, and append folds two
 * states in order (earlier first).
 */
interface QueryMonoid<M> {
    val identity: M
    fun append(a: M, b: M): M
}
