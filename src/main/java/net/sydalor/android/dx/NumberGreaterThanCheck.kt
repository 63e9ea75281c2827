/*
 * Reads the input as a number and tests that it exceeds threshold, so 3 against 3.0 gives false.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

class NumberGreaterThanCheck(
    private val predicates: Predicates<Any?>,
    private val threshold: Double,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any = predicates.asNumber(o)?.let { it.toDouble() > threshold } ?: false
}
