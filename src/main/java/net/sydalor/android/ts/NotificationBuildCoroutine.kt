/*
 * Starts the image load in the shared scope, builds the intents meanwhile, waits for the bitmap,
 * then posts the notification before the banner.
 */
package net.sydalor.android.ts

import com.torneren.android.app.utils.notification.NotificationCreationHelper
import com.torneren.android.app.utils.notification.NotificationCreationRequest
import com.torneren.android.app.utils.notification.NotificationCreator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Loads the notification image in parallel with building the intents, then dispatches
 * the notification and the in-app banner.
 */
suspend fun NotificationBuildCoroutine(
    sharedScope: CoroutineScope,
    creator: NotificationCreator,
    request: NotificationCreationRequest
) {
    // Runs in sharedScope rather than this call's scope; await rethrows any failure from the load.
    val imageDeferred = sharedScope.async {
        NotificationBitmapCoroutine(creator, request)
    }

    val intentDetails = creator.getIntentAndPendingIntent(creator.context, request)

    // The second element of the intent pair goes to the notification; the first goes to the
    // banner.
    val builtNotification = creator.buildNotification(creator.context, request, imageDeferred.await(), intentDetails.second)
    NotificationCreationHelper.dispatchNotification(creator.context, builtNotification, request.notificationId)

    creator.dispatchAppBanner(request, intentDetails.first)
}
