/*
 * Keeps one map state per identifier in memory, creating it on first request from the remote
 * config and the saved category choices, and refreshing its items in a coroutine. Creating a state
 * starts an item fetch at once, and a successful fetch is handed to StateUpdateLambda along with
 * this model. updateState replaces the stored entry and then posts its identifier, so observers
 * can read the new state from statesById. State requests also arrive as EventBus events, which are
 * collected from construction on.
 */
package com.torneren.android.app.feed.views.utilitymap

import com.elnefen.android.hub.onFailure
import com.elnefen.android.hub.onSuccess
import com.torneren.android.app.application.HTVViewModel
import com.torneren.android.app.feed.views.utilitymap.mapper.MapCategoryMapper
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapCategory
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapState
import com.torneren.android.app.feed.views.utilitymap.userPreferences.UtilityMapUserPreferences
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.SingleLiveEvent
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import kotlinx.coroutines.launch
import net.sydalor.android.utilitymap2.StateUpdateLambda
import timber.log.Timber

class UtilityMapViewModel(
    dispatchers: CoroutineDispatcherProvider,
    private val getUtilityMapItems: GetUtilityMapItems,
    private val getViciniConfig: GetViciniConfig,
    private val utilityMapUserPreferences: UtilityMapUserPreferences,
    private val mapCategoryMapper: MapCategoryMapper
): HTVViewModel(dispatchers) {
    /**
     * Keyed by UtilityMapState.identifier; the shown methods only add or overwrite entries, so a
     * state lives as long as this model.
     */
    internal val statesById: HashMap<String, UtilityMapState> = HashMap()
    private val itemUpdatedEvent: SingleLiveEvent<String> = SingleLiveEvent()
    val onItemUpdatedEvent: SingleLiveEvent<String> get() = itemUpdatedEvent

    init {
        launch {
            // Each event makes sure a state exists for its fragment id; the returned state is
            // discarded, so only the creation and its first fetch matter.
            EventBus.collect(CreateStateForFragmentEvent::class) {
                getExistingStateForIdOrCreateNewOne(it.fragmentId)
            }
        }
    }

    fun updateState(newState: UtilityMapState) {
        Timber.tag(LOG_TAG).d("updateState: ${newState.mapItems}")
        // Stored before posting, so an observer reacting to the identifier already finds the new
        // state.
        statesById[newState.identifier] = newState
        itemUpdatedEvent.postValue(newState.identifier)
    }

    fun getExistingStateForIdOrCreateNewOne(identifier: String, initializationBlock: (UtilityMapState) -> UtilityMapState = { it }): UtilityMapState {
        val existingState: UtilityMapState? = statesById[identifier]
        Timber.tag(LOG_TAG).d("getExistingStateForIdOrCreateNewOne: $identifier, existingState: $existingState")
        return if (existingState != null) {
            existingState
        } else {
            // The block can adjust the fresh state before it is stored and used for the first
            // fetch; the default returns it unchanged.
            val createdState = createInitialState(identifier)
            val initialState = initializationBlock(createdState)
            statesById[identifier] = initialState
            // The first fetch passes isUpdatingContent as false and keeps the default zoomToFit of
            // true.
            fetchNewInfoForState(initialState, false)
            // Returns the stored, initialized state, the same one later calls will return.
            initialState
        }
    }

    internal fun createInitialState(identifier: String): UtilityMapState {
        val viciniConfig = getViciniConfig.execute()
        // With no config, the mapper gets a null category list and the map centre is null too.
        val categories = mapCategoryMapper.map(viciniConfig?.categories, utilityMapUserPreferences.getSavedCategoriesList())
        return UtilityMapState(
            identifier,
            emptyList(),
            categories,
            viciniConfig?.default_location,
            DEFAULT_ZOOM,
            selectedItemContentId = null
        )
    }

    fun fetchNewInfoForState(
        mapState: UtilityMapState,
        isUpdatingContent: Boolean,
        zoomToFit: Boolean = true
    ) {
        val identifier = mapState.identifier
        Timber.tag(LOG_TAG).d("fetchNewInfoForState: $identifier, isUpdatingContent: $isUpdatingContent")

        val viciniConfig = getViciniConfig.execute()
        val queryHandler = viciniConfig?.query_handler

        // Without a config or a query handler no request can be built, so the call returns
        // silently and the state keeps its current items.
        val params = if (viciniConfig == null || queryHandler == null) {
            null
        } else {
            // Only checked categories are sent, so a state with every category unchecked queries
            // with an empty list.
            GetUtilityMapItems.Params(
                queryHandler,
                mapState.categories.filter { it.checked },
                mapState.mapCenter,
                viciniConfig.sort,
                viciniConfig.radius,
                viciniConfig.max_results
            )
        }

        params ?: return

        launch {
            // Results are handled inside the coroutine; a failure is only logged and leaves the
            // stored state unchanged.
            getUtilityMapItems.execute(params)
                .onSuccess(StateUpdateLambda(this@UtilityMapViewModel, identifier, zoomToFit, isUpdatingContent))
                .onFailure {
                    Timber.tag(LOG_TAG).e("fetchNewInfoForState failed for $identifier: $it")
                }
        }
    }

    fun saveFiltersPreferences(categories: List<UtilityMapCategory>) {
        // Only states created afterwards pick up these saved categories, through
        // createInitialState; existing states keep theirs.
        utilityMapUserPreferences.saveCategoriesList(categories)
    }
}
