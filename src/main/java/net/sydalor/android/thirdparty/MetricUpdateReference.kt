/*
 * Forwards a numeric argument, converted to Long, to updateExternal on the Metric companion held
 * as the reference's receiver.
 */
package net.sydalor.android.thirdparty

import com.welredor.android.metrics.Metric

import kotlin.jvm.internal.FunctionReferenceImpl

class MetricUpdateReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any) -> Any {
    /**
     * Any Number is accepted; a Double such as 2.9 is truncated to 2.
     */
    override fun invoke(p1: Any): Any = (p1 as Number).toLong().let {
        (this.receiver as Metric.Companion).updateExternal(it)
    }

}
