/*
 * Compares predicates.asNumber of the input with the value of the query's QDouble literal using
 * equality and returns the Boolean result.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.queries.Predicates

class DoubleEqualsCheck(
    private val predicates: Predicates<Any?>,
    private val doubleValue: QJson.QJsonPrimitive.QDouble,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any = predicates.asNumber(o) == doubleValue.value
}
