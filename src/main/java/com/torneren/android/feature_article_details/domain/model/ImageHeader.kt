/*
 * Carries an article header's values as an immutable ArticleHeader implementation, with one extra
 * field, topImageCopyright, beyond the interface's properties.
 */
package com.torneren.android.feature_article_details.domain.model

import com.elnefen.magnumapi.network.model.content.Author
import com.elnefen.magnumapi.network.model.content.Image
import com.elnefen.magnumapi.network.model.content.support.BrandingStub
import com.elnefen.magnumapi.network.model.data.Meta
import com.elnefen.magnumapi.network.model.type.ContentType
import java.util.Date

/**
 * Because this is a data class, equals, hashCode and copy cover every constructor property, so two
 * headers that differ only in topImageCopyright are unequal.
 */
data class ImageHeader(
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
    val topImageCopyright: String,
): ArticleHeader
