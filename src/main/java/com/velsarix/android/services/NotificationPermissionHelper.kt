/*
 * Keeps the cached notification authorization status and the subscriber status in step with what
 * the system reports. checkPermissionMismatch reads the live status as 0 for granted or -1 for
 * denied and compares it with the cached integer. On a difference it calls syncSubscriberStatus,
 * which maps the current subscriber status and the new status to a tracked event. That event goes
 * to onPermissionResult on the main thread, which stores the token and status, fires the change
 * callback, queues the event and exits on denial.
 */
package com.velsarix.android.services

import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.velsarix.android.PNHelpers
import com.velsarix.android.PushLogHolder
import com.velsarix.android.PushSDK
import com.velsarix.android.enums.PNExitReason
import com.velsarix.android.enums.PNPermissionResponse
import com.velsarix.android.enums.PNSettingsKey
import com.velsarix.android.enums.PNSubscriberStatus
import com.velsarix.android.enums.PNTrackedEventAction
import com.velsarix.android.models.PNTrackedEvent

object NotificationPermissionHelper {
    /**
     * Records a permission outcome: an error is logged but processing continues, and a null token
     * leaves the stored token unchanged.
     */
    fun onPermissionResult(
        sdk: PushSDK,
        newAuthorizationStatus: Int,
        event: PNTrackedEvent,
        deviceToken: String?,
        e: Throwable?,
    ) {
        if (e != null) {
            PushLogHolder.logger.warn("[g] ${e.localizedMessage}")
        }

        if (deviceToken != null) {
            sdk.settings.store.put(PNSettingsKey.TOKEN.key, deviceToken)
        }

        val oldAuthorizationStatus = sdk.settings.store.getInt(PNSettingsKey.AUTHORIZATION_STATUS.key)

        // A missing cached status counts as a change, so the first result for an install always
        // reaches the callback.
        if (oldAuthorizationStatus == null || oldAuthorizationStatus != newAuthorizationStatus) {
            sdk.internalPermissionLifecycleCallbacks
                ?.onPushSDKDidReceivePermissionStatusChange(PNPermissionResponse.from(newAuthorizationStatus))
        }

        sdk.settings.setDismissed(false)
        // The status is written only after the comparison above, so the callback check sees the
        // old value.
        sdk.settings.store.put(PNSettingsKey.AUTHORIZATION_STATUS.key, newAuthorizationStatus)

        sdk.eventManager.enqueueEvent(event)

        // -1 is the denied value, so a denial also calls handleExitWithReason with
        // PERMISSIONS_DENIED, after the event is already queued.
        if (newAuthorizationStatus == -1) {
            sdk.handleExitWithReason(PNExitReason.PERMISSIONS_DENIED)
        }
    }

    fun checkPermissionMismatch(sdk: PushSDK) {
        val notificationsEnabled = NotificationManagerCompat.from(sdk.applicationContext).areNotificationsEnabled()
        val pruUdrEnabled = sdk.settings.isUdrEnabled
        // 0 means granted, -1 denied
        val newAuthorizationStatus = when {
            // An enabled isUdrEnabled setting forces denied whatever the system state is.
            pruUdrEnabled -> -1
            // POST_NOTIFICATIONS is a runtime permission from API 33. Below that, the system
            // notification setting decides granted (0) or denied (-1).
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> ContextCompat.checkSelfPermission(
                sdk.applicationContext,
                "android.permission.POST_NOTIFICATIONS",
            )
            else -> if (notificationsEnabled) 0 else -1
        }

        val cachedAuthorizationStatus = sdk.settings.store.getInt(PNSettingsKey.AUTHORIZATION_STATUS.key)

        if (cachedAuthorizationStatus == null || newAuthorizationStatus != cachedAuthorizationStatus) {
            val newStatusStr = if (newAuthorizationStatus == 0) "granted" else if (newAuthorizationStatus == -1) "denied" else "default"
            val cachedStatusStr = if (cachedAuthorizationStatus == null) "default" else if (cachedAuthorizationStatus == 0) "granted" else if (cachedAuthorizationStatus == -1) "denied" else "default"
            // Does nothing when no status is stored and the system says denied, while a stored
            // null with system 0 still syncs.
            if (newAuthorizationStatus != -1 || cachedAuthorizationStatus != null) {
                PushLogHolder.logger.debug("[g] Found permissions mismatch. system: $newStatusStr != cached: $cachedStatusStr")
                syncSubscriberStatus(sdk)
            }
        }
    }

    /**
     * Recomputes the status the same way as checkPermissionMismatch, so both must change together
     * if the rule for granted or denied changes.
     */
    fun syncSubscriberStatus(sdk: PushSDK) {
        val context = sdk.applicationContext
        val pruUdrEnabled = sdk.settings.isUdrEnabled
        val newAuthorizationStatus = when {
            pruUdrEnabled -> -1
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> ContextCompat.checkSelfPermission(
                sdk.applicationContext,
                "android.permission.POST_NOTIFICATIONS",
            )
            else -> if (NotificationManagerCompat.from(context).areNotificationsEnabled()) 0 else -1
        }
        val currentSubscriberStatus = sdk.settings.subscriberStatus

        // A subscribed user whose status turns -1 becomes DENIED with a manual-unsubscribe event,
        // and any other non-granted value gives NOT_DETERMINED. DENIED, DISMISSED and
        // NOT_DETERMINED move to SUBSCRIBED only on 0, and every other pair yields no event.
        val (event, newStatus) = when (currentSubscriberStatus) {
            PNSubscriberStatus.SUBSCRIBED -> {
                when (newAuthorizationStatus) {
                    0 -> null to null
                    -1 -> {
                        PNTrackedEvent.create(context, PNTrackedEventAction.MANUAL_UNSUBSCRIBED) to PNSubscriberStatus.DENIED
                    }

                    else -> {
                        PNTrackedEvent.create(context, PNTrackedEventAction.UNSUBSCRIBED) to PNSubscriberStatus.NOT_DETERMINED
                    }
                }
            }

            PNSubscriberStatus.DENIED, PNSubscriberStatus.DISMISSED -> {
                when (newAuthorizationStatus) {
                    0 -> PNTrackedEvent.create(context, PNTrackedEventAction.TOKEN_RECEIVED) to PNSubscriberStatus.SUBSCRIBED
                    else -> null to null
                }
            }

            PNSubscriberStatus.NOT_DETERMINED -> {
                when (newAuthorizationStatus) {
                    0 -> PNTrackedEvent.create(context, PNTrackedEventAction.TOKEN_RECEIVED) to PNSubscriberStatus.SUBSCRIBED
                    else -> null to null
                }
            }
        }

        // The table sets event and status together, so when there is no transition there is no
        // callback and nothing is stored.
        if (newStatus != null && event != null) {
            // The change is applied on the main thread
            PNHelpers.runOnMainThread {
                onPermissionResult(sdk, newAuthorizationStatus, event, null, null)
            }
        }
    }
}
