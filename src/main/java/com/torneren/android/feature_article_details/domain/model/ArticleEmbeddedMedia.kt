/*
 * Wraps detail content embedded in an article with its title, an optional image, and whether it is
 * video or gallery.
 */
package com.torneren.android.feature_article_details.domain.model

import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.content.Image

data class ArticleEmbeddedMedia(
    val magnumContent: DetailContent,
    val title: String,
    val image: Image?,
    val type: EmbeddedMediaType,
) : ArticleContent
{
    enum class EmbeddedMediaType {
        VIDEO,
        GALLERY
    }
}
