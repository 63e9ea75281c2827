package com.torneren.android.app.push

import com.google.gson.annotations.SerializedName
import com.elnefen.magnumapi.network.model.config.AlertsStandardItem

/**
 * The user's subscription state for a given [AlertsStandardItem].
 *
 * @param [alertsStandardItem] the alert this subscription refers to
 * @param [subscribed] whether or not the user has opted in on receiving these notifications
 */
data class PushSubscriptionItem(
        @SerializedName("alertsStandardItem") val alertsStandardItem: AlertsStandardItem,
        @SerializedName("subscribed") var subscribed: Boolean
)
