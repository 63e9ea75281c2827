/*
 * Gates each request on the user's settings, then hands it to NotificationShowCoroutine on the
 * background scope. The public methods below are the building blocks: image download, router
 * intent with its PendingIntent, the Notification itself, and the in-app banner. The scope
 * defaults to IO with a SupervisorJob, so one failed launch does not cancel the others.
 */
package com.torneren.android.app.utils.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.torneren.android.app.R
import com.torneren.android.app.notification_router.NotificationRouterActivity
import com.torneren.android.app.support.events.IForeground
import com.torneren.android.app.utils.HtvDateUtils
import com.torneren.android.app.utils.ImageDownloader
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import net.sydalor.android.ts.NotificationBuildCoroutine
import net.sydalor.android.ts.NotificationShowCoroutine
import timber.log.Timber

/**
 * Builds and posts the app's notifications: a tap opens [NotificationRouterActivity] with the
 * deep link as data; while the app is in front the same intent is offered as an in-app banner.
 */
class NotificationCreator(
    val context: Context,
    private val foreground: IForeground,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) : INotificationCreator {

    override fun showNotificationIfSettingsAllow(request: NotificationCreationRequest) {
        // Dropped when app notifications are off or this channel's importance is NONE.
        if (!context.isPushEnabled(request.channelId)) {
            Timber.tag(LOG_TAG).i("Notification channel ${request.channelId} is off: not shown")
            return
        }
        // Checked after the channel, and both run before anything is launched, so a blocked
        // request starts no background work.
        if (HtvDateUtils.isInQuietTimeRange()) {
            Timber.tag(LOG_TAG).i("In quiet mode hours: notification not shown")
            return
        }
        scope.launch { NotificationShowCoroutine(this@NotificationCreator, request) }
    }

    suspend fun showNotification(request: NotificationCreationRequest) {
        NotificationBuildCoroutine(scope, this, request)
    }

    /**
     * A null or blank URL returns null without downloading, which buildNotification turns into the
     * big-text style.
     */
    suspend fun getBitmap(imageUrl: String?): Bitmap? =
        imageUrl?.takeIf { it.isNotBlank() }?.let { ImageDownloader().getAsBitmap(it) }

    /** The router intent for the request's link, and the PendingIntent the notification fires. */
    fun getIntentAndPendingIntent(context: Context, request: NotificationCreationRequest): Pair<Intent, PendingIntent> {
        val intent = Intent(context, NotificationRouterActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // A blank link leaves the intent without data.
        request.deeplink?.takeIf { it.isNotBlank() }?.let { intent.data = Uri.parse(it) }
        // The request code is notificationId, so requests with different ids get separate
        // PendingIntents, while an equal id updates the existing one's extras.
        val pendingIntent = PendingIntent.getActivity(
            context, request.notificationId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        return intent to pendingIntent
    }

    fun buildNotification(context: Context, request: NotificationCreationRequest, image: Bitmap?, pendingIntent: PendingIntent): Notification {
        // The ticker falls back to the title when tickerText is null.
        val builder = NotificationCompat.Builder(context, request.channelId)
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(request.title)
            .setContentText(request.content)
            .setTicker(request.tickerText ?: request.title)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
        // An image shows as large icon and big picture; without one, the full content expands as
        // big text.
        if (image != null) {
            builder.setLargeIcon(image)
                .setStyle(NotificationCompat.BigPictureStyle().bigPicture(image))
        } else {
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(request.content))
        }
        return builder.build()
    }

    /** Offers the notification as a banner in the activity in front, if there is one. */
    fun dispatchAppBanner(request: NotificationCreationRequest, launchIntent: Intent) {
        // Nothing happens when the app is in the background or no activity is registered as
        // active.
        if (!foreground.isForeground()) return
        val activity = foreground.activeActivity ?: return
        // View work must run on the UI thread, whatever thread calls this.
        activity.runOnUiThread {
            activity.showInAppPushBanner(request.snackBarTitle, request.content, request.notificationId, launchIntent)
        }
    }
}
