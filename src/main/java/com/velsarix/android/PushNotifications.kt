package com.velsarix.android

import com.velsarix.android.enums.PNPermissionResponse

/**
 * Public push-permission API; the nullable properties let callers tell "unknown" apart from a real
 * false.
 */
interface PushNotifications {
    /**
     * Show the permission opt-in prompt to the user.
     */
    fun showPermissionPrompt(completion: (success: Boolean, response: PNPermissionResponse?, error: Throwable?) -> Unit)

    /**
     * Pause push notifications for the current device.
     */
    fun pause()

    /**
     * Resume push notifications for the current device.
     */
    fun resume()

    /**
     * Returns `true` if push notification functionality is paused.
     */
    val isPaused: Boolean?

    /**
     * Returns `true` if the user is subscribed to push notifications.
     */
    val isSubscribed: Boolean?

    /**
     * Whether this user is eligible to be shown the system permission prompt.
     *
     * Please read this property in conjunction with isSubscribed to display more fine-tuned opt-in prompts to your user.
     */
    val isEligibleToPrompt: Boolean?
}
