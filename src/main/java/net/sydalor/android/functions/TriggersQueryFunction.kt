/*
 * A one-argument function whose kind chooses a triggers query for the stored method. Kinds 0 and 1
 * expect RunningDependencies and ask for segments or cohorts. Higher kinds pass the input, cast to
 * a list, to static helpers on TriggersProviderImpl, and inputs of the wrong type throw
 * ClassCastException.
 */
package net.sydalor.android.functions

import com.welredor.android.TriggersProviderImpl
import com.welredor.android.internal.Method
import com.welredor.android.internal.RunningDependencies

class TriggersQueryFunction(
    val kind: Int,
    val method: Method,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 ->
                (input as RunningDependencies).triggersProviderImpl.querySegments(method)

            1 ->
                (input as RunningDependencies).triggersProviderImpl.cohorts(method)

            2 ->
                TriggersProviderImpl.A(method, input as List<*>)

            // Kind 3 alone passes the input uncast, so any value, null included, reaches the
            // helper.
            3 ->
                TriggersProviderImpl.a(method, input)

            4 ->
                TriggersProviderImpl.n(method, input as List<*>)

            5 ->
                TriggersProviderImpl.o(method, input as List<*>)

            else ->
                TriggersProviderImpl.e(method, input as List<*>)
        }
    }
}
