/*
 * Loads one content item's details by id through the fragment's repository, then updates the
 * fragment on the UI dispatcher with either the content or the error view.
 */
package net.sydalor.android.videoplayer2

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.value
import com.torneren.android.app.videoplayer.fragment.HTVContentVideoPlayerFragment
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

internal class ContentDetailsFetcher(
    private val fragment: HTVContentVideoPlayerFragment,
    private val contentId: Int
) {

    suspend fun fetch() {
        // The repository call runs on the caller's dispatcher; only the UI step below switches
        // context.
        val contentDetails = fragment.contentRepository.getContentDetails(contentId)

        // yield throws if the coroutine was cancelled while loading, so no UI update happens after
        // cancellation.
        yield()

        // Either show the loaded content or the error view, on the UI dispatcher
        withContext(fragment.dispatchers.ui) {
            when (contentDetails) {
                is Either.Right -> fragment.loadContent(contentDetails.value)
                is Either.Left -> fragment.playerUI.toggleErrorContainer(showError = true)
            }
        }
    }
}
