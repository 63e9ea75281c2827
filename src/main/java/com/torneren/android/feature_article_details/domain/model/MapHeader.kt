/*
 * Carries the header data of an article whose lead element is a map: it supplies every
 * ArticleHeader property through the constructor and adds a GeoMap.
 */
package com.torneren.android.feature_article_details.domain.model

import com.elnefen.magnumapi.network.model.GeoMap
import com.elnefen.magnumapi.network.model.content.Author
import com.elnefen.magnumapi.network.model.content.Image
import com.elnefen.magnumapi.network.model.content.support.BrandingStub
import com.elnefen.magnumapi.network.model.data.Meta
import com.elnefen.magnumapi.network.model.type.ContentType
import java.util.Date

/**
 * geoMap is the only constructor property without override, so it is the one field beyond the
 * ArticleHeader contract.
 */
data class MapHeader(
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
    override val shareUrl: String,
    override val header: String?,
    val geoMap: GeoMap
): ArticleHeader {
    /**
     * Declared in the body, not the constructor, so the data class's equals, hashCode, toString
     * and copy ignore it; it starts as null, and its private setter means only code inside
     * MapHeader can change it.
     */
    override var topImage: Image? = null
        private set
}
