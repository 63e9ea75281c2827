/*
 * Binds a push subscription item into a row with a switch that shows whether the item is
 * subscribed, plus its name and an optional description. On every setup it checks whether
 * notifications are enabled for the "new_notif_chan_general" channel. It then installs a
 * PushSwitchCheckedListener built from the holder, that flag and the item; the permission callback
 * and the subscriptions manager are exposed as internal fields for that listener. create inflates
 * the row, makes a click on the row toggle the switch, and stores the holder in the root view's
 * tag for reuse.
 */
package com.torneren.android.app.feature_settings.ui.push.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import net.sydalor.android.tr.PushSwitchCheckedListener
import com.torneren.android.app.feature_settings.databinding.RowPushAlertSwitchBinding
import com.torneren.android.app.feature_settings.ui.push.NotificationPermissionCallback
import com.torneren.android.app.push.PushSubscriptionItem
import com.torneren.android.app.push.UserPushSubscriptionsManager
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.app.utils.notification.isPushEnabled

class PushAlertSwitchViewHolder(
    internal val binding: RowPushAlertSwitchBinding,
    internal val notificationPermissionCallback: NotificationPermissionCallback,
    internal val userPushSubscriptions: UserPushSubscriptionsManager,
) {

    fun getRoot(): ViewGroup {
        return binding.root
    }

    fun setup(item: PushSubscriptionItem) {
        val context = getRoot().context
        // The check runs on each bind, so a row that is rebound after the permission changes gets
        // the current state.
        val pushPermissionGranted = isPushEnabled(context, "new_notif_chan_general")

        // The old listener is removed before isChecked is restored. Otherwise, setting the state
        // of a reused row would fire the previous item's listener as if the user had toggled it.
        binding.alertSwitch.setOnCheckedChangeListener(null)
        binding.alertSwitch.isChecked = item.subscribed

        binding.alertSwitchTitleTv.text = item.alertsStandardItem.name
        binding.alertSwitchDescriptionTv.setVisible(
            item.alertsStandardItem.description?.isNotEmpty() == true
        )
        binding.alertSwitchDescriptionTv.text = item.alertsStandardItem.description ?: ""

        // With permission the change updates the subscription, otherwise the callback asks for
        // the notification permission.
        binding.alertSwitch.setOnCheckedChangeListener(PushSwitchCheckedListener(this, pushPermissionGranted, item))
    }

    companion object {
        fun create(
            parentView: ViewGroup,
            notificationPermissionCallback: NotificationPermissionCallback,
            userPushSubscriptions: UserPushSubscriptionsManager
        ): PushAlertSwitchViewHolder {
            val binding = RowPushAlertSwitchBinding.inflate(
                LayoutInflater.from(parentView.context), parentView, false
            )
            return PushAlertSwitchViewHolder(
                binding,
                notificationPermissionCallback,
                userPushSubscriptions
            ).apply {
                // A click on the row toggles the switch
                binding.root.setOnClickListener { binding.alertSwitch.toggle() }
                // The adapter reads this tag to recover the holder when the framework passes this
                // view back as convertView.
                binding.root.tag = this
            }
        }
    }
}
