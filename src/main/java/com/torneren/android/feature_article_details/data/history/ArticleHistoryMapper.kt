/*
 * Converts view records between the stored Room entity and the domain type in both directions,
 * copying coid and the start and end timestamps field by field.
 */
package com.torneren.android.feature_article_details.data.history

import com.torneren.android.feature_article_details.domain.ArticleViewedInfo

class ArticleHistoryMapper {

    fun toDomain(source: ArticleViewedEntity): ArticleViewedInfo {
        return ArticleViewedInfo(
            coid = source.coid,
            viewStartTimestamp = source.startTimestamp,
            viewEndTimestamp = source.endTimestamp
        )
    }

    /**
     * The entity's id keeps its default 0, which autoGenerate treats as unset.
     */
    fun toDataModel(source: ArticleViewedInfo): ArticleViewedEntity {
        return ArticleViewedEntity(
            coid = source.coid,
            startTimestamp = source.viewStartTimestamp,
            endTimestamp = source.viewEndTimestamp,
        )
    }

}
