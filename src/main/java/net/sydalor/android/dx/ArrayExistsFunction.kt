/*
 * Wraps Predicates.arrayExists as a one-argument function, passing compare through unchecked.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.unchecked
import com.welredor.queryengine.queries.Predicates

class ArrayExistsFunction(
        private val predicates: Predicates<Any>,
        private val compare: (Any) -> Boolean
) : (Any?) -> Any? {
    /**
     * A null input returns false without calling arrayExists.
     */
    override fun invoke(toProbe: Any?): Any? = toProbe?.let { predicates.arrayExists(it, compare.unchecked()) } ?: false
}
