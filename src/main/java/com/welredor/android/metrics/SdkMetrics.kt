package com.welredor.android.metrics

/** What the SDK reports about its run: the state it is in. */
data class SdkMetrics(val state: SdkState) {
    companion object {
        fun initial(): SdkMetrics = SdkMetrics(SdkState.Idle)
    }
}

/** The SDK's run state: idle (not started, or closed) or stopped by an error. */
sealed class SdkState {
    object Idle : SdkState()
    data class Stopped(val error: Throwable) : SdkState()
}
