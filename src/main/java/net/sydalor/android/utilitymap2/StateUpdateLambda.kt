/*
 * Used as a callback, merges a loaded items list into the view model's state for stateKey and
 * hands the copy to updateState.
 */
package net.sydalor.android.utilitymap2

import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewModel
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItemsList

class StateUpdateLambda(
    private val viewModel: UtilityMapViewModel,
    private val stateKey: String,
    private val includeDefaultLocation: Boolean,
    private val forceUpdate: Boolean
) : (UtilityMapItemsList) -> Unit {

    override fun invoke(result: UtilityMapItemsList) {
        // Falls back to a fresh state when none is stored for this key yet
        val currentState =
            viewModel.statesById[stateKey] ?: viewModel.createInitialState(stateKey)
        // zoomToFit and isUpdatingContent come from constructor flags, showDefaultLocation from
        // the result; copy keeps every other field.
        val newState = currentState.copy(
            mapItems = result.utilityMapItemsList,
            showDefaultLocation = result.isDefaultLocation,
            zoomToFit = includeDefaultLocation,
            isUpdatingContent = forceUpdate
        )
        viewModel.updateState(newState)
    }
}
