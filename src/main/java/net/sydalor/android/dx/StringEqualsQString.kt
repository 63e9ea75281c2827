/*
 * Predicate that compares the string form of the input from predicates.asString with the value
 * held by a QString literal.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.queries.Predicates

// String value equals the QString literal
class StringEqualsQString(
    private val predicates: Predicates<Any>,
    private val literal: QJson.QJsonPrimitive.QString,
) : (Any?) -> Boolean {

    override fun invoke(obj: Any?): Boolean {
        val value = predicates.asString(obj)

        // The comparison is ==, so a null string matches only when literal.value is also null.
        return value == literal.value
    }

}
