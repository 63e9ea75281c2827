/*
 * Timer callback reporting each interval timer advance to the SDK's subscriber-state evaluation.
 */
package com.velsarix.android

internal class SubscriberStateTimerHandler(private val sdk: PushSDK) : (IntervalTimer) -> Unit {
    override fun invoke(timer: IntervalTimer) {
        sdk.subscriberStateEvaluationTimerDidAdvance(timer)
    }
}
