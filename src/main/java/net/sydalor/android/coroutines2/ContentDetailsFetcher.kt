/*
 * Loads content details for the fixed id coid through the content repository when invoked.
 */
package net.sydalor.android.coroutines2

import com.torneren.android.app.domain.GetMagnumContent

class ContentDetailsFetcher(
    private val content: GetMagnumContent,
    private val coid: Int
) {
    suspend operator fun invoke() = content.contentRepository.getContentDetails(coid)
}
