/*
 * Contract for an object that can request permission to post notifications.
 */
package com.torneren.android.app.feature_settings.ui.push

interface NotificationPermissionCallback {
    fun requestNotificationPermission()
}
