package com.welredor.queryengine.state

object GroupToStringGroup : (CRDTGroup<*>) -> StatePayload {
    /**
     * The trimmed group is cast to a String-keyed group without checking the key type.
     */
    override fun invoke(p1: CRDTGroup<*>): StatePayload = StatePayload.StringGroup(p1.trim() as CRDTGroup<String>)
}
