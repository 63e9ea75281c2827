/*
 * Converts the input with predicates.asBoolean and returns whether the result equals the boolean
 * held in the query's QBoolean literal.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.queries.Predicates

class BooleanEqualsCheck(
    private val predicates: Predicates<Any?>,
    private val boolValue: QJson.QJsonPrimitive.QBoolean,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any = predicates.asBoolean(o) == boolValue.value
}
