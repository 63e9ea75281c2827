package com.velsarix.android.models

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.messaging.RemoteMessage
import com.velsarix.android.PushLogHolder
import com.velsarix.android.PushSDK
import com.velsarix.android.enums.PNNotificationClickType

/**
 * Represents the interaction that happened with a particular notification, such as
 * viewing the notification itself, or activating one of its associated actions.
 *
 * @property [context] The context in which the interaction was received.
 * @property [intent] The associated intent dispatched when the notification interaction occurred.
 * @property [actionIdentifier] The identifier of the action the interaction occurred with.
 * @property [type] The type of activity on the notification.
 * @property [notification] The associated notification.
 * @property [receivedState] The name of the app process lifecycle state when the interaction
 * was received.
 */
class PNNotificationInteraction private constructor(
    val context: Context,
    val intent: Intent,
    val actionIdentifier: String,
    val type: PNNotificationClickType,
    val notification: PNNotification,
    val receivedState: String
) {
    /**
     * Null when no action on the notification has this identifier; the first match wins if
     * identifiers repeat.
     */
    val action: PNNotificationAction?
        get() = notification.actions.firstOrNull { it.identifier == actionIdentifier }

    fun toSimpleObject(): Map<String, Any?> = hashMapOf(
        "type" to type.name.uppercase(),
        "actionIdentifier" to actionIdentifier,
        "notification" to notification.toSimpleObject(),
        "action" to action?.toSimpleObject()
    )

    companion object Factory {

        private val TAG = PNNotificationInteraction::class.java.simpleName

        /**
         * Create a [PNNotificationInteraction] from an [Intent], this is useful for
         * determining what [PNNotification] a received intent relates to, and thus on what notification
         * a user action was taken.
         * @param [context] The context in which the notification relates.
         * @param [intent] Any associated [Intent] that has been dispatched.
         * @return [PNNotificationInteraction] The interaction described by the intent.
         */
        fun fromReceivedIntent(context: Context, intent: Intent): PNNotificationInteraction? {
            val action = intent.getStringExtra("pn_action") ?: run {
                PushLogHolder.logger.warn("[$TAG] Action field not found on intent: $intent")
                return null
            }

            // The message is read as a Parcelable and cast, so a missing extra or one of another
            // type both end here as null.
            val messageData = intent.getParcelableExtra<Parcelable>("pn_message") as? RemoteMessage ?: run {
                PushLogHolder.logger.warn("[$TAG] Message data not found on intent: $intent")
                return null
            }

            // ignoring likely 3rd party messages
            if (!PNNotification.isPNNotificationPayload(messageData.data)) {
                return null
            }

            // With no SDK instance there is nothing to rebuild the notification against, so no
            // interaction is returned.
            val sdk = PushSDK.getInstanceOrNull() ?: return null

            val notification = PNNotification.fromRemoteMessage(context, messageData, sdk) ?: run {
                PushLogHolder.logger.warn("[$TAG] Unable to reconstruct original notification from intent: $intent")
                return null
            }
            val intentAction = intent.action
            // Any intent action other than the default and dismiss values counts as a custom
            // action, including a null action.
            val type = when (intentAction) {
                "pn_action_default" -> {
                    PNNotificationClickType.DEFAULT_ACTION
                }
                "pn_action_dismiss" -> {
                    PNNotificationClickType.DISMISS_ACTION
                }
                else -> {
                    PNNotificationClickType.CUSTOM_ACTION
                }
            }
            // The lifecycle state name is taken when the intent is handled, so it reflects the app
            // state at the moment of interaction.
            val processState = ProcessLifecycleOwner.get().lifecycle.currentState.name

            return PNNotificationInteraction(context, intent, action, type, notification, processState)
        }
    }
}
