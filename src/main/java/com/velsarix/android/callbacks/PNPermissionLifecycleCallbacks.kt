package com.velsarix.android.callbacks

import com.velsarix.android.enums.PNPermissionResponse

/**
 * The interface coming from the push permission lifecycle
 */
interface PNPermissionLifecycleCallbacks {

    /**
     * Called whenever there is a permission decision from the user.
     *
     * @param response the result of the user's permission decision.
     */
    fun onPushSDKDidReceivePermissionResponse(response: PNPermissionResponse) {}

    /**
     * Called whenever there is a permission status change.
     *
     * @param permissions the new permission status.
     */
    fun onPushSDKDidReceivePermissionStatusChange(permissions: PNPermissionResponse) {}

    /**
     * Called on registering for remote notifications with a device token.
     *
     * @param token token representing the device.
     */
    fun onPushSDKDidRegisterForRemoteNotificationsWithDeviceToken(token: String) {}

    /**
     * Called when registering for remote notifications fails.
     *
     * @param error the reason why the registration failed.
     */
    fun onPushSDKDidFailToRegisterForRemoteNotificationsWithError(error: Throwable) {}
}
