/*
 * Compares the input's string form with the value held in a QString literal, case-sensitively, and
 * returns the Boolean outcome.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.queries.Predicates

class StringLiteralEqualsCheck(
    private val predicates: Predicates<Any?>,
    private val stringValue: QJson.QJsonPrimitive.QString,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any = predicates.asString(o) == stringValue.value
}
