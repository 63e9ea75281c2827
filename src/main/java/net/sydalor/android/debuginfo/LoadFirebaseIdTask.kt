/*
 * Awaits a Firebase task for an ID string and shows it in the debug activity, doing each view
 * update on the main thread; any exception shows an error message instead.
 */
package net.sydalor.android.debuginfo

import com.google.android.gms.tasks.Task
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.torneren.android.app.feature_settings.R
import com.torneren.android.app.feature_settings.ui.debug.DebugInfoActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * Grab Firebase installations' ID.
 */
suspend fun CoroutineScope.loadFirebaseIdTask(
    task: Task<String>,
    activity: DebugInfoActivity
) {
    try {
        // await suspends until the task finishes and rethrows its failure, which the catch below
        // turns into the error text.
        val fId = task.await()
        Timber.tag(activity.LOG_TAG).d("firebaseInstallationsId: $fId")
        withContext(Dispatchers.Main) {
            activity.setupFirebaseIdText(fId!!)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            activity.binding.firebaseInstanceIdText.setText(
                activity.getString(R.string.debug_info_error_loading)
            )
        }
    }
}
