package com.torneren.android.feature_article_details.data.history

import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.feature_article_details.domain.ArticleHistoryDataSource
import com.torneren.android.feature_article_details.domain.ArticleViewedInfo
import timber.log.Timber

// max size that the db can grow, in records. When more than the soft limit records are saved,
// the oldest are deleted so we can keep the DB size under control
private const val SOFT_LIMIT = 140

// number of records that remain after a clean-up
private const val HARD_LIMIT = 100

/* Where the data comes from */
class ArticleHistoryDBDataSource(
    private val dao: ArticleHistoryDAO,
    private val mapper: ArticleHistoryMapper
) : ArticleHistoryDataSource {

    /**
     * Runs only after a save pushes the row count above SOFT_LIMIT, then cuts back to HARD_LIMIT
     * rows, so clean-ups happen in batches rather than on every insert.
     */
    suspend fun trimOldEntries() {
        val dbCount = dao.getRowCount()
        if (dbCount <= SOFT_LIMIT) {
            return
        }

        // Example: 141 rows gives 141 - 100 = 41 deleted, leaving 100; at 140 or fewer nothing is
        // deleted.
        val numToDelete = dbCount - HARD_LIMIT
        val message = "Too many items saved in database ($dbCount). Deleting $numToDelete older ones."
        // The tag is set on a separate call from the log line, so the two must stay adjacent for
        // the tag to reach this message.
        Timber.tag(LOG_TAG)
        Timber.d(message)

        val toBeDeleted = dao.getOldestItems(numToDelete)
        dao.delete(toBeDeleted)
    }


    override suspend fun getViewHistory(): List<ArticleViewedInfo> {
        val ret = dao.getAll()
        val message = "getViewHistory: $ret"
        Timber.tag(LOG_TAG)
        Timber.d(message)
        return ret.map { mapper.toDomain(it) }
    }

    override suspend fun getViewHistoryForArticle(coid: Int): List<ArticleViewedInfo> {
        val ret = dao.getAllForCoid(coid)
        val message = "getViewHistoryForArticle $coid: $ret"
        Timber.tag(LOG_TAG)
        Timber.d(message)
        return ret.map { mapper.toDomain(it) }
    }

    override suspend fun save(viewedInfo: ArticleViewedInfo) {
        val dbVal = mapper.toDataModel(viewedInfo)
        val message = "save: $viewedInfo"
        Timber.tag(LOG_TAG)
        Timber.d(message)
        // Trimming must follow the insert so the new row is counted and the total never stays
        // above SOFT_LIMIT.
        dao.save(dbVal)
        trimOldEntries()
    }
}
