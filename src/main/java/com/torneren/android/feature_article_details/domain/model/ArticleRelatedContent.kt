/*
 * Holds one related-content item shown with an article; it implements ArticleContent so it can
 * share a list with other content kinds, and source defaults to null.
 */
package com.torneren.android.feature_article_details.domain.model

import com.elnefen.magnumapi.network.model.content.support.ImageStub
import com.elnefen.magnumapi.network.model.data.Meta
import com.elnefen.magnumapi.network.model.type.ContentType

data class ArticleRelatedContent(
    val coid: Int,
    val title: String,
    val showPlayIcon: Boolean,
    val imageStub: ImageStub?,
    val contentType: ContentType?,
    val viciniEligibility: Boolean,
    val meta: Meta?,
    val source: String? = null
) : ArticleContent
