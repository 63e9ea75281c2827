/*
 * Suspending wrapper that fetches the notification image for the request's image URL through the
 * creator, possibly returning null.
 */
package net.sydalor.android.ts

import android.graphics.Bitmap
import com.torneren.android.app.utils.notification.NotificationCreationRequest
import com.torneren.android.app.utils.notification.NotificationCreator

suspend fun NotificationBitmapCoroutine(creator: NotificationCreator, request: NotificationCreationRequest): Bitmap? {
    return creator.getBitmap(request.imageUrl)
}
