/*
 * Suspending wrapper that passes the request to the creator's showNotification and returns
 * nothing.
 */
package net.sydalor.android.ts

import com.torneren.android.app.utils.notification.NotificationCreationRequest
import com.torneren.android.app.utils.notification.NotificationCreator

suspend fun NotificationShowCoroutine(creator: NotificationCreator, request: NotificationCreationRequest) {
    creator.showNotification(request)
}
