/*
 * interpret maps a CRDTState and effect to a QueryResult, and lift builds a CRDTState from a
 * property object or returns null.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.state.CRDTState

interface ExternalQuery<P> {
    fun interpret(evt: CRDTState, eff: QueryEffect): QueryResult
    fun lift(evt: PropertyObject<P>, eff: QueryEffect): CRDTState?
}
