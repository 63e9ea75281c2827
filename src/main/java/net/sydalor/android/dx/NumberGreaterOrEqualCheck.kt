/*
 * Reads the input as a number and tests that it is at least threshold in double arithmetic;
 * non-numeric input gives false.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

class NumberGreaterOrEqualCheck(
    private val predicates: Predicates<Any?>,
    private val threshold: Double,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any = predicates.asNumber(o)?.let { it.toDouble() >= threshold } ?: false
}
