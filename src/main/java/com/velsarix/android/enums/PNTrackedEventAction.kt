/*
 * Enumerates the actions a tracked event can carry, each serialized under the lowercase wire name
 * in its SerialName rather than its constant name. Three computed flags classify every action:
 * requiresSubscription, isImmediate and isPriority, each decided by an explicit list with an else
 * branch. A constant added without joining any list therefore requires a subscription, is not
 * immediate and is not priority. The flags vary independently: TOKEN_RECEIVED is exempt from
 * subscription yet immediate and priority, while IAM_NOT_SHOWN is exempt but neither immediate nor
 * priority.
 */
package com.velsarix.android.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the action of a TrackedEvent
 *
 * @property requiresSubscription Subscribers must be `SUBSCRIBED` in order for the API to accept the event
 */
@Serializable
enum class PNTrackedEventAction {
    @SerialName("error")
    ERROR,
    @SerialName("profile")
    PROFILE,
    @SerialName("profile_append")
    PROFILE_APPEND,
    @SerialName("profile_remove")
    PROFILE_REMOVE,
    @SerialName("external_id")
    EXTERNAL_ID,
    /**
     * Serialized as "udr". Changing any SerialName changes the JSON text, while renaming a
     * constant does not.
     */
    @SerialName("udr")
    USER_DELETION_REQUEST,
    @SerialName("view_page")
    VIEW_PAGE,
    @SerialName("view_screen")
    VIEW_SCREEN,
    @SerialName("view_item")
    VIEW_ITEM,
    @SerialName("save_item")
    SAVE_ITEM,
    @SerialName("add_to_cart")
    ADD_TO_CART,
    @SerialName("update_cart")
    UPDATE_CART,
    @SerialName("purchase")
    PURCHASE,
    @SerialName("iam_impression")
    IAM_IMPRESSION,
    @SerialName("iam_click")
    IAM_CLICK,
    @SerialName("iam_subscribe")
    IAM_SUBSCRIBE,
    @SerialName("iam_close")
    IAM_CLOSE,
    @SerialName("iam_not_shown")
    IAM_NOT_SHOWN,
    /**
     * The wire name is "permission_prompted", although the constant says SHOWN.
     */
    @SerialName("permission_prompted")
    PERMISSION_SHOWN,
    @SerialName("permission_accepted")
    PERMISSION_ACCEPTED,
    @SerialName("permission_dismissed")
    PERMISSION_DISMISSED,
    @SerialName("permission_denied")
    PERMISSION_DENIED,
    @SerialName("permission_changed")
    PERMISSION_CHANGED,
    /**
     * TOKEN_RECEIVED goes over the wire as "subscribed" and TOKEN_REFRESHED as
     * "subscription_change".
     */
    @SerialName("subscribed")
    TOKEN_RECEIVED,
    @SerialName("subscription_change")
    TOKEN_REFRESHED,
    @SerialName("unsubscribed")
    UNSUBSCRIBED,
    @SerialName("manual_unsubscribed")
    MANUAL_UNSUBSCRIBED,
    @SerialName("soft_unsubscribe")
    SOFT_UNSUBSCRIBE,
    @SerialName("soft_resubscribe")
    SOFT_RESUBSCRIBE,
    @SerialName("notification_impression")
    NOTIFICATION_IMPRESSION,
    @SerialName("notification_click")
    NOTIFICATION_CLICK,
    @SerialName("session_start")
    SESSION_START,
    @SerialName("session_heartbeat")
    SESSION_HEARTBEAT,
    @SerialName("la_register")
    LIVE_ACTIVITY_REGISTER,
    @SerialName("la_register_pts")
    LIVE_ACTIVITY_REGISTER_PUSH_TO_START,
    @SerialName("la_end")
    LIVE_ACTIVITY_END;

    /**
     * Subscribers must be `SUBSCRIBED` in order for the API to accept the event
     */
    val requiresSubscription: Boolean
        get() = when (this) {
            // Only the listed actions return false, so TOKEN_REFRESHED, unlike TOKEN_RECEIVED,
            // still requires SUBSCRIBED.
            ERROR,
            PERMISSION_SHOWN,
            PERMISSION_ACCEPTED,
            PERMISSION_DISMISSED,
            PERMISSION_DENIED,
            IAM_IMPRESSION,
            IAM_CLICK,
            IAM_CLOSE,
            IAM_NOT_SHOWN,
            IAM_SUBSCRIBE,
            TOKEN_RECEIVED -> false
            else -> true
        }

    /**
     * True only for the listed actions. IAM_NOT_SHOWN is the one IAM action left out, and every
     * permission action is false.
     */
    val isImmediate: Boolean
    get() {
        return when (this) {
            ERROR,
            TOKEN_RECEIVED,
            NOTIFICATION_IMPRESSION,
            NOTIFICATION_CLICK,
            USER_DELETION_REQUEST,
            MANUAL_UNSUBSCRIBED,
            IAM_IMPRESSION,
            IAM_CLICK,
            IAM_SUBSCRIBE,
            IAM_CLOSE,
            SESSION_START,
            SESSION_HEARTBEAT,
            SOFT_RESUBSCRIBE,
            SOFT_UNSUBSCRIBE,
            LIVE_ACTIVITY_REGISTER,
            LIVE_ACTIVITY_REGISTER_PUSH_TO_START,
            LIVE_ACTIVITY_END -> true
            else -> false
        }
    }

    /**
     * The following events are prioritized in the event queue for flushing.
     */
    val isPriority: Boolean
    get() {
        // This list only partly overlaps isImmediate: commerce actions such as PURCHASE are
        // priority but not immediate, and LIVE_ACTIVITY_END is immediate but not priority.
        return when (this) {
            TOKEN_RECEIVED,
            TOKEN_REFRESHED,
            IAM_SUBSCRIBE,
            SOFT_UNSUBSCRIBE,
            SOFT_RESUBSCRIBE,
            VIEW_ITEM,
            SAVE_ITEM,
            ADD_TO_CART,
            UPDATE_CART,
            PURCHASE,
            LIVE_ACTIVITY_REGISTER,
            LIVE_ACTIVITY_REGISTER_PUSH_TO_START-> true
            else -> false
        }
    }
}
