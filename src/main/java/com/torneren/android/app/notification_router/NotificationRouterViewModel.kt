/*
 * Decides, at construction, what the router screen should open. Links whose host starts with
 * "clicks" go to DeeplinkResolver on the IO dispatcher. Any other URI, including null, is posted
 * to openDeepLinkScreenEvent at once.
 */
package com.torneren.android.app.notification_router

import android.net.Uri
import com.torneren.android.app.application.HTVViewModel
import com.torneren.android.app.deeplink.translation.DeeplinkRepository
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.SingleLiveEvent
import kotlinx.coroutines.launch
import net.sydalor.android.deeplink.DeeplinkResolver

/**
 * UI Logic for Deciding what to do with a Notification
 */
class NotificationRouterViewModel(
    dispatchers: CoroutineDispatcherProvider,
    deepLinkIntentData: Uri?,
    val deeplinkRepository: DeeplinkRepository
) : HTVViewModel(dispatchers) {

    /**
     * A single-shot event that the router activity observes; a null value makes it finish.
     */
    val openDeepLinkScreenEvent = SingleLiveEvent<Uri?>()

    init {
        // The host check uses a safe call compared with true, so a null host falls to the else
        // branch.
        if (deepLinkIntentData != null && deepLinkIntentData.host?.startsWith("clicks") == true) {
            val deepLinkString = deepLinkIntentData.toString()
            // Click-tracking links are resolved in the background before opening
            this.launch(this.dispatchers.io) {
                with(DeeplinkResolver(this@NotificationRouterViewModel, deepLinkString)) { invoke() }
            }
        } else {
            openDeepLinkScreenEvent.value = deepLinkIntentData
        }
    }

}
