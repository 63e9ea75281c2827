/*
 * Compares the property at propertyPath with a JSON primitive, and the primitive's type chooses a
 * boolean, number or string conversion.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.queries.Predicates

class PropertyPrimitiveEquals(
        private val primitive: QJson.QJsonPrimitive,
        private val predicates: Predicates<Any>,
        private val propertyPath: List<String>
) : (Any?) -> Any? {

    override fun invoke(toProbe: Any?): Any? {
        // A null input returns false at once, so even a QNull primitive does not match it.
        val propertyObject = toProbe as PropertyObject<*>? ?: return false
        val property = propertyObject.getProperty_(propertyPath)

        // A QLong value is widened to Double so that it compares on the same scale as a QDouble. A
        // QNull matches only a null property, and any other primitive subtype throws
        // IllegalArgumentException.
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
