package com.velsarix.android

/**
 * Forwards each tick of the subscriber-state evaluation timer to the SDK.
 */
class SubscriberStateTimerHandler(private val sdk: PushSDK) : (PNScheduledTimer) -> Unit {
    override fun invoke(timer: PNScheduledTimer) {
        sdk.subscriberStateEvaluationTimerDidAdvance(timer)
    }
}
