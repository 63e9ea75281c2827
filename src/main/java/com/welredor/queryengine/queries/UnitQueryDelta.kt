/*
 * Delta that never produces state: lift always returns null, and interpret ignores its input and
 * returns Unit.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.state.CRDTState

class UnitQueryDelta : QueryDelta<Any, Any> {
    override fun interpret(
        s: CRDTState?,
        eff: QueryEffect?,
    ): Unit = Unit

    override fun lift(
        evt: PropertyObject<Any>,
        eff: QueryEffect,
    ): CRDTState? = null
}
