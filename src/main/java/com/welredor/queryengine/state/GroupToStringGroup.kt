/*
 * Trims any group and wraps the result as a StringGroup payload.
 */
package com.welredor.queryengine.state

object GroupToStringGroup : (CRDTGroup<*>) -> StatePayload {
    override fun invoke(group: CRDTGroup<*>): StatePayload = StatePayload.StringGroup(group.trim() as CRDTGroup<String>)
}
