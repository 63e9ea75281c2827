/*
 * Bridges JavaScript from a displayed app message back into the SDK. Decode failures are reported
 * to the app's lifecycle callbacks and logged. Internal resize messages resize the view's layouts.
 * Decoded interactions dismiss the message, record click or close events through the controller,
 * and let the app's callback claim the interaction before the controller handles it. The
 * constructor's message is the app message on screen, and it is what every callback reports, not
 * the decoded payload.
 */
package com.velsarix.android.appmessages

import com.velsarix.android.PNHelpers
import com.velsarix.android.PushLogHolder
import com.velsarix.android.callbacks.PNAppMessageViewJavascriptInterfaceCallbacks
import com.velsarix.android.enums.PNAppMessageActionIdentifier
import com.velsarix.android.enums.PNTrackedEventAction
import com.velsarix.android.models.PNAppMessage
import com.velsarix.android.models.PNAppMessageInteraction
import com.velsarix.android.models.PNAppMessageInteractionType
import com.velsarix.android.models.PNAppMessageInternalResponse
import com.velsarix.android.models.PNTrackedEvent
import com.velsarix.android.models.ResponseSource

internal class AppMessageJavascriptHandler(private val view: AppMessageCallbacks, private val manager: AppMessageController, private val message: PNAppMessage) :
    PNAppMessageViewJavascriptInterfaceCallbacks {

    /**
     * Called when an error occurs while attempting to decode a JavascriptInterface message into a
     * [PNAppMessageInteraction] object.
     *
     * @param message String encoded message meant to be decoded into a PNAppMessageInteraction
     * response object
     * @param error Throwable error generated while decoding
     */
    override fun appMessageViewDidFailToDecodeJavascriptMessage(message: String, error: Throwable) {
        // The raw string that could not be decoded is passed to the callbacks, together with the
        // app message on screen.
        manager.sdk.appMessageLifecycleCallbacks?.onPushSDKDidFailToProcessMessage(message, this.message)
        PushLogHolder.logger.error("[k] Error encountered while attempting to " +
                "decode a JavascriptInterface message: ${error.message}. $message")
    }

    /**
     * Called when an internal message sent from the app message's JavaScript has been decoded
     * and needs to be processed by the SDK.
     *
     * @param message decoded internal response
     */
    override fun appMessageViewDidReceiveJavascriptInternalMessage(message: PNAppMessageInternalResponse) {
        // Only window resize messages are acted on, and any other source is ignored.
        when (message.source) {
            ResponseSource.WINDOW_RESIZE -> {
                PushLogHolder.logger.verbose("[${AppMessageCallbacks.TAG}] Executing processWindowResizeEvent: $message")

                // Get page height from payload.rect.height
                message.get<Double>("payload.rect.height")?.let {
                    val pixelValue = PNHelpers.dpToPx(it.toInt()).toInt()
                    view.resizeView(
                        view.rootLayout,
                        pixelValue
                    )
                }

                // Get page width from payload.rect.width
                message.get<Double>("payload.rect.width")?.let {
                    val pixelValue = PNHelpers.dpToPx(it.toInt()).toInt()
                    // Here the pixel value goes first and contentLayout second, the reverse of the
                    // height call above.
                    view.resizeView(
                        pixelValue,
                        view.contentLayout
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Called when a JavaScript message from the app message has been decoded into a
     * PNAppMessageInteraction object and needs to be processed.
     *
     * @param message decoded interaction
     */
    override fun appMessageViewDidReceiveJavascriptMessage(message: PNAppMessageInteraction) {
        PushLogHolder.logger.verbose("${message.data}")
        // Without a presenter, every interaction is dropped after logging, including page-load and
        // external ones.
        if (manager.presenter == null) {
            PushLogHolder.logger.critical("[k] No current app message listeners")
            return
        }

        // Inside this method, message is the decoded interaction, while this.message is the app
        // message on screen.
        when (message.id) {
            PNAppMessageActionIdentifier.IAM_SECONDARY,
            PNAppMessageActionIdentifier.IAM_PRIMARY -> {
                var processed = false
                // The message is dismissed before any tracking or callback, whatever the
                // interaction type.
                manager.dismissCurrentMessage(false)
                if (message.type != PNAppMessageInteractionType.CLOSE) {
                    manager.eventTracker.enqueueEvent(
                        PNTrackedEvent
                            .create(
                                manager.context,
                                PNTrackedEventAction.IAM_CLICK
                            )
                            .also { it.applyAppMessageData(this.message) }
                    )
                } else {
                    // Close tracking needs an app config, and without one no close event is
                    // recorded.
                    manager.sdk.applicationConfigProvider.settingsManager.appConfig?.let {
                        manager.trackIamCloseEvent(it, this.message)
                    }
                }
                manager.sdk.appMessageLifecycleCallbacks?.let {
                    processed = it.onPushSDKDidReceiveAppMessageInteraction(message, this.message)
                }
                // If the app's callback returns true, it takes over the action. With no callback
                // registered, processed stays false and the controller handles the interaction.
                if (!processed) {
                    manager.handleInteraction(message)
                }
            }
            PNAppMessageActionIdentifier.IAM_CLOSE -> {
                manager.dismissCurrentMessage(false)
                manager.sdk.applicationConfigProvider.settingsManager.appConfig?.let {
                    manager.trackIamCloseEvent(it, this.message)
                }
                // Unlike the primary and secondary path, the callback's return value is ignored,
                // and handleInteraction is not called for a close.
                manager.sdk.appMessageLifecycleCallbacks?.onPushSDKDidReceiveAppMessageInteraction(message, this.message)
            }
            PNAppMessageActionIdentifier.PAGE_LOAD_COMPLETED -> {
                manager.presenter?.onPageLoadCompleted()
                    ?: PushLogHolder.logger.warn("[k] PageLoadCompleted event received with no active PNAppMessageView. ${message.data}")
            }
            PNAppMessageActionIdentifier.NONE -> {
                manager.sdk.appMessageLifecycleCallbacks?.onPushSDKDidReceiveAppMessageInteraction(message, this.message)
                PushLogHolder.logger.verbose("[k] External message received: ${message.data}")
            }
        }
    }

    override fun currentAppMessage(): PNAppMessage {
        return message
    }
}
