/*
 * Ignores its Unbounded group argument and always returns null.
 */
package com.welredor.queryengine.state

object UnboundedNullMapper : (CRDTGroup.Unbounded<*>) -> Nothing? {
    override operator fun invoke(m: CRDTGroup.Unbounded<*>): Nothing? = null
}
