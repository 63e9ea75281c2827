/*
 * Tests whether the input, read as a number through predicates, equals expected.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

class NumberEquals(
        private val predicates: Predicates<Any>,
        private val expected: Number
) : (Any?) -> Any? {

    /**
     * expected is converted to Double before the comparison.
     */
    override fun invoke(toProbe: Any?): Any? = predicates.asNumber(toProbe) == expected.toDouble()
}
