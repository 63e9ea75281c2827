/*
 * Drives a screen for picking a location. Text typed or submitted in the search view goes to
 * SearchLocationViewModel, and the view model's state stream is drawn by switching which views are
 * visible. A separate event stream closes the screen or shows location errors. Two
 * LocationsListAdapter instances, one for search results and one for recent locations, send taps
 * back to the view model as a zip. Permission requests park one callback until the
 * PermissionsActivity flow reports back, then clear it. binding must be inflated in onCreate
 * before observers are registered, because every handler writes through it.
 */
package com.torneren.android.feature_search_location.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SearchView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnefen.android.hub.androidutils.permissions.hasLocationPermissions
import com.torneren.android.app.application.permissions.PermissionsActivity
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.app.utils.location.LocationPermissionRequester
import com.torneren.android.app.utils.location.LocationGetter
import com.torneren.android.app.utils.location.getErrorMessageResId
import com.torneren.android.feature_search_location.databinding.ActivitySearchLocationBinding
import com.torneren.android.feature_search_location.domain.model.ZipAndFormattedNameLocation
import com.torneren.android.feature_search_location.presentation.SearchLocationEvent
import com.torneren.android.feature_search_location.presentation.SearchLocationViewModel
import com.torneren.android.feature_search_location.presentation.SearchLocationViewState
import com.torneren.android.feature_search_location.presentation.SearchLocationViewState.FullScreenLoading
import com.torneren.android.feature_search_location.presentation.SearchLocationViewState.ListLoading
import com.torneren.android.feature_search_location.presentation.SearchLocationViewState.ShowCurrentAndRecentLocations
import com.torneren.android.feature_search_location.presentation.SearchLocationViewState.ShowEmptyListMessage
import com.torneren.android.feature_search_location.presentation.SearchLocationViewState.ShowFailureMessage
import com.torneren.android.feature_search_location.presentation.SearchLocationViewState.ShowSearchedLocationList
import com.torneren.android.feature_search_location.ui.list.LocationsListAdapter
import com.torneren.android.feature_search_location.utils.SearchLocationGetter
import net.sydalor.android.ou.SearchLocationClickListener
import torneren.android.feature_common.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchLocationActivity : PermissionsActivity(), LocationPermissionRequester,
    SearchView.OnQueryTextListener {
    companion object {
        /**
         * Only entry point shown for this screen; the intent carries no extras.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, SearchLocationActivity::class.java)
    }

    lateinit var binding: ActivitySearchLocationBinding
    /**
     * Resolved lazily from Koin on first access, so it is first used in onCreate when the
     * observers are registered.
     */
    val viewModel by viewModel<SearchLocationViewModel>()
    /**
     * The two adapters differ only in the boolean flag; both route taps to onLocationItemClick, so
     * selecting from either list goes through the same path.
     */
    private val locationsAdapter = LocationsListAdapter(false, ::onLocationItemClick)
    private val recentLocationsAdapter = LocationsListAdapter(true, ::onLocationItemClick)

    /**
     * Built on first access only and bound to this activity instance.
     */
    val locationHelper: Lazy<LocationGetter> = lazy { SearchLocationGetter(this) }

    /**
     * Holds at most one pending callback; a second askForLocationPermission before the first
     * finishes replaces the earlier callback, which is then never invoked.
     */
    private var permissionResultCallback: ((hasLocationPermission: Boolean) -> Unit)? = null

    //<editor-fold desc="Private methods">
    internal fun handleEvents(event: SearchLocationEvent) {
        when (event) {
            is SearchLocationEvent.CloseActivity -> {
                finish()
            }

            is SearchLocationEvent.ShowLocationErrorMessage -> {
                val errorType = event.errorType
                // These are cleared here because FullScreenLoading shows them without calling
                // hideAllViews, so no other path hides them before the dialog appears.
                binding.progressBar.visibility = View.GONE
                binding.loadingFadeBackground.visibility = View.GONE
                AlertDialog.Builder(this@SearchLocationActivity)
                    .setMessage(getErrorMessageResId(errorType))
                    .setCancelable(true)
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog.cancel()
                    }
                    .create()
                    .show()
            }
        }
    }

    internal fun onLocationItemClick(location: ZipAndFormattedNameLocation) {
        // Only the zip is forwarded; the formatted name is used just for display.
        viewModel.selectZip(location.zip)
    }

    internal fun onViewStateChanged(state: SearchLocationViewState) {
        // Every branch except FullScreenLoading starts from hideAllViews, so only the new state's
        // views stay visible; FullScreenLoading instead lays the fade and progress bar over
        // whatever is already on screen.
        when (state) {
            is ShowEmptyListMessage -> {
                hideAllViews()
                // Clearing the adapter keeps old results from reappearing when the results list is
                // shown again.
                locationsAdapter.updateList(emptyList())
                binding.noLocationFoundMessageTV.visibility = View.VISIBLE
            }
            is ShowSearchedLocationList -> {
                hideAllViews()
                locationsAdapter.updateList(state.data)
                binding.locationsRecyclerView.visibility = View.VISIBLE
                // For a result list of 3 items this announces "3 results available", so screen
                // reader users hear the count without the list taking focus.
                binding.locationsRecyclerView.announceForAccessibility("${state.data.size} results available")
            }
            is ListLoading -> {
                hideAllViews()
                binding.progressBar.visibility = View.VISIBLE
            }
            is FullScreenLoading -> {
                binding.loadingFadeBackground.visibility = View.VISIBLE
                binding.progressBar.visibility = View.VISIBLE
            }
            is ShowFailureMessage -> {
                val isTimeOut = state.isTimeOut
                hideAllViews()

                // Both error views retry the current query when tapped; only the shown message
                // depends on isTimeOut.
                if (isTimeOut) {
                    binding.searchLocationErrorTimeoutView.visibility = View.VISIBLE
                } else {
                    binding.searchLocationErrorView.visibility = View.VISIBLE
                }
            }
            is ShowCurrentAndRecentLocations -> {
                val currentLocation = state.currentLocation
                val recentZipLocations = state.recentZipLocations
                hideAllViews()

                // With no current location name, the use-my-location button takes the place of the
                // current-location row.
                if (currentLocation.isNullOrEmpty()) {
                    binding.useMyLocationMessageButton.visibility = View.VISIBLE
                } else {
                    // present the current location to the UI
                    binding.recentLocationTextView.text = currentLocation
                    binding.currentLocationLayout.visibility = View.VISIBLE
                }

                // When recents are null or empty, the section stays hidden from hideAllViews and
                // the adapter keeps its previous contents.
                if (!recentZipLocations.isNullOrEmpty()) {
                    recentLocationsAdapter.updateList(recentZipLocations)
                    binding.recentsLocationLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun askForLocationPermission(onResult: (hasLocationPermission: Boolean) -> Unit) {
        permissionResultCallback = onResult
        // The outcome is delivered later to onLocationPermissionRequestFinished, not returned
        // here.
        askForLocationPermissionsWithRationaleIfNeeded(85, false)
    }

    override fun onLocationPermissionRequestFinished(requestCode: Int) {
        // The request code is ignored and the permission state is read fresh, so the callback gets
        // the current grant status.
        val hasLocationPermissions = hasLocationPermissions()
        permissionResultCallback?.invoke(hasLocationPermissions)
        // Clearing after the call makes each stored callback fire at most once.
        permissionResultCallback = null
    }

    /**
     * Any view added for a new state must also be reset here, or it will stay visible after later
     * state changes.
     */
    private fun hideAllViews() {
        binding.progressBar.visibility = View.GONE
        binding.loadingFadeBackground.visibility = View.GONE
        binding.useMyLocationMessageButton.visibility = View.GONE
        binding.currentLocationLayout.visibility = View.GONE
        binding.recentsLocationLayout.visibility = View.GONE
        binding.locationsRecyclerView.visibility = View.GONE
        binding.noLocationFoundMessageTV.visibility = View.GONE
        binding.searchLocationErrorTimeoutView.visibility = View.GONE
        binding.searchLocationErrorView.visibility = View.GONE
    }
    //</editor-fold>

    //<editor-fold desc="Overridden methods">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must happen before any listener or observer below, since all of them reach views through
        // binding.
        binding = ActivitySearchLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleTopAndBottomInsets(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Click handling for this button and the current-location row lives in
        // SearchLocationClickListener, told apart by the integer argument.
        binding.useMyLocationMessageButton.setOnClickListener(SearchLocationClickListener(this, 1))

        binding.currentLocationLayout.setOnClickListener(SearchLocationClickListener(this, 2))

        // Retry reads the search view's current text, so it repeats whatever query is typed now.
        binding.searchLocationErrorTimeoutView.setOnClickListener {
            viewModel.searchLocation(binding.searchView.query.toString())
        }

        binding.searchLocationErrorView.setOnClickListener {
            viewModel.searchLocation(binding.searchView.query.toString())
        }

        // init the recent locations recycler view (it is always the same object from now on)
        binding.recentsLocationRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@SearchLocationActivity)
            adapter = recentLocationsAdapter
        }

        // getDrawable can return null; the let below then skips setDrawable and
        // DividerItemDecoration keeps its default divider.
        val drawable =
            ContextCompat.getDrawable(
                this,
                com.torneren.android.feature_search_location.R.drawable.location_list_item_divider
            )
        val dividerItemDecoration =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
                drawable?.let {
                    setDrawable(it)
                }
            }

        binding.locationsRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@SearchLocationActivity)
            addItemDecoration(dividerItemDecoration)
            // With no item animator, replacing the list on each query change happens without item
            // animations.
            itemAnimator = null
            adapter = locationsAdapter
        }

        binding.searchView.setOnQueryTextListener(this)

        // Registered only after the views and adapters are set up, because both handlers update
        // them straight away.
        doOnChange(viewModel.viewState, ::onViewStateChanged)
        doOnChange(viewModel.events, ::handleEvents)

        // get the current location and the last known locations in order to present them to the UI
        viewModel.showCurrentAndRecentLocations()
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Returning false leaves SearchView its default submit handling; because onQueryTextChange
        // has already searched the same text, a submit repeats that search.
        viewModel.searchLocation(query)
        return false
    }

    override fun onQueryTextChange(query: String): Boolean {
        // Each text change, including clearing the field to an empty query, triggers a search;
        // this method does no debouncing.
        viewModel.searchLocation(query)
        return false
    }
    //</editor-fold>

}
