/*
 * Tests whether the input, read as a string, differs from expected.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

class StringNotEquals(
        private val predicates: Predicates<Any>,
        private val expected: String
) : (Any?) -> Any? {

    /**
     * A null string counts as different and gives true.
     */
    override fun invoke(toProbe: Any?): Any? = predicates.asString(toProbe) != expected
}
