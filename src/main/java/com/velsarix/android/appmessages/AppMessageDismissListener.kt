/*
 * Default dismiss behavior for an app message event: if a message is displayed, it dismisses it,
 * and when no message is stored it records a close event and reports a close interaction to the
 * app's callbacks.
 */
package com.velsarix.android.appmessages

import com.velsarix.android.models.PNAppMessageInteraction

internal interface AppMessageDismissListener {

    fun onDismiss(view: AppMessageCallbacks) {
        with(this as AppMessageEvent) {
            with(controller) {
                if (displayedMessage != null) {
                    // The flag is true only when a stored message exists, and the close tracking
                    // and callback below run only when none is stored.
                    dismissCurrentMessage(storedMessage != null)
                    if (storedMessage == null) {
                        sdk.applicationConfigProvider.settingsManager.appConfig?.let {
                            trackIamCloseEvent(it, message)
                        }
                        sdk.appMessageLifecycleCallbacks?.onPushSDKDidReceiveAppMessageInteraction(
                                PNAppMessageInteraction.createForCloseInteraction(message), message
                        )
                    }
                }
            }
        }
    }
}
