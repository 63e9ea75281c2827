/*
 * Tests an array-like input for an element whose string form equals value, via
 * predicates.arrayExists with a StringEqualsCheck.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.unchecked
import com.welredor.queryengine.queries.Predicates

class ArrayContainsStringCheck(
    private val predicates: Predicates<Any?>,
    private val value: String,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any {
        // A null input gives false before arrayExists is called.
        if (o == null) return false
        return predicates.arrayExists(o, StringEqualsCheck(predicates, value).unchecked())
    }
}
