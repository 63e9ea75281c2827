/*
 * Collects config updates only while the activity is at least STARTED; stopping cancels
 * collection, and each restart launches a new collector.
 */
package net.sydalor.android.drawer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.torneren.android.app.drawer.MainDrawerActivity

class LifecycleConfigCollectJob(private val activity: MainDrawerActivity) {
    suspend fun run() {
        activity.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
            AppConfigCollectJob(activity).run()
        }
    }
}
