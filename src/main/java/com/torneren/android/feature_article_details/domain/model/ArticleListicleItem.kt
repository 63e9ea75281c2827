/*
 * Models one listicle entry as an ArticleContent block, with its text, image crops, source,
 * optional video and a shop-now title and link.
 */
package com.torneren.android.feature_article_details.domain.model

import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.content.support.ImageStub

/**
 * A null listicleItemNumber means the entry has no number, and a null videoContent means it has no
 * video.
 */
data class ArticleListicleItem(
    val listicleItemNumber: String?,
    val title: String,
    val description: String,
    val crops: List<ImageStub>,
    val source: String,
    val videoContent: DetailContent?,
    val shopNowTitle: String,
    val shopNowLink: String
) : ArticleContent
