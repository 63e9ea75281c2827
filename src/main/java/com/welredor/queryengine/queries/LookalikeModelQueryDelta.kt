/*
 * Delta that contributes nothing: lift returns null for every event, and interpret yields Unit
 * whatever it receives.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.state.CRDTState

internal class LookalikeModelQueryDelta : QueryDelta<Unit, Any> {

    override fun lift(evt: PropertyObject<Any>, eff: QueryEffect): CRDTState? = null

    override fun interpret(s: CRDTState?, eff: QueryEffect?): Unit = Unit
}
