/*
 * Resolves a deeplink url to its real URL through the view model's repository and posts the parsed
 * Uri to openDeepLinkScreenEvent.
 */
package net.sydalor.android.deeplink

import android.net.Uri

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.elnefen.android.hub.error
import com.elnefen.android.hub.value
import com.torneren.android.app.notification_router.NotificationRouterViewModel

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

class DeeplinkResolver(
    private val viewModel: NotificationRouterViewModel,
    private val url: String
) {
    suspend operator fun CoroutineScope.invoke() {
        when (val either = viewModel.deeplinkRepository.getDeeplinkRealUrl(url)) {
            is Either.Right -> {
                viewModel.openDeepLinkScreenEvent.postValue(Uri.parse(either.b))
            }
            is Either.Left -> {
                Timber.tag(LOG_TAG).w(either.a, "Failed to resolve deeplink")
                // On failure an empty Uri is still posted, so observers get an event for every
                // resolution attempt, success or not.
                viewModel.openDeepLinkScreenEvent.postValue(Uri.parse(""))
            }
        }
    }
}
