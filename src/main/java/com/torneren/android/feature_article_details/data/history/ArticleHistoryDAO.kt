/*
 * Room DAO over article_history_table. It offers suspend insert, delete, count and oldest-row
 * queries, plus blocking queries for all rows or for one coid.
 */
package com.torneren.android.feature_article_details.data.history

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface ArticleHistoryDAO {
    @Insert
    suspend fun save(articleViewedEntity: ArticleViewedEntity)

    @Delete
    suspend fun delete(items: List<ArticleViewedEntity>)

    /**
     * Not suspend, so this query and getAllForCoid run on the calling thread; rows come back with
     * the latest end_ts first.
     */
    @Query("SELECT * FROM article_history_table ORDER BY end_ts DESC")
    fun getAll(): List<ArticleViewedEntity>

    @Query("SELECT * FROM article_history_table WHERE coid=:coid")
    fun getAllForCoid(coid: Int): List<ArticleViewedEntity>

    @Query("SELECT COUNT(*) FROM article_history_table")
    suspend fun getRowCount(): Int

    /**
     * Ascending end_ts with LIMIT returns up to count rows that ended earliest; a count above the
     * row total returns every row.
     */
    @Query("SELECT * FROM article_history_table ORDER BY end_ts ASC LIMIT :count")
    suspend fun getOldestItems(count: Int): List<ArticleViewedEntity>

}
