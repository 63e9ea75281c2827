/*
 * Accepts any Unbounded group and always returns null, whatever it contains.
 */
package com.welredor.queryengine.state

object UnboundedNullSelector : (CRDTGroup.Unbounded<*>) -> Nothing? {
    override operator fun invoke(group: CRDTGroup.Unbounded<*>): Nothing? = null
}
