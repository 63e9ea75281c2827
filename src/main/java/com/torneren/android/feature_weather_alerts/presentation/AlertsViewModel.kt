/*
 * Drives the alerts screen through a LiveData view state: each refresh posts Loading, fetches
 * alerts for the active zip code, then posts the alerts or Error. Tapping the error view repeats
 * the refresh.
 */
package com.torneren.android.feature_weather_alerts.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elnefen.android.hub.onFailure
import com.elnefen.android.hub.onSuccess
import com.torneren.android.app.application.HTVViewModel
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.feature_weather_alerts.domain.GetWeatherAlerts
import com.torneren.android.feature_weather_alerts.domain.models.WeatherAlertsForLocation
import kotlinx.coroutines.launch

class AlertsViewModel(
    dispatchers: CoroutineDispatcherProvider,
    private val getWeatherAlerts: GetWeatherAlerts,
    private val activeZipTracker: IActiveZipTracker,
) : HTVViewModel(dispatchers) {
    /**
     * Only this class writes the state; observers read it through the read-only viewState.
     */
    private val viewStateData = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = viewStateData

    /**
     * The active zip is read anew on every call, so a changed zip is picked up by the next
     * refresh.
     */
    fun refreshAlerts() = launch(dispatchers.ui) {
        viewStateData.value = ViewState.Loading
        activeZipTracker.activeZip
            .let { getWeatherAlerts.execute(it) }
            .onSuccess { viewStateData.value = ViewState.ShowingAlerts(it) }
            .onFailure { viewStateData.value = ViewState.Error }
    }

    fun onErrorViewClicked() = refreshAlerts()

    sealed class ViewState {
        data object Loading : ViewState()
        data object Error : ViewState()
        data class ShowingAlerts(val alertsData: WeatherAlertsForLocation) : ViewState()
    }
}
