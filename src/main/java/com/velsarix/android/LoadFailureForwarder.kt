/*
 * Function object forwarding a load failure to the SDK's error handler.
 */
package com.velsarix.android

class LoadFailureForwarder(private val sdk: PushSDK) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        sdk.handleSDKLoadFailureWithError(error)
    }
}
