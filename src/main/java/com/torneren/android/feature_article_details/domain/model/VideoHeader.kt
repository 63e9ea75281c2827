/*
 * Carries the header of a video article: it implements ArticleHeader through constructor-supplied
 * properties and adds the video's DetailContent. Code that works with ArticleHeader can treat it
 * like other headers, while video-specific code reads videoContent.
 */
package com.torneren.android.feature_article_details.domain.model

import com.elnefen.magnumapi.network.model.content.Author
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.content.Image
import com.elnefen.magnumapi.network.model.content.support.BrandingStub
import com.elnefen.magnumapi.network.model.data.Meta
import com.elnefen.magnumapi.network.model.type.ContentType
import java.util.Date

/**
 * As a data class, equals, hashCode and copy use all seventeen constructor values, videoContent
 * included, so two headers that differ only in video content are not equal.
 */
data class VideoHeader(
    override val coid: Int,
    override val uuid: String,
    override val meta: Meta?,
    override val nextCoidsToFetch: List<Int>,
    override val type: ContentType?,
    override val section: String,
    override val workType: String,
    override val articleTitle: String,
    override val subtitle: String,
    override val showViciniEligibility: Boolean,
    override val branding: BrandingStub?,
    override val publicationDate: Date?,
    override val author: Author?,
    override val topImage: Image?,
    override val shareUrl: String,
    override val header: String?,
    val videoContent: DetailContent
) : ArticleHeader
