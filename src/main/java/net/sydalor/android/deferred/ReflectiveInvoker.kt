/*
 * Delays a call on receiver and methodName until invoke runs. kind picks one of three helpers: 0,
 * 1, or any other value.
 */
package net.sydalor.android.deferred

import com.braze.storage.q1
import com.braze.support.ReflectionUtils
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

/**
 * Deferred call on [receiver] and [methodName]; [kind] selects which helper runs.
 */
class ReflectiveInvoker(
    val receiver: Ref.ObjectRef<*>,
    val methodName: String,
    val kind: Int
) : Function0<Any?> {

    /**
     * Sets kind to 1. methodName comes first here, and the kind 1 helper also takes methodName
     * before receiver.
     */
    constructor(methodName: String, receiver: Ref.ObjectRef<*>) : this(receiver, methodName, 1)

    override fun invoke(): Any? =
        when (kind) {
            0 -> q1.a(receiver, methodName)
            1 -> ReflectionUtils.e(methodName, receiver)
            else -> com.braze.triggers.managers.a_2.a(receiver, methodName)
        }
}
