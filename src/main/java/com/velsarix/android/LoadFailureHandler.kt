/*
 * Callable adapter passing any load error to the SDK's failure handler.
 */
package com.velsarix.android

class LoadFailureHandler(private val sdk: PushSDK) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        sdk.handleSDKLoadFailureWithError(e)
    }
}
