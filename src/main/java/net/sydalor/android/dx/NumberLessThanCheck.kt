/*
 * Reads the input as a number and tests that it is below threshold, so 2.9 against 3.0 gives true.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

class NumberLessThanCheck(
    private val predicates: Predicates<Any?>,
    private val threshold: Double,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any = predicates.asNumber(o)?.let { it.toDouble() < threshold } ?: false
}
