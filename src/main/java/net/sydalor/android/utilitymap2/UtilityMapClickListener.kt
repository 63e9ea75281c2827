/*
 * Routes clicks from the map screen's controls by a mode number fixed at construction: close the
 * activity, locate the user, open, close, apply or reset the category filter, or open the full map
 * activity. Every branch acts on the shared holder, mostly on its currentMapState.
 */
package net.sydalor.android.utilitymap2

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.elnefen.android.hub.androidutils.permissions.hasLocationPermissions
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewHolder
import com.torneren.android.app.utils.Navigator
import torneren.android.feature_common.R
import net.sydalor.android.et.DialogClickListener

class UtilityMapClickListener(private val holder: UtilityMapViewHolder, private val mode: Int) : View.OnClickListener{
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                holder.activity.finish()
            }
            1 -> {
                // Without permission, the first tap records the ask and fires the system request;
                // later taps show the explanatory dialog instead.
                if (holder.activity.hasLocationPermissions()) {
                    holder.updateUserLocationState(showMessage = true, animate = true)
                } else if (holder.currentMapState.locationHasBeenAsked) {
                    AlertDialog.Builder(holder.itemView.context)
                        .setTitle(R.string.utility_map_location_permission_denied_title)
                        .setMessage(R.string.utility_map_location_permission_denied_message)
                        .setCancelable(true)
                        .setPositiveButton(
                            R.string.utility_map_location_permission_denied_postive_btn,
                            DialogClickListener(holder, 1)
                        )
                        .setNegativeButton(
                            R.string.utility_map_location_permission_denied_negative_btn,
                            DialogCancelListener(0)
                        )
                        .create()
                        .show()
                } else {
                    // Set before requesting, so the next tap takes the dialog branch even if the
                    // request is dismissed.
                    holder.currentMapState.locationHasBeenAsked = true
                    holder.locationPermissionHandler.requestUserLocation()
                }
            }
            2 -> {
                holder.setFilterLayoutVisible(visible = true)
            }
            3 -> {
                holder.setFilterLayoutVisible(visible = false)
            }
            4 -> {
                // Filters are saved before the fetch, which gets the same state whose categories
                // were just edited.
                holder.setFilterLayoutVisible(visible = false)
                holder.utilityMapViewModel.saveFiltersPreferences(holder.currentMapState.categories)
                holder.utilityMapViewModel.fetchNewInfoForState(holder.currentMapState, true)
            }
            5 -> {
                // Resets each category to its starting checked value and refreshes the layout to
                // show it; no new data is fetched here.
                for (category in holder.currentMapState.categories) {
                    category.checked = category.shouldStartChecked
                }
                holder.binding.utilityMapFilterLayout.refresh()
            }
            else -> {
                // Rebuilt first so the opened activity receives a snapshot of the map as it is
                // now.
                holder.currentMapState = holder.buildCurrentMapState()
                Navigator.startUtilityMapActivity(holder.activity, holder.currentMapState, 784)
            }
        }
    }
}
