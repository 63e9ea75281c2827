/*
 * Builds a new coroutine context for an activity on each call, using the default dispatcher and
 * its own SupervisorJob so that one child's failure does not cancel its siblings. Mode 0 names it
 * after the activity's log tag, and any other mode adds an _onStopScope suffix.
 */
package net.sydalor.android.appstartup

import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class CoroutineScopeFactory(private val activity: HTVActivity, private val mode: Int) :
    () -> CoroutineContext {
    override fun invoke(): CoroutineContext = when (mode) {
        0 -> Dispatchers.Default + SupervisorJob() + CoroutineName(activity.LOG_TAG)
        else -> Dispatchers.Default + SupervisorJob() + CoroutineName(activity.LOG_TAG + "_onStopScope")
    }

}
