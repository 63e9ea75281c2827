/*
 * Compares the input, read as a boolean through predicates, with expected.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

class BooleanEquals(
        private val predicates: Predicates<Any>,
        private val expected: Boolean?
) : (Any?) -> Any? {

    /**
     * A null expected matches only when asBoolean returns null.
     */
    override fun invoke(toProbe: Any?): Any? = predicates.asBoolean(toProbe) == expected
}
