/*
 * Turns a content response into its Content model and throws ApiParseException when no content is
 * present. The returned object is the response's own content instance, changed in place. Its
 * section comes from the last non-blank nav context entry, or News if there is none, and its meta
 * is copied over. For detail content, grafs without a type are removed, and then the dateline is
 * prefixed to the first Graf.
 */
package com.elnefen.magnumapi.network.mappers

import com.elnefen.android.hub.makeSafe
import com.elnefen.magnumapi.network.dewy.ContentDataResponse
import com.elnefen.magnumapi.network.exception.ApiException
import com.elnefen.magnumapi.network.exception.ApiParseException
import com.elnefen.magnumapi.network.model.content.Content
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.content.Graf
import com.elnefen.magnumapi.network.model.type.ContentType

object ContentMapper : BaseMapper<ContentDataResponse, Content> {
    @Throws(ApiException::class)
    override fun map(source: ContentDataResponse): Content {
        val content = source.content ?: throw ApiParseException("null content in response")

        content.section = getSection(source.meta?.nav_context)
        content.meta = source.meta
        if (content is DetailContent) {
            sanitizeGrafs(content)
            injectDateline(content)
        }
        return content
    }

    /**
     * Example: nav_context ["News", "Local"] gives "Local"; a null or empty array, or a blank last
     * entry, gives "News".
     */
    private fun getSection(navContext: Array<String>?): String {
        return navContext
                        ?.lastOrNull()
                        ?.takeIf { it.isNotBlank() }
                        ?: "News"
    }

    private fun injectDateline(article: DetailContent) {
        if (article.dateline.isNullOrBlank()) return
        // Only the first graf-typed entry that is a Graf gets the prefix; e.g. dateline "BOSTON"
        // gives "<strong>BOSTON&nbsp;&mdash;&nbsp;</strong>" before its text.
        article.grafs?.mapNotNull { it.takeIf { content -> content.type == ContentType.graf } }
            ?.mapNotNull { it as? Graf }
            ?.firstOrNull()
            ?.apply {
                // Changing the Graf here also changes it in article.grafs, because the filtered
                // lists hold the same objects.
                text = "<strong>${article.dateline}&nbsp;&mdash;&nbsp;</strong>$text"
            }
    }

    /**
     * Drops graf entries that have no `type`
     */
    private fun sanitizeGrafs(content: DetailContent) {
        content.grafs = makeSafe(content.grafs)
            .filter {
                it.type != null
            }
    }
}
