/*
 * Tests whether the input, read as a string, equals expected.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

class StringEqualsFunction(
        private val predicates: Predicates<Any>,
        private val expected: String
) : (Any?) -> Any? {

    /**
     * A null string gives false.
     */
    override fun invoke(toProbe: Any?): Any? = predicates.asString(toProbe)?.let { it == expected } ?: false
}
