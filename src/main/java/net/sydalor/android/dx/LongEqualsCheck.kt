package net.sydalor.android.dx

import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.queries.Predicates

class LongEqualsCheck(
    private val predicates: Predicates<Any?>,
    private val longValue: QJson.QJsonPrimitive.QLong,
) : (Any?) -> Any? {
    /**
     * The property is read as a number and compared with the literal as a double, so 5 matches 5.0.
     */
    override fun invoke(o: Any?): Any = predicates.asNumber(o) == longValue.value.toDouble()
}
