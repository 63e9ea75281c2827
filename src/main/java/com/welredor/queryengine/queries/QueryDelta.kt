/*
 * lift turns an event into a CRDT state or null, and interpret reads a state back as a monoid
 * value.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.state.CRDTState

interface QueryDelta<MonoidState, P> {
    fun interpret(s: CRDTState?, eff: QueryEffect?): MonoidState

    fun lift(evt: PropertyObject<P>, eff: QueryEffect): CRDTState?
}
