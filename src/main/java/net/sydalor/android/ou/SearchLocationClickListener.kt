/*
 * Serves as one click listener for several search-location controls, dispatching on its action
 * code: 0 goes back, 1 requests the current location, 2 selects it, any other searches the typed
 * query.
 */
package net.sydalor.android.ou

import android.view.View
import com.torneren.android.feature_search_location.ui.SearchLocationActivity

class SearchLocationClickListener(
    private val activity: SearchLocationActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> {
                activity.locationHelper.value.requestCurrentLocation(
                    activity.viewModel.locationGetterCallback
                )
            }
            2 -> activity.viewModel.selectCurrentLocation()
            else -> {
                // The query is read at click time, so the search uses whatever text the search
                // view holds when tapped.
                activity.viewModel.searchLocation(activity.binding.searchView.query.toString())
            }
        }
    }
}
