/*
 * Restarts consent event listening each time MainActivity reaches RESUMED; repeatOnLifecycle
 * cancels the block when the state drops below it.
 */
package net.sydalor.android.mainactivity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.torneren.android.app.feed.main.MainActivity

internal suspend fun MainActivity.runMainActivityLifecycle() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        consentEventManager.startListeningToZennonexEvents(this@runMainActivityLifecycle)
    }
}
