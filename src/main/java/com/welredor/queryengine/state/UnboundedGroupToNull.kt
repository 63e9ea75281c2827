/*
 * Maps any unbounded group to null and ignores its contents.
 */
package com.welredor.queryengine.state

internal object UnboundedGroupToNull : (CRDTGroup.Unbounded<*>) -> Nothing? {
    override fun invoke(group: CRDTGroup.Unbounded<*>): Nothing? = null
}
