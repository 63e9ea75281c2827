/*
 * Tests whether the input, read as a string, equals expected. A null string never equals the
 * non-null expected.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

class StringEqualsValueFunction(
        private val predicates: Predicates<Any>,
        private val expected: String
) : (Any?) -> Any? {

    override fun invoke(toProbe: Any?): Any? = predicates.asString(toProbe) == expected
}
