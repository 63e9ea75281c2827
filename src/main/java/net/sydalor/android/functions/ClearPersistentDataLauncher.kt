/*
 * Clears the SDK's persistent data, then invokes the success or failure callback in a coroutine
 * launched in the caller's scope on the main dispatcher.
 */
package net.sydalor.android.functions

import com.welredor.android.internal.Sdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ClearPersistentDataLauncher(
    private val sdk: Sdk,
    private val onSuccess: () -> Unit,
    private val onFailure: (Throwable) -> Unit
) {

    /**
     * Suspends while clearing, and the callbacks run in separately launched coroutines.
     */
    suspend fun clearAndNotify(uiScope: CoroutineScope) {
        sdk.clearPersistentData().apply {
            if (isSuccess) {
                uiScope.launch(Dispatchers.Main) {
                    onSuccess()
                }
            }
            // A failed result yields its exception here and a successful one yields null, so at
            // most one callback is launched.
            exceptionOrNull()?.let {
                uiScope.launch(Dispatchers.Main) {
                    onFailure(it)
                }
            }
        }
    }
}
