/*
 * Every call goes through PushSDK's static entry points: pause and resume flip one stored
 * soft-unsubscribe flag and track an event, while the read-only properties read the current
 * instance's settings and give null when there is none.
 */
package com.velsarix.android

import com.velsarix.android.enums.PNPermissionResponse
import com.velsarix.android.enums.PNSettingsKey
import com.velsarix.android.enums.PNSubscriberStatus
import com.velsarix.android.enums.PNTrackedEventAction

/**
 * PushSDK.PushNotifications: the permission prompt and the soft pause of a subscription. The
 * values read as null until setConfiguration has created the SDK.
 */
internal class PushNotificationsImpl : PushNotifications {
    override fun showPermissionPrompt(completion: (success: Boolean, response: PNPermissionResponse?, error: Throwable?) -> Unit) {
        // A null grant from the prompt is passed on as false.
        PushSDK.showNativeNotificationPermissionPrompt { granted, response, error ->
            completion(granted ?: false, response, error)
        }
    }

    override fun pause() = setPaused(true, PNTrackedEventAction.SOFT_UNSUBSCRIBE)

    override fun resume() = setPaused(false, PNTrackedEventAction.SOFT_RESUBSCRIBE)

    private fun setPaused(paused: Boolean, action: PNTrackedEventAction) {
        PushSDK.executeWhenConfiguredIfEnabled { sdk ->
            if (sdk.settings.store.getBoolean(PNSettingsKey.SOFT_UNSUBSCRIBE_STATUS.key) == paused) return@executeWhenConfiguredIfEnabled
            sdk.settings.store.put(PNSettingsKey.SOFT_UNSUBSCRIBE_STATUS.key, paused)
            sdk.eventManager.trackEvent(action)
        }
    }

    override val isPaused: Boolean?
        get() = PushSDK.getInstanceOrNull()?.settings?.store?.getBoolean(PNSettingsKey.SOFT_UNSUBSCRIBE_STATUS.key)

    override val isSubscribed: Boolean?
        get() = PushSDK.getInstanceOrNull()?.settings?.isSubscribed

    override val isEligibleToPrompt: Boolean?
        get() = PushSDK.getInstanceOrNull()?.settings?.let {
            // Eligible only when isUdrEnabled is false and the subscriber status is still
            // NOT_DETERMINED.
            !it.isUdrEnabled && it.subscriberStatus == PNSubscriberStatus.NOT_DETERMINED
        }
}
