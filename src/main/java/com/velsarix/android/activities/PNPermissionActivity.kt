/*
 * Runs runtime permission requests one at a time from a transparent activity, queuing each
 * incoming intent whose PERMISSION_TYPE extra names the permission. onCreate and onNewIntent add
 * intents to pendingRequests, and onResume sets isResumed and calls processNextRequest, which
 * launches the permission contract for the first queued permission and records it as
 * currentRequest. The launcher's result goes to handlePermissionResponse, which logs the outcome,
 * passes it to the callback stored in permissionCallbacks for that permission and finishes the
 * activity without a transition. onDestroy logs any still-queued permissions as cancelled and
 * unregisters the launcher.
 */
package com.velsarix.android.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.velsarix.android.PushLogHolder

class PNPermissionActivity : ComponentActivity() {
    companion object {
        /**
         * Holds the hashCode of each instance from onCreate until onDestroy removes the same
         * value.
         */
        internal val activeInstances = mutableListOf<Int>()
        /**
         * Keyed by permission name; a response goes to the entry stored under its permission, and
         * with no entry it is only logged.
         */
        internal val permissionCallbacks = mutableMapOf<String, ActivityHolderActivity>()

        fun handlePermissionResponse(
            activity: PNPermissionActivity,
            granted: Boolean?
        ) {
            val request = activity.currentRequest
            if (request == null) {
                PushLogHolder.logger.verbose("[PNPermissionActivity] Received permission response without request")
                return
            }

            // Read after the user answers, to compare with the rationale flag captured when the
            // request was launched.
            val endRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    request.permission
                )
            // Milliseconds since processNextRequest built the PermissionRequest; for example 1500
            // ms with both rationale flags false counts as silent, while 2500 ms does not.
            val executionTime = System.currentTimeMillis() - request.timestamp
            // A fast answer with no rationale before or after means no dialog was shown
            val silent =
                executionTime <= 2000 &&
                        !endRationale &&
                        !request.shouldShowRationale
            PushLogHolder.logger.verbose(
                "[PNPermissionActivity] Received permission response: " +
                        "{ \"permission\": \"${request.permission}\", \"startRationale\": ${request.shouldShowRationale}, " +
                        "\"endRationale\": $endRationale, \"granted\": $granted, \"silent\": $silent, " +
                        "\"executionTime\": $executionTime }"
            )

            val callback = permissionCallbacks[request.permission]
            callback?.handleResponse(granted)
            // The activity finishes after a single answer, so intents still queued are not
            // launched and are logged as cancelled in onDestroy.
            activity.finish()
            activity.overridePendingTransition(0,0)
        }
    }

    /**
     * Set when a request is launched and cleared only in onDestroy; while it is set,
     * processNextRequest launches nothing else.
     */
    private var currentRequest: PermissionRequest? = null
    private var isResumed = false
    private val pendingRequests = mutableListOf<Intent>()

    /**
     * Registered as a field initializer because AndroidX requires registration before the activity
     * reaches STARTED.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        handlePermissionResponse(this, granted)
    }

    private fun processNextRequest() {
        // With nothing queued and nothing in flight, for example after recreation or after an
        // intent without the extra, the activity closes without animation.
        if (pendingRequests.isEmpty() && currentRequest == null) {
            finish()
            overridePendingTransition(0,0)
            return
        }
        // Waits for onResume, which calls this again, and never launches a second request while
        // one is in flight.
        if (!isResumed || currentRequest != null) {
            return
        }

        val intent = pendingRequests.removeAt(0)
        val permission = intent.getStringExtra("PERMISSION_TYPE")
        // An intent without the extra is dropped and the next one is tried.
        if (permission == null) {
            processNextRequest()
            return
        }

        // Captured before launching so the response handler can judge whether a dialog was shown.
        val startRationale =
            ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
        currentRequest = PermissionRequest(permission, startRationale)

        PushLogHolder.logger.verbose("[PNPermissionActivity] Requesting permission: $permission")
        permissionLauncher.launch(permission)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activeInstances.add(hashCode())
        // On recreation the saved state is non-null and the original intent is not queued a second
        // time.
        if (savedInstanceState == null && intent != null) {
            pendingRequests.add(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only queued here; it is launched on the next onResume if no request is in flight.
        intent?.let { pendingRequests.add(it) }
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        processNextRequest()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the in-flight request without passing any response to a callback.
        currentRequest?.let { request ->
            currentRequest = null
        }
        pendingRequests.forEach { intent ->
            intent.getStringExtra("PERMISSION_TYPE")?.let { permission ->
                PushLogHolder.logger.verbose("[PNPermissionActivity] Permission request cancelled: $permission")
            }
        }
        activeInstances.remove(hashCode())
        pendingRequests.clear()
        permissionLauncher.unregister()
    }
}
