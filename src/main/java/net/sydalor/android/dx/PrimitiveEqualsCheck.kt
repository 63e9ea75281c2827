/*
 * Compares the input with a query literal, choosing the conversion by the literal's kind: the
 * string, number or boolean form from predicates, or a plain null test.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.queries.Predicates

class PrimitiveEqualsCheck(
    private val primitive: QJson.QJsonPrimitive,
    private val predicates: Predicates<Any?>,
) : (Any?) -> Any? {
    /**
     * Long literals are widened to Double to meet asNumber's result as double literals do, and a
     * QNull literal matches only an input that is itself null.
     */
    override fun invoke(o: Any?): Any = when (primitive) {
        is QJson.QJsonPrimitive.QString ->
            predicates.asString(o) == primitive.value
        is QJson.QJsonPrimitive.QDouble ->
            predicates.asNumber(o) == primitive.value
        is QJson.QJsonPrimitive.QLong ->
            predicates.asNumber(o) == primitive.value.toDouble()
        is QJson.QJsonPrimitive.QBoolean ->
            predicates.asBoolean(o) == primitive.value
        is QJson.QJsonPrimitive.QNull ->
            o == null
    }
}
