/*
 * Holds one article's header fields as an immutable value implementing ArticleHeader, so code
 * written against that interface can read them without knowing this class.
 */
package com.torneren.android.feature_article_details.domain.model

import com.elnefen.magnumapi.network.model.content.Author
import com.elnefen.magnumapi.network.model.content.Image
import com.elnefen.magnumapi.network.model.content.support.BrandingStub
import com.elnefen.magnumapi.network.model.data.Meta
import com.elnefen.magnumapi.network.model.type.ContentType
import java.util.Date

/**
 * Every constructor property overrides an ArticleHeader member. As a data class, its equality,
 * hashCode and copy cover all sixteen properties, and seven of them may be null.
 */
data class DatavizHeader(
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
        override val header: String?
) : ArticleHeader
