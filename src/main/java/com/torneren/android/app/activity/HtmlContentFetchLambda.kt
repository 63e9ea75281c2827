/*
 * Adds a suspending loader to the web view activity. It fetches content through the API's
 * cache-or-fetch call and casts the result to HtmlContent. It then copies the content's code, meta
 * and type name onto the activity before rendering.
 */
package com.torneren.android.app.activity

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.elnefen.magnumapi.network.Failure
import com.elnefen.magnumapi.network.Success
import com.elnefen.magnumapi.network.mapContents
import com.elnefen.magnumapi.network.model.content.HtmlContent
import com.torneren.android.app.data.network.Api

/** Loads the HTML content with the given id and displays it, or shows the empty state on failure. */
suspend fun HtvWebViewActivity.fetchHtmlContent(contentId: Int) {
    // The error view is hidden and the spinner shown before the suspend call, so each attempt
    // starts from a loading state.
    binding.errorContainer.isGone = true
    binding.progressBar.isVisible = true

    when (val result = Api.getInstance().getContentFromCacheOrPut(contentId).mapContents { it as HtmlContent }) {
        is Success -> {
            val content = result.data
            // A null code is stored as empty text rather than null.
            this.content = content.code ?: ""
            contentType = HtvWebViewActivity.Type.HTML
            meta = content.meta
            dataType = content.type?.name
            loadHtmlContent()
            mobileAdhesionFragment?.loadAdIfMetaIsReady()
        }
        is Failure -> {
            nothingToShow()
        }
    }
}
