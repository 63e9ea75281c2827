/*
 * Contract for an article's header block: identity, title and section, author, branding,
 * publication date, share URL and top image, plus the coid values to fetch next.
 */
package com.torneren.android.feature_article_details.domain.model

import com.elnefen.magnumapi.network.model.content.Author
import com.elnefen.magnumapi.network.model.content.Image
import com.elnefen.magnumapi.network.model.content.support.BrandingStub
import com.elnefen.magnumapi.network.model.data.Meta
import com.elnefen.magnumapi.network.model.type.ContentType

import java.util.Date

interface ArticleHeader : ArticleContent {
    val meta: Meta?
    val uuid: String
    val articleTitle: String
    val subtitle: String
    val section: String
    val coid: Int
    val workType: String
    val header: String?
    val author: Author?
    val branding: BrandingStub?
    val publicationDate: Date?
    val shareUrl: String
    val showViciniEligibility: Boolean
    /**
     * Non-null list of coid values queued for fetching after this article.
     */
    val nextCoidsToFetch: List<Int>
    val type: ContentType?
    val topImage: Image?
}
