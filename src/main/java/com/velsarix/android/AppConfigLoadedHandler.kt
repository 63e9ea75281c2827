/*
 * Callable adapter handing a loaded application config to the SDK's initial-load completion
 * handler.
 */
package com.velsarix.android

import com.velsarix.android.models.PNApplicationConfig

class AppConfigLoadedHandler(private val sdk: PushSDK) : (PNApplicationConfig) -> Unit {
    override fun invoke(config: PNApplicationConfig) {
        sdk.handleSDKAppConfigInitialLoadCompleted(config)
    }
}
