/*
 * A request stores its completion, then either answers at once (below Android 13, or when already
 * granted) or registers itself under the permission name and opens PNPermissionActivity, which
 * later calls handleResponse. handleResponse clears that registration, reports the response,
 * records the result, then invokes and clears the completion.
 */
package com.velsarix.android

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.velsarix.android.activities.PNPermissionActivity
import com.velsarix.android.enums.PNPermissionResponse
import com.velsarix.android.enums.PNTrackedEventAction
import com.velsarix.android.models.PNTrackedEvent
import com.velsarix.android.services.NotificationPermissionHelper

/**
 * Asks for the notification permission through PNPermissionActivity and records the answer: a
 * grant registers the FCM token (TOKEN_RECEIVED), a denial is stored and disables the SDK.
 */
internal class PermissionRequester(private val sdk: PushSDK) {
    private val permission = "android.permission.POST_NOTIFICATIONS"
    private var completion: ((Boolean?, PNPermissionResponse?) -> Unit)? = null

    fun requestPermission(completion: (Boolean?, PNPermissionResponse?) -> Unit) {
        val context = sdk.applicationContext
        this.completion = completion
        // Below API 33 notifications need no runtime permission; the system notification setting
        // decides the answer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        ) {
            // On API 33+ this branch is reached only when already granted, so the answer is true;
            // below 33 it is whether notifications are enabled, e.g. turned off in system settings
            // gives false and DENIED.
            handleResponse(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || NotificationManagerCompat.from(context).areNotificationsEnabled())
            return
        }
        // Registered before the activity starts so its answer has somewhere to go.
        PNPermissionActivity.permissionCallbacks[permission] = ActivityHolder(this)
        sdk.eventManager.trackEvent(PNTrackedEventAction.PERMISSION_SHOWN)
        val intent = Intent(context, PNPermissionActivity::class.java)
            .putExtra("PERMISSION_TYPE", permission)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun handleResponse(granted: Boolean?) {
        PNPermissionActivity.permissionCallbacks.remove(permission)
        // A null answer counts as DENIED.
        val response = if (granted == true) PNPermissionResponse.GRANTED else PNPermissionResponse.DENIED
        sdk.internalPermissionLifecycleCallbacks.onPushSDKDidReceivePermissionResponse(response)
        val context = sdk.applicationContext
        if (granted == true) {
            // On a grant the token is fetched first, and the result is recorded with code 0, a
            // TOKEN_RECEIVED event and the token or error.
            PNHelpers.getTokenWithCallback { token, error ->
                NotificationPermissionHelper.onPermissionResult(
                    sdk, 0, PNTrackedEvent.create(context, PNTrackedEventAction.TOKEN_RECEIVED), token, error,
                )
            }
        } else {
            NotificationPermissionHelper.onPermissionResult(
                sdk, -1, PNTrackedEvent.create(context, PNTrackedEventAction.PERMISSION_DENIED), null, null,
            )
        }
        completion?.invoke(granted, response)
        // Cleared so a later stray response cannot call a finished request's completion.
        completion = null
    }
}
