/*
 * Handles a tap or an action on a posted notification. processIntent rebuilds the interaction from
 * the intent, lets the client claim the destination, opens the destination when the client has not
 * claimed it, and queues a tracked event. The client's answer from
 * onPushSDKDidReceiveNotificationDestination decides whether processInteractionDestination
 * launches a view intent. Events pass through sendTrackedEvent into the SDK's event manager, so
 * nothing is tracked while PushSDK has no instance. Dismissals produce no tracked event.
 */
package com.velsarix.android

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import com.velsarix.android.enums.PNNotificationActionType
import com.velsarix.android.enums.PNTrackedEventAction
import com.velsarix.android.extensions.json
import com.velsarix.android.extensions.toJsonArray
import com.velsarix.android.extensions.toJsonObject
import com.velsarix.android.models.PNNotificationInteraction
import com.velsarix.android.models.PNTrackedEvent
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

internal class PNNotificationOpenedProcessor {

    companion object {
        private val TAG = PNNotificationOpenedProcessor::class.java.simpleName

        /**
         * Copies the notification data into a new event and enqueues it; does nothing when no
         * PushSDK instance exists.
         */
        private fun sendTrackedEvent(
            context: Context, action: PNTrackedEventAction, data: HashMap<String, JsonElement>, actionId: String?,
        ) {
            PushSDK.getInstanceOrNull()?.let { sdk ->
                PushLogHolder.logger.verbose("[$TAG] Sending ${action.name} event for notification ${data["notification_id"]}")

                val event = PNTrackedEvent.create(context, action)
                for ((key, value) in data) {
                    // A value that fails conversion is skipped without aborting the other keys.
                    runCatching {
                        // String primitives and non-primitive elements such as objects and arrays
                        // are stored unchanged; numbers, booleans and JsonNull, which are
                        // non-string primitives, are re-encoded through JsonElement.serializer().
                        val jsonValue = when (value !is JsonPrimitive || value.jsonPrimitive.isString) {
                            true -> value
                            else -> when (value) {
                                is List<*> -> value.toJsonArray()
                                is Map<*, *> -> value.toJsonObject()
                                null -> JsonNull
                                else -> json.encodeToJsonElement(JsonElement.serializer(), value)
                            }
                        }
                        event.data[key] = jsonValue
                    }
                }
                // The action identifier is stored under action_id as a JSON string, replacing any
                // action_id copied from the notification data.
                actionId?.let {
                    event.data["action_id"] = when (val actionValue: Any = actionId) {
                        is List<*> -> actionValue.toJsonArray()
                        is Map<*, *> -> actionValue.toJsonObject()
                        else -> JsonPrimitive(actionId)
                    }
                }

                sdk.eventManager.enqueueEvent(event)
            }
        }

        /**
         * Does nothing if the intent does not yield a PNNotificationInteraction.
         */
        internal fun processIntent(context: Context, intent: Intent) {
            PNNotificationInteraction.Factory.fromReceivedIntent(
                context = context,
                intent = intent,
            )?.let { pnInteraction ->
                val sdk = PushSDK.getInstanceOrNull()
                val callbacks = sdk?.notificationLifecycleCallbacks
                // Declared without a value, so every branch below must assign it exactly once or
                // the code will not compile.
                val eventAction: PNTrackedEventAction?
                val hasTapCallback = runCatching {
                    // Dismiss actions never reach the client. Otherwise the client is asked only
                    // when the interaction intent carries a data URI, and a missing callback
                    // counts as unhandled. An exception from the callback is logged and also
                    // counts as unhandled, so the SDK then opens the destination itself.
                    when {
                        pnInteraction.actionIdentifier == "pn_action_dismiss" ||
                            pnInteraction.action?.type == PNNotificationActionType.DISMISS
                                -> false

                        else -> pnInteraction.intent.data?.let {
                            callbacks?.onPushSDKDidReceiveNotificationDestination(it.toString(), pnInteraction)
                        } ?: false
                    }
                }.onFailure { PushLogHolder.logger.error("[$TAG] Exception encountered in client callback: $it") }
                    .getOrDefault(false)
                if (hasTapCallback) {
                    PushLogHolder.logger.verbose("[$TAG] Notification intent handled by the client.")
                }

                // The default tap sends NOTIFICATION_CLICK directly, with no action_id, and leaves
                // eventAction null so the final send does not repeat it; custom actions set
                // eventAction instead so their event carries the action identifier.
                when (pnInteraction.actionIdentifier) {
                    "pn_action_default" -> {
                        PushLogHolder.logger.verbose("[$TAG] Processing default OPEN_URL interaction")
                        eventAction = null
                        if (hasTapCallback.not()) {
                            processInteractionDestination(pnInteraction)
                        }
                        sendTrackedEvent(
                            context = context,
                            action = PNTrackedEventAction.NOTIFICATION_CLICK,
                            data = pnInteraction.notification.data,
                            actionId = null,
                        )
                    }

                    "pn_action_dismiss" -> {
                        PushLogHolder.logger.verbose("[$TAG] Processing default DISMISS interaction")
                        eventAction = null
                    }

                    else -> {
                        val clientExtras = pnInteraction.intent.extras
                        if (clientExtras == null) {
                            PushLogHolder.logger.warn("[$TAG] Encountered intent without extras. ${pnInteraction.intent}")
                            eventAction = null
                        } else {
                            PushLogHolder.logger.verbose("[$TAG] Processing custom ${pnInteraction.type.name} interaction")

                            // API 33 needs the typed getSerializable; on both paths the as? cast
                            // turns a missing or differently typed extra into null.
                            val behaviorId = when {
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                                    clientExtras.getSerializable(
                                        "pn_click_behavior",
                                        PNNotificationActionType::class.java
                                    )
                                }

                                else -> {
                                    @Suppress("DEPRECATION")
                                    clientExtras.getSerializable("pn_click_behavior")
                                }
                            } as? PNNotificationActionType

                            if (behaviorId == null) {
                                PushLogHolder.logger.warn("[$TAG] (${pnInteraction.notification.id}) Missing action ID in custom action intent")
                                eventAction = null
                            } else {
                                val notificationManager =
                                    pnInteraction.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                                // Cancels the notification posted under collapseKey before acting,
                                // for both the dismiss and the open behavior.
                                notificationManager.cancel(pnInteraction.notification.collapseKey)

                                // Kotlin requires this when to cover every
                                // PNNotificationActionType constant for eventAction to be
                                // assigned, so a new constant needs its own branch here.
                                when (behaviorId) {
                                    PNNotificationActionType.DISMISS -> {
                                        PushLogHolder.logger.debug("[$TAG] Received custom dismiss event for notification ${pnInteraction.notification.id}")
                                        eventAction = null
                                    }

                                    PNNotificationActionType.OPEN_URL -> {
                                        eventAction = PNTrackedEventAction.NOTIFICATION_CLICK
                                        if (hasTapCallback.not()) {
                                            processInteractionDestination(pnInteraction)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Only custom OPEN_URL actions reach this send; every other path leaves
                // eventAction null.
                eventAction?.let {
                    sendTrackedEvent(
                        context = context,
                        action = eventAction,
                        data = pnInteraction.notification.data,
                        actionId = pnInteraction.actionIdentifier,
                    )
                }
            }
        }

        @JvmStatic
        fun processInteractionDestination(pnInteraction: PNNotificationInteraction) {
            PushLogHolder.logger.verbose("[$TAG] Activating intent for: ${pnInteraction.intent}")

            val context = pnInteraction.context

            val intent = Intent(Intent.ACTION_VIEW, pnInteraction.intent.data)
            // NEW_TASK allows starting from a context that is not an Activity; SINGLE_TOP with
            // CLEAR_TOP reuses an existing instance of the target activity instead of stacking a
            // copy on top of it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP

            try {
                // Launches only when some activity resolves the URI and returns once it has
                // started; an unresolved URI and a thrown exception both fall through to the
                // warning below.
                intent.takeIf { it.resolveActivity(context.packageManager) != null }?.let {
                    context.startActivity(it)
                    return
                }
            } catch (error: Exception) {
                PushLogHolder.logger.error(error.stackTraceToString())
            }
            PushLogHolder.logger.warn("ActivityNotFound - Notification action ${pnInteraction.notification.id} not found")
        }
    }
}
