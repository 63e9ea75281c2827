/*
 * Handles a push alert switch toggle: with push off it reverts the switch and asks for
 * notification permission; otherwise it flags the user's subscriptions as modified and applies the
 * new checked state to the standard alert subscription.
 */
package net.sydalor.android.tr

import android.widget.CompoundButton
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.torneren.android.app.feature_settings.ui.push.adapter.PushAlertSwitchViewHolder
import com.torneren.android.app.push.PushSubscriptionItem
import timber.log.Timber

/**
 * alertEnabled is fixed at construction, so this listener keeps reverting the switch until it is
 * replaced with one built while push is on.
 */
class PushSwitchCheckedListener(
    private val holder: PushAlertSwitchViewHolder,
    private val alertEnabled: Boolean,
    private val subscriptionItem: PushSubscriptionItem
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        Timber.tag(holder.LOG_TAG).d("Push is enabled: $alertEnabled")
        if (!alertEnabled) {
            // Push is off: undo the toggle and ask for the notification permission instead
            holder.binding.alertSwitch.isChecked = false
            holder.notificationPermissionCallback.requestNotificationPermission()
        } else {
            // The modified flag is set on every toggle, even one that returns the switch to its
            // earlier state.
            holder.userPushSubscriptions.userModifiedSubscriptions = true
            holder.userPushSubscriptions.updateAlertSubscription(subscriptionItem.alertsStandardItem, isChecked)
        }
    }
}
