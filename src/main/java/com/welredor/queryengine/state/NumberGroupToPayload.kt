/*
 * Trims a merged group and wraps it as a number-group payload, casting its elements to Num.
 */
package com.welredor.queryengine.state

internal object NumberGroupToPayload : (CRDTGroup<*>) -> StatePayload {
    override fun invoke(group: CRDTGroup<*>): StatePayload =
        StatePayload.NumberGroup(group.trim() as CRDTGroup<Num>)
}
