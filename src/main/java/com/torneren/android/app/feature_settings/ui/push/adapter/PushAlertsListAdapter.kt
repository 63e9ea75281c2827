/*
 * Supplies list rows from its own copy of the given subscription items, using two row kinds. Items
 * of type "weather" get the arrow row, which reports clicks to onItemClicked; all other items get
 * the switch row, which is wired to the permission callback and the subscriptions manager. getView
 * reuses convertView through the holder stored in its tag. getViewTypeCount returns 2, so the
 * framework only hands back views of the matching type.
 */
package com.torneren.android.app.feature_settings.ui.push.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.torneren.android.app.feature_settings.ui.push.NotificationPermissionCallback
import com.torneren.android.app.push.PushSubscriptionItem
import com.torneren.android.app.push.UserPushSubscriptionsManager

class PushAlertsListAdapter(
    private val notificationPermissionCallback: NotificationPermissionCallback,
    sourceList: List<PushSubscriptionItem>,
    private val userPushSubscriptionsManager: UserPushSubscriptionsManager,
    private val onItemClicked: (PushSubscriptionItem) -> Unit
) : BaseAdapter() {

    private val items: ArrayList<PushSubscriptionItem> = arrayListOf()

    init {
        // Later changes to the caller's list do not alter what the adapter shows.
        items.addAll(sourceList)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): PushSubscriptionItem {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are just positions, so they are not stable per item.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // For example, type "weather" gives 1 (arrow row), and any other type, such as "news",
        // gives 0 (switch row).
        return when (getItem(position).alertsStandardItem.type) {
            "weather" -> 1
            else -> 0
        }
    }

    override fun getViewTypeCount(): Int {
        return 2
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when (val viewType = getItemViewType(position)) {
            0 -> {
                val item = getItem(position)
                val holder = if (convertView == null) {
                    PushAlertSwitchViewHolder.create(parent,
                        notificationPermissionCallback,
                        userPushSubscriptionsManager
                    )
                } else {
                    // This cast is valid because create tags every root with its holder and
                    // convertView always has the same view type.
                    convertView.tag as PushAlertSwitchViewHolder
                }
                holder.setup(item)
                holder.getRoot()
            }
            1 -> {
                val item = getItem(position)
                val holder = if (convertView == null) {
                    PushAlertArrowViewHolder.create(parent, onItemClicked)
                } else {
                    convertView.tag as PushAlertArrowViewHolder
                }
                holder.setup(item)
                holder.getRoot()
            }
            else -> throw IllegalArgumentException("Illegal item view type: $viewType")
        }
    }
}
