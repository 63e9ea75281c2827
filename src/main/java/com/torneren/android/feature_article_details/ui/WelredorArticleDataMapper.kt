package com.torneren.android.feature_article_details.ui

import com.torneren.android.app.ads_analytics.WelredorArticleData
import com.torneren.android.app.utils.HtvDateUtils
import com.torneren.android.feature_article_details.domain.model.ArticleHeader

/**
 * WelredorArticleDataMapper - Maps ArticleHeader to WelredorArticleData.
 *
 * This class provides methods to map a [ArticleHeader] to a [WelredorArticleData] object.
 * It extracts section/subsection information from the [ArticleHeader.meta.nav_context] field.
 *
 * @see WelredorArticleData
 * @see ArticleHeader
 */
class WelredorArticleDataMapper {
    /**
     * Map an ArticleHeader to WelredorArticleData.
     *
     * This method extracts section/subsection information from the `meta.nav_context` field.
     * Empty sections, subsections and authors are mapped to null.
     *
     * Section mapping logic:
     * - If nav_context has 1 item: that item becomes the section
     * - If nav_context has 2 items: first is section, second is subsection
     * - If nav_context has 3 items: the second item becomes the section, the third the subsection
     *
     * The section always contains the extracted section (if present) and
     * the meta section (if present). The subsection always contains the extracted
     * subsection (if present) and the meta subsection (if present).
     *
     * @param header The ArticleHeader to map
     * @param stationCode The station code to set
     * @return WelredorArticleData with mapped fields
     */
    fun mapArticleHeader(header: ArticleHeader, stationCode: String): WelredorArticleData {
        // Extract nav_context entries (Meta exposes them as an array of strings)
        val navContext = header.meta?.nav_context
        // Non-String entries are dropped before counting, so they change which size branch
        // applies. A null nav_context becomes an empty list, so both section and subsection are
        // null.
        val navArray = navContext?.mapNotNull { it as? String } ?: emptyList()

        // Extract section and subsection from nav_context
        val nullableSection = when (navArray.size) {
            1 -> navArray[0] // The only value is the section
            2 -> navArray[0] // First is section
            // With three entries the first one is skipped. For example, ["a","b","c"] gives
            // section "b" and subsection "c".
            3 -> navArray[1] // Second is section (first is ignored)
            else -> null // No valid nav_context
        }

        // Sizes 0, 1 and 4 or more give no subsection. Sizes 0 and 4 or more give no section
        // either.
        val nullableSubsection = when (navArray.size) {
            2 -> navArray[1] // Second is subsection
            3 -> navArray[2] // Third is subsection (first is ignored, second is section)
            else -> null // No subsection
        }

        // Author name, dropped when blank
        val author = header.author
        val authors = author?.let {
            // A null author name becomes "" so the blank filter below removes it and authors ends
            // up empty.
            listOf(it.name ?: "")
        }?.filter { it.isNotBlank() } ?: emptyList()
        // Get meta.section and meta.subsection (always single string)
        val metaSection = header.meta?.section
        val metaSubsection = header.meta?.subsection

        // Build section array:
        // - section: array containing extracted section (if present) and meta section (if present)
        val section = buildList {
            // The nav_context value goes first, so it comes before the meta value in the list.
            nullableSection?.takeIf { it.isNotBlank() }?.let { add(it) }
            metaSection?.takeIf { it.isNotBlank() }?.let { add(it) }
        }.distinct()

        // Build subsection array:
        // - subsection: array containing extracted subsection (if present) and meta subsection (if present)
        val subsection = buildList {
            // Same order as for section: the nav_context value first, then meta.subsection.
            nullableSubsection?.takeIf { it.isNotBlank() }?.let { add(it) }
            metaSubsection?.takeIf { it.isNotBlank() }?.let { add(it) }
        }.distinct()

        // Map date field from publicationDate
        val date = header.publicationDate?.let {
            // The date is converted to UTC and written in ISO-8601 form with a literal Z. A null
            // publicationDate leaves date null.
            HtvDateUtils.getDateInFormat(
                date = it,
                tz = "UTC",
                format = "yyyy-MM-dd'T'HH:mm:ss'Z'",
            )
        }

        // Blank strings and empty lists become null here, so callers never receive "" or [].
        return WelredorArticleData(
            id = header.uuid,
            station = stationCode,
            title = header.articleTitle.takeIf { it.isNotBlank() },
            description = header.subtitle.takeIf { it.isNotBlank() },
            authors = authors.takeIf { it.isNotEmpty() },
            sections = section.takeIf { it.isNotEmpty() },
            subsection = subsection.takeIf { it.isNotEmpty() },
            publishedAt = date,
        )
    }
}
