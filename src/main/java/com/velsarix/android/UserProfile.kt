package com.velsarix.android

import com.velsarix.android.enums.PNSubscriberStatus

/**
 * Public profile API; the read-only properties are nullable because they can be read before the
 * SDK exists.
 */
interface UserProfile {

    /**
     * Tracks a page view for the activity with the given name.
     * @param name the name of the activity (in snake case)
     */
    fun trackActivity(name: String)

    /**
     * Tracks a page view for the activity with the given name.
     * @param name the name of the activity (in snake case)
     * @param tags the list of taggable items that describe arbitrary data that may help match this activity to an app message
     */
    fun trackActivity(name: String, tags: List<String>)

    /**
     * Update the user profiles in the backend.
     * @param key The key as a `String` to trigger an update for. Maps to `top-level` user profile key names.
     * @param value The value for the key, for example a `String`, `Number`, `Array`, or `Map`.
     */
    fun set(key: String, value: Any)

    /**
     * Update multiple profile values on the backend.
     * @param data The data to apply to the existing profile.
     */
    fun set(data: HashMap<String, Any?>)

    /**
     * Append a value to an array on a user profile.
     * @param key The name of the profile value.
     * @param values The values to append.
     */
    fun append(key: String, values: List<Any?>)

    /**
     * Remove one or more values from an array on a user profile.
     * @param key The name of the value to remove.
     * @param values The value, or list of values, to remove from the list.
     */
    fun remove(key: String, values: List<Any?>)

    /**
     * Set the external ID for the user.
     * @param externalId Pass `null` to clear any external ID.
     */
    fun setExternalId(externalId: String?)

    /**
     * Request app data deletion.
     * Sends a deletion request and disables the SDK for this device.
     */
    fun requestUserDeletion()

    /**
     * Revert app data deletion.
     */
    @Deprecated(
        message = "`revertUserDeletion` will be removed in a future SDK update. " +
            "Use `PushSDK.PushNotifications.pause/resume` instead."
    )
    /**
     * Reverts deletion only while deletion is marked; otherwise it does nothing.
     */
    fun revertUserDeletion()

    /**
     * Returns `true` if the user has requested UDR.
     */
    val isDeleted : Boolean?

    /**
     * Returns the previously set external ID from the SDK.
     */
    val externalId: String?

    /**
     * Returns the device token from the SDK.
     */
    val token: String?

    /**
     * Returns the device subscriber status.
     */
    val subscriberStatus: PNSubscriberStatus?

    /**
     * Returns the resolved device anonymous ID from the SDK.
     */
    val anonymousId: String?

    @Deprecated(
        message = "Use `PushSDK.PushNotifications.isEligibleToPrompt` instead.",
        replaceWith = ReplaceWith("PushSDK.PushNotifications.isEligibleToPrompt")
    )
    /**
     * Kept only for compatibility and delegates to the PushNotifications property.
     */
    val isEligibleToPrompt: Boolean?

    @Deprecated(
        message = "Use `PushSDK.PushNotifications.isSubscribed` instead.",
        replaceWith = ReplaceWith("PushSDK.PushNotifications.isSubscribed")
    )
    val isSubscribed: Boolean?
}
