package com.torneren.android.app.utils.notification

/**
 * What one local notification shows and where a tap leads. [notificationId] keeps pushes with
 * different content apart in the shade; [snackBarTitle] heads the in-app banner.
 */
data class NotificationCreationRequest(
    val channelId: String,
    val title: String?,
    val content: String,
    val deeplink: String?,
    val type: String? = null,
    val pushId: String? = null,
    val imageUrl: String? = null,
    val conversionId: String? = null,
    val snackBarTitle: String? = null,
    val tickerText: String? = null,
    val notificationId: Int = (pushId ?: "$title$content$deeplink").hashCode(),
) {
    companion object {
        /** A Braze push: its texts, link and tracking ids. */
        fun create(
            snackBarTitle: String?,
            channelId: String,
            title: String?,
            content: String,
            output: String?,
            type: String?,
            pushId: String?,
            imageUrl: String?,
            conversionId: String?,
        ) = NotificationCreationRequest(
            channelId = channelId, title = title, content = content, deeplink = output, type = type,
            pushId = pushId, imageUrl = imageUrl, conversionId = conversionId, snackBarTitle = snackBarTitle,
        )

        /** A locally built alert (e.g. lightning nearby). */
        fun create(
            channelId: String,
            notifTitle: String,
            username: String,
            notifMessage: String,
            deeplink: String,
        ) = NotificationCreationRequest(
            channelId = channelId, title = notifTitle, content = notifMessage, deeplink = deeplink,
            snackBarTitle = username,
        )

        /** A locally built alert with a ticker text (e.g. storm approaching). */
        @JvmName("createWithTicker")
        fun create(
            channelId: String,
            title: String,
            tickerText: String,
            contentText: String,
            deepLinkUrl: String?,
        ) = NotificationCreationRequest(
            channelId = channelId, title = title, content = contentText, deeplink = deepLinkUrl,
            snackBarTitle = title, tickerText = tickerText,
        )
    }
}
