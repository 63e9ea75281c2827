/*
 * Holds the debug screen state. The filter selection lives in a private state flow that is
 * combined with the provider's action flow into uiState, shared eagerly on the main dispatcher.
 * Gestures and the close button set isVisible and call the show or hide callbacks the host
 * assigns. Filter clicks rewrite the selection so that ALL is selected exactly when no other
 * filter is.
 */
package com.welredor.android.debug

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import net.sydalor.android.ew.createDebugUiState

/**
 * Contains the state of the debug UI.
 */
class DebugViewModel(debugActionProvider: DebugActionProvider) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val filterState = MutableStateFlow(defaultUiState().filters)

    /**
     * uiState holds defaultUiState until both flows have emitted, because combine waits for a
     * first value from each.
     */
    val uiState = filterState.combine(debugActionProvider.debugActions) { filters, actions ->
        createDebugUiState(filters, actions)
    }
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = defaultUiState()
        )

    /**
     * Only this class changes isVisible, and it does so before calling the callback, so callbacks
     * see the new value.
     */
    var isVisible: Boolean = false
        private set

    var onShowGesture: () -> Unit = {}

    var onHideGesture: () -> Unit = {}

    // Keeps the actions that at least one selected filter accepts
    internal fun filter(
        debugActions: List<DebugAction>,
        filters: List<Pair<Filter, Boolean>>
    ): List<DebugAction> =
        debugActions.filter { debugAction ->
            filters.any { (filter, isSelected) -> isSelected && filter.instanceFilter(debugAction) }
        }

    fun onOpenGesture() {
        isVisible = true
        onShowGesture()
    }

    fun onCloseGesture() {
        isVisible = false
        onHideGesture()
    }

    fun onCloseClicked() {
        isVisible = false
        onHideGesture()
    }

    fun onFilterClicked(clickedFilter: Filter) {
        // Clicking ALL resets to the default selection; any other click toggles only the clicked
        // filter, reading the current selection from uiState.
        val newFilters = if (clickedFilter == Filter.ALL) {
            listOf(
                Filter.ALL to true,
                Filter.EVENTS to false,
                Filter.IDENTITY to false,
                Filter.TARGETING to false,
                Filter.COHORTS to false
            )
        } else {
            uiState.value.filters
                .map { (filter, isSelected) ->
                    if (filter == clickedFilter) {
                        filter to !isSelected
                    } else {
                        filter to isSelected
                    }
                }
        }
        // Example: with only EVENTS selected, clicking EVENTS turns it off, no other filter
        // remains selected, so ALL becomes true; clicking IDENTITY instead leaves two selected and
        // ALL false.
        filterState.value = newFilters
            .map { (filter, isSelected) ->
                if (filter == Filter.ALL) {
                    filter to newFilters.none { (otherFilter, otherIsSelected) -> otherFilter != Filter.ALL && otherIsSelected }
                } else {
                    filter to isSelected
                }
            }
    }

    fun onFlingDetected(velocityX: Float) {
        when {
            // Velocity above 5000 hides the screen, below -5000 shows it, and anything in between
            // is ignored.
            velocityX > FLING_Y_THRESHOLD -> {
                isVisible = false
                onHideGesture()
            }
            velocityX < -FLING_Y_THRESHOLD -> {
                isVisible = true
                onShowGesture()
            }
        }
    }

    companion object {
        private const val FLING_Y_THRESHOLD = 5000

        private fun defaultUiState() = DebugUiState(
            filters = listOf(
                Filter.ALL to true,
                Filter.EVENTS to false,
                Filter.IDENTITY to false,
                Filter.TARGETING to false,
                Filter.COHORTS to false
            ),
            debugActions = emptyList()
        )
    }
}
