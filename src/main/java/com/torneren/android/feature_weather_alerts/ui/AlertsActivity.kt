/*
 * Screen that lists the weather alerts for one location. onCreate inflates the layout, reads the
 * title and ad tag extras, fills the ad and analytics metadata, attaches the adapter, subscribes
 * to the view model's state and then requests a load. Each later state change shows exactly one of
 * four views: loading, error, list or empty. Tapping the error view retries the load. Callers
 * build the launch intent with createIntent so the extra keys match the ones read here.
 */
package com.torneren.android.feature_weather_alerts.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnefen.android.hub.androidutils.miscellaneous.setVisible
import com.elnefen.android.hub.makeSafe
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.activity.HTVMainAppbarActivity
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.feature_weather_alerts.R
import com.torneren.android.feature_weather_alerts.databinding.ActivityAlertsBinding
import com.torneren.android.feature_weather_alerts.presentation.AlertsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AlertsActivity : HTVMainAppbarActivity() {

    lateinit var binding: ActivityAlertsBinding

    private val appbarViewId = R.id.alertsAppbar
    private val adContainerViewId = R.id.alertsAdFragContainer
    override val appbarId = appbarViewId
    override val actionbarTrayId: Int? = null

    /** id of the fragment container which hosts the ad fragment */
    override val mobileAdhesionAdContainerId: Int = adContainerViewId

    internal val viewModel: AlertsViewModel by viewModel()

    private val adapter = AlertsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlertsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleTopAndBottomInsets(binding.root)

        // Both extras fall back to defaults, so an intent built without createIntent still opens
        // the screen.
        val appbarTitle = intent.getStringExtra("appBarTitle") ?: "Alerts"
        val adTag = intent.getStringExtra("adTag") ?: "weather/alerts"

        setupAppbar(false, true, appbarTitle)

        // The section stays fixed; the ad tag fills the ad and screen-name fields.
        meta = Meta(section = "weather/alerts", ad_cat = adTag, analytics_screenname = adTag, ad_dfp_tagV2 = adTag)
        dataType = "channel"

        setupMobileAdhesionAd()

        binding.alertsRecycler.layoutManager = LinearLayoutManager(this)
        binding.alertsRecycler.adapter = adapter

        binding.alertsErrorView.setOnClickListener {
            viewModel.refreshAlerts()
        }

        // The subscription is registered before the first refresh, and every state it receives is
        // routed through onViewStateChanged.
        doOnChange(viewModel.viewState) { viewState ->
            onViewStateChanged(viewState)
        }

        // Runs on every onCreate, so the alerts are fetched again whenever the activity is
        // recreated, for example on rotation.
        viewModel.refreshAlerts()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button closes the screen, and the item is still passed to super afterwards.
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen becomes visible, so this event also fires when the
        // user returns to the screen, not only on first open.
        brazeAnalytics.checkedWeatherAlerts()
    }

    private fun onViewStateChanged(viewState: AlertsViewModel.ViewState) {
        when (viewState) {
            is AlertsViewModel.ViewState.Loading -> updateVisibility(showLoading = true)
            is AlertsViewModel.ViewState.Error -> updateVisibility(showError = true)
            is AlertsViewModel.ViewState.ShowingAlerts -> {
                val alertsData = viewState.alertsData
                binding.alertsLocationTV.text = alertsData.locationName

                val items = alertsData.alerts.makeSafe()
                // With an empty list the adapter is left untouched; it keeps any earlier items,
                // but the recycler is hidden.
                if (items.isNotEmpty()) {
                    updateVisibility(showRecycler = true)
                    adapter.setItems(items)
                } else {
                    updateVisibility(showEmpty = true)
                }
                // Fires on every ShowingAlerts state, including the empty case, but never for
                // Loading or Error.
                sendScreenViewAnalytics()
            }
        }
    }

    /**
     * Each call sets all four views, so the false defaults hide every view not named; passing one
     * flag shows only that view.
     */
    private fun updateVisibility(
        showRecycler: Boolean = false,
        showLoading: Boolean = false,
        showError: Boolean = false,
        showEmpty: Boolean = false
    ) {
        binding.alertsLoadingView.setVisible(visible = showLoading)
        binding.alertsRecycler.setVisible(visible = showRecycler)
        binding.alertsErrorView.setVisible(visible = showError)
        binding.noAlertsView.setVisible(visible = showEmpty)
    }

    companion object {
        /**
         * The extra keys must match the ones onCreate reads, or the screen falls back to its
         * defaults.
         */
        fun createIntent(context: Context, appbarTitle: String, adTag: String): Intent {
            val intent = Intent(context, AlertsActivity::class.java)
            intent.putExtra("appBarTitle", appbarTitle)
            intent.putExtra("adTag", adTag)
            return intent
        }
    }
}
