package com.torneren.android.app.push

import com.elnefen.android.hub.androidutils.miscellaneous.getLOG_TAG as getHubLogTag
import com.elnefen.magnumapi.network.model.config.AlertsStandardItem
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.utils.kotlinextensions.getLOG_TAG
import timber.log.Timber

/**
 * The [UserPushSubscriptionsManager] is meant to interact with the alerts push subscription data model
 */
class UserPushSubscriptions(
    private val localStorage: LocalStore,
    private val brazeAnalytics: BrazeAnalytics
) : UserPushSubscriptionsManager {

    /**
     * Interface defining storage for [PushSubscriptionItem]s
     */
    interface LocalStore {

        /**
         * Flag indicating changes were made to the subscriptions list from a user interacting with it
         */
        var userModifiedSubscriptions: Boolean

        /**
         * Returns the list of user selected subscriptions / alerts
         */
        fun retrievePushSubscriptions(): List<PushSubscriptionItem>

        /**
         * Persists the list of user selected subscriptions / alerts
         */
        fun savePushSubscriptions(newSubscriptionsList: List<PushSubscriptionItem>)
    }

    /**
     * Returns the currently stored push subscriptions
     */
    override val subscriptionsList: List<PushSubscriptionItem>
        get() {
            Timber.tag(getHubLogTag(this)).d("push getSubscriptionsList()")
            return synchronized(this) {
                localStorage.retrievePushSubscriptions()
            }
        }

    override var userModifiedSubscriptions: Boolean
        get() = localStorage.userModifiedSubscriptions
        set(value) {
            localStorage.userModifiedSubscriptions = value
        }

    /**
     * Updates the subscriptions in the environment storage area
     * @param newSubscriptionsList the new list of subscriptions to persist
     */
    private fun saveSubscriptions(
        newSubscriptionsList: List<PushSubscriptionItem>
    ) {
        Timber.tag(getLOG_TAG(this)).v("Updating user push subscriptions.")
        localStorage.savePushSubscriptions(newSubscriptionsList)
        syncWithBraze(newSubscriptionsList)
    }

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
    override fun updateAndSubscribeToNewItems(
        newAlertsStandardList: List<AlertsStandardItem>,
        isPushEnabled: Boolean
    ): List<PushSubscriptionItem> {
        // Setting new, valid subscriptions or crumbs from previous versions of `config.json`
        var hasUpdates = false
        // A shorter new list always means old items have to be removed
        var hasOldItemsToDelete = true

        // Local, non-persisted variable used by push enabled checks
        val newItemsAndSubscriptions =
            mutableListOf<PushSubscriptionItem>()
        val itemsToStore = mutableListOf<PushSubscriptionItem>()

        synchronized(this) {
            val currentSubscriptions = subscriptionsList
            newAlertsStandardList.forEach { newAlert ->
                val currentSubscription = findSubscription(currentSubscriptions, newAlert)
                // If no local data is found, it's not a response to something the user did
                val storedChoice = if (currentSubscription == null) {
                    hasUpdates = true
                    // Force or auto join behavior
                    newAlert.auto_join && isPushEnabled
                } else {
                    // Preserve user set preferences
                    hasUpdates = hasUpdates || (newAlert != currentSubscription.alertsStandardItem)
                    // A stored choice wins over auto_join, but disabling push globally turns every
                    // item off in the returned list without touching the stored choice.
                    currentSubscription.subscribed
                }
                val shouldSubscribe = storedChoice && isPushEnabled
                // The result follows the order of the new alerts list; old items without a match
                // are simply not copied, which is how removed alerts get dropped.
                newItemsAndSubscriptions.add(
                    PushSubscriptionItem(newAlert, shouldSubscribe)
                )
                itemsToStore.add(PushSubscriptionItem(newAlert, storedChoice))
            }

            /*
            * Check for user actions, might have items in the environment,
            * which are not part of the main list.
            * Previous versions of `config.json` might have included them,
            * but are not valid anymore
            * e.g.: Current: A,B,C New: A,B.
            */
            if (newAlertsStandardList.size >= currentSubscriptions.size) {
                // Only reached when the new list is at least as long as the stored one, e.g.
                // stored A,B,C and new A,B,D: equal size, but C is missing, so a save is still
                // needed.
                var hasMissingOldAlert = false

                val currentAlerts = currentSubscriptions
                    .map { it.alertsStandardItem }

                currentAlerts.forEach { oldAlert ->
                    val foundOld = newAlertsStandardList.find {
                        AlertsStandardItem.isSameAlert(oldAlert, it)
                    }
                    if (foundOld == null) {
                        hasMissingOldAlert = true
                    }
                }
                hasOldItemsToDelete = hasMissingOldAlert
            }

            // Saving also pushes every item to Braze, so skipping the save when nothing changed
            // avoids redundant attribute updates on each config refresh.
            if (hasUpdates || hasOldItemsToDelete) {
                saveSubscriptions(itemsToStore)
            }

            // Returned even when nothing was saved, so callers always see the push-enabled
            // adjustment applied.
            return newItemsAndSubscriptions
        }
    }

    /**
     * Iterate through all [PushSubscriptionItem]s and retrieve the [AlertsStandardItem.attribute]
     * from [PushSubscriptionItem.alertsStandardItem] and update its subscribed status individually
     * in Braze
     */
    private fun syncWithBraze(newItemsAndSubscriptions: List<PushSubscriptionItem>) =
        newItemsAndSubscriptions.mapNotNull {
            // Items without an attribute are persisted but never sent to Braze.
            val tag = it.alertsStandardItem.attribute

            if (!tag.isNullOrEmpty()) {
                it to tag
            } else {
                null
            }
        }.forEach {
            val (subscriptionItem, tagItem) = it
            brazeAnalytics.setUserPushSubscription(tagItem, subscriptionItem.subscribed)
        }

    /**
     * Re-sends the subscribed status of the stored subscriptions to Braze
     */
    override fun setPushAlertsAttributesAgain() {
        val currentSubscriptions = subscriptionsList
        Timber.tag(getHubLogTag(this)).d(
            "Retrieved user push subscriptions from " +
                "local storage. Trying to resync with Braze."
        )

        // No lock is taken here; it only reads and reports what is stored.
        syncWithBraze(currentSubscriptions)
    }

    /**
     * Updates the selection state for the current subscription if it exists
     * @param subscribe the new subscription state
     * @param item the alert whose subscription will be modified via user choice
     */
    override fun updateAlertSubscription(item: AlertsStandardItem, subscribe: Boolean) =
        synchronized(this) {
            // Get the current subscriptions and attempt to find a matching tag alert.
            val currentSubscriptions = subscriptionsList
            // The found item is an element of the loaded list, so mutating it and saving that same
            // list persists the change.
            val foundSubscription = findSubscription(currentSubscriptions, item)

            if (foundSubscription != null) {
                Timber.tag(getHubLogTag(this)).d(
                    "Updating subscription for ${item.name} to $subscribe"
                )
                // Set the value if found and save the subscription state
                foundSubscription.subscribed = subscribe
                // Nothing is saved or synced when the alert is not stored or is not a valid alert.
                saveSubscriptions(currentSubscriptions)
            }
        }

    /**
     * Updates the selection state of all given alerts that have a current subscription
     *
     * @param alertsAndShouldSubscribeBools Map of `newAlertsStandardItem` and `shouldSubscribe`
     */
    override fun updateAlertSubscriptions(alertsAndShouldSubscribeBools: Map<AlertsStandardItem, Boolean>) =
        synchronized(this) {
            // Get the current subscriptions and iterate
            val currentSubscriptions = subscriptionsList
            // Alerts with no stored match are ignored; the list is still saved and resynced to
            // Braze even when no entry matched.
            alertsAndShouldSubscribeBools.forEach { (newAlertsStandardItem, shouldSubscribe) ->
                val foundSubscription =
                    findSubscription(currentSubscriptions, newAlertsStandardItem)
                if (foundSubscription != null) {
                    // Found the user subscription. Now set the selection.
                    foundSubscription.subscribed = shouldSubscribe
                }
            }

            // Save the changes after we have set the selection value for all found subscriptions
            saveSubscriptions(currentSubscriptions)
        }

    companion object {
        /**
         * Retrieves the associated [PushSubscriptionItem] from a list that matches the given alert
         *
         * @param subscriptions the current subscriptions
         * @param newAlertsStandardItem the alert to look up
         * @return The current [AlertsStandardItem] subscription if found, null otherwise
         */
        fun findSubscription(
            subscriptions: List<PushSubscriptionItem>,
            newAlertsStandardItem: AlertsStandardItem
        ): PushSubscriptionItem? {
            // An invalid alert never matches, so it is treated as new even if an equal entry
            // exists in storage.
            if (newAlertsStandardItem.isValidAlert()) {
                subscriptions.forEach {
                    if (AlertsStandardItem.isSameAlert(newAlertsStandardItem, it.alertsStandardItem)) {
                        // The first match wins; later entries for the same alert are never
                        // updated.
                        return it
                    }
                }
            }
            return null
        }
    }
}
