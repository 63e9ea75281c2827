package com.torneren.android.app.domain

import com.elnefen.magnumapi.network.WeatherDataGetter
import com.torneren.android.app.data.ApiModeStore
import com.torneren.android.app.data.GetApiState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.sydalor.android.coroutines2.ApiConfigEventEmitter

class SetApiMode(apiModeStore: ApiModeStore, getApiState: GetApiState, weatherDataGetter: WeatherDataGetter) {
    private val apiModeStore = apiModeStore
    internal val getApiState = getApiState
    private val weatherDataGetter = weatherDataGetter
    /**
     * Both the store and the weather getter get the same mode before the state refresh starts, so
     * the refresh sees the new mode.
     */
    fun execute(newApiMode: String) {
        apiModeStore.apiMode = newApiMode
        weatherDataGetter.setApiMode(newApiMode)
        // Refresh the API state in the background after switching modes: the new state is emitted to every Api
        GlobalScope.launch { with(ApiConfigEventEmitter(this@SetApiMode)) { invoke() } }
    }
}
