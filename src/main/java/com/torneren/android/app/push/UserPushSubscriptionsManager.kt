package com.torneren.android.app.push

import com.elnefen.magnumapi.network.model.config.AlertsStandardItem

/**
 * Interface defining how to interact with the [UserPushSubscriptions] with [AlertsStandardItem]s data model
 *
 */
interface UserPushSubscriptionsManager {

    /**
     * Returns the currently stored push subscriptions
     */
    val subscriptionsList: List<PushSubscriptionItem>

    /**
     * Flag indicating changes were made to the subscriptions list from a user interacting with it
     */
    var userModifiedSubscriptions: Boolean

    /**
     * Re-sends the subscribed status of the stored subscriptions to Braze
     */
    fun setPushAlertsAttributesAgain()

    /**
     * Updates the selection state for the current subscription if it exists
     * @param subscribe the new subscription state
     * @param item the alert whose subscription will be modified via user choice
     */
    fun updateAlertSubscription(item: AlertsStandardItem, subscribe: Boolean)

    /**
     * Updates the selection state of all given alerts that have a current subscription
     *
     * @param alertsAndShouldSubscribeBools Map of `newAlertsStandardItem` and `shouldSubscribe`
     */
    fun updateAlertSubscriptions(alertsAndShouldSubscribeBools: Map<AlertsStandardItem, Boolean>)

    /**
     * Checks if the alert's [PushSubscriptionItem] data model is available in our persisted data,
     * and sets the user's push notifications subscriptions to what setup as follows...
     *
     * 1. Set the items whose user-customized subscription are preserved
     * 2. Ensures user data is preserved when changes to alerts' `auto_join` happen
     * 3. Ensures old items, that are no longer available, are removed from our subscriptions list
     *    including other user preferences that may have been set
     *
     * @param newAlertsStandardList the new [AlertsStandardItem] list
     * @param isPushEnabled `true` if push notifications are globally enabled by the user,
     *      `false` otherwise
     */
    fun updateAndSubscribeToNewItems(
        newAlertsStandardList: List<AlertsStandardItem>,
        isPushEnabled: Boolean
    ): List<PushSubscriptionItem>
}
