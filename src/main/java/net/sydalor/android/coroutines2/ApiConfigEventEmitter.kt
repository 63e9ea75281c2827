/*
 * Reads the API state via setApiMode and emits it to ApiConfigEventManager, running as an invoke
 * extension on CoroutineScope.
 */
package net.sydalor.android.coroutines2

import com.torneren.android.app.domain.SetApiMode
import com.torneren.android.app.support.events.ApiConfigEventManager
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

class ApiConfigEventEmitter(
    private val setApiMode: SetApiMode
) {
    suspend operator fun CoroutineScope.invoke() {
        try {
            val event = setApiMode.getApiState.execute()
            ApiConfigEventManager.emit(event)
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).w(e, "Failed to emit ApiConfigEvent")
        }
    }
}
