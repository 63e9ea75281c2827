/*
 * Compares the property resolved at propertyPath with a JSON primitive, and the primitive's type
 * chooses the conversion.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.queries.Predicates

class ValuePrimitiveEquals(
        private val primitive: QJson.QJsonPrimitive,
        private val predicates: Predicates<Any>,
        private val propertyPath: List<String>
) : (Any?) -> Any? {
    override fun invoke(toProbe: Any?): Any? {
        // Resolution goes through predicates, so the input need not be a PropertyObject and a null
        // input is passed on.
        val property = predicates.resolveProperty(toProbe, propertyPath)

        // A QLong is widened to Double before the comparison, and a QNull matches only a null
        // property. Any other primitive type throws IllegalArgumentException.
        return when (primitive) {
            is QJson.QJsonPrimitive.QBoolean -> predicates.asBoolean(property) == primitive.value
            is QJson.QJsonPrimitive.QDouble -> predicates.asNumber(property) == primitive.value
            is QJson.QJsonPrimitive.QLong -> predicates.asNumber(property) == primitive.value.toDouble()
            is QJson.QJsonPrimitive.QString -> predicates.asString(property) == primitive.value
            is QJson.QJsonPrimitive.QNull -> property == null
            else -> throw IllegalArgumentException("invalid property type when comparing properties [$primitive]")
        }
    }

}
