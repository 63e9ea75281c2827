package net.sydalor.android.dx

import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.queries.Predicates

// Number value equals the QDouble literal (boxed equality)
class NumberEqualsQDouble(
    private val predicates: Predicates<Any>,
    private val literal: QJson.QJsonPrimitive.QDouble,
) : (Any?) -> Boolean {

    override fun invoke(obj: Any?): Boolean {
        val number: Any? = predicates.asNumber(obj)

        // Kotlin == on Any? calls equals, so a number boxed as a different type than literal.value
        // does not match even when it is numerically equal.
        return number == literal.value
    }

}
