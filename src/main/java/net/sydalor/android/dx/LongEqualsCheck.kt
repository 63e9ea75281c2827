package net.sydalor.android.dx

import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.queries.Predicates

class LongEqualsCheck(
    private val predicates: Predicates<Any?>,
    private val longValue: QJson.QJsonPrimitive.QLong,
) : (Any?) -> Any? {
    /**
     * Equality goes through equals on the coerced number, so numeric types must match for true.
     */
    override fun invoke(o: Any?): Any = predicates.asNumber(o) == longValue.value
}
