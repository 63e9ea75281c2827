/*
 * Hosts the utility map full-screen by embedding the feed's map view holder, bound to a
 * Koin-provided view model, in the activity layout. Map state travels in the intent. onCreate and
 * later new intents both go through onNewIntent, which either reuses a serialized state or asks
 * the view model for a fresh one. View model item updates rewrite the intent with the latest state
 * and rebind the holder, and the holder is recycled when the activity is destroyed.
 */
package com.torneren.android.app.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.torneren.android.app.R
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.databinding.ActivityUtilityMapBinding
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewHolder
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewModel
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapState
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class UtilityMapActivity : HTVActivity() {

    override val mobileAdhesionAdContainerId: Int
        get() {
            return R.id.ad_frag_container
        }

    lateinit var binding: ActivityUtilityMapBinding

    lateinit var utilityMapViewHolder: UtilityMapViewHolder
    val utilityMapViewModel by viewModel<UtilityMapViewModel>()

    val brazeAnalytics: BrazeAnalytics by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        binding = ActivityUtilityMapBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The holder is built against the root view and the shared view model and marked
        // full-screen, and only then attached to the layout.
        utilityMapViewHolder = UtilityMapViewHolder.create(binding.utilityMapRoot, utilityMapViewModel)
        utilityMapViewHolder.isFullscreen = true
        binding.utilityMapRoot.addView(utilityMapViewHolder.itemView)

        // Each item update goes to the view holder, as the feed's unit rebinds on it, and replaces
        // the activity intent with one carrying the new state, so a recreation sees the latest map state.
        doOnChange(utilityMapViewModel.onItemUpdatedEvent) { stringToState ->
            val state = utilityMapViewModel.getExistingStateForIdOrCreateNewOne(stringToState)
            setIntent(createIntent(this, state))
            utilityMapViewHolder.setupViewHolder(state, this)
        }

        // The launch intent goes through the same path as later ones, so a first start and a
        // relaunch bind the holder the same way.
        onNewIntent(intent)
    }

    override fun onDestroy() {
        utilityMapViewHolder.onViewRecycled()
        super.onDestroy()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Intentionally empty: the saved map state is not restored.
    }

    override fun onStart() {
        super.onStart()
        brazeAnalytics.checkedNearMeMap()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val savedState = intent.getSerializableExtra(UTILITY_MAP) as? UtilityMapState
        // A missing extra yields -1, and any id of 0 or less is treated as no selection, so for
        // example 0 becomes null.
        val idForInitialSelection = intent.getIntExtra(UTILITY_MAP_SELECTED_ID, -1).takeIf { it > 0 }

        if (savedState == null) {
            // With no saved state, a unique id is formed from the log tag and the current time in
            // milliseconds. The new state starts with the requested selection copied in.
            val newId = LOG_TAG + System.currentTimeMillis()
            val stateForIdOrCreateNewOne =
                    utilityMapViewModel.getExistingStateForIdOrCreateNewOne(newId) { it.copy(selectedItemContentId = idForInitialSelection) }
            utilityMapViewHolder.setupViewHolder(stateForIdOrCreateNewOne, this)
        } else {
            // A saved state is pushed into the view model first, so its copy matches what the
            // holder is bound to.
            utilityMapViewModel.updateState(savedState)
            utilityMapViewHolder.setupViewHolder(savedState, this)
        }
    }

    companion object {

        /**
         * Carries a whole state; a null state makes onNewIntent create a new one.
         */
        fun createIntent(context: Context, utilityMapState: UtilityMapState?): Intent =
                Intent(context, UtilityMapActivity::class.java).apply {
                    putExtra(UTILITY_MAP, utilityMapState)
                }

        /**
         * Carries only a content id to select at start; null adds no extra, so the map opens with
         * no item selected.
         */
        fun createIntent(context: Context, contentIdToFocusAtStart: Int?) =
                Intent(context, UtilityMapActivity::class.java).apply {
                    if (contentIdToFocusAtStart != null) {
                        putExtra(UTILITY_MAP_SELECTED_ID, contentIdToFocusAtStart)
                    }

                }
    }
}

/**
 * Extra keys shared by both createIntent overloads and onNewIntent.
 */
private const val UTILITY_MAP = "utility_map"
private const val UTILITY_MAP_SELECTED_ID = "utility_map_initially_selected_id"
