/*
 * Implements the article history DAO over a RoomDatabase. Writes go through two prepared adapters,
 * while reads prepare their own SQL and share readEntities to map rows. Save and delete run as
 * suspending write transactions. getAll and getAllForCoid block the calling thread, while
 * getRowCount and getOldestItems suspend.
 */
package com.torneren.android.feature_article_details.data.history

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ArticleHistoryDAO_Impl(
  __db: RoomDatabase,
) : ArticleHistoryDAO {
  private val __db: RoomDatabase = __db

  internal val __insertAdapterOfArticleViewedEntity: EntityInsertAdapter<ArticleViewedEntity> =
      object : EntityInsertAdapter<ArticleViewedEntity>() {
    // nullif binds NULL for an id of 0 and any other id as given, e.g. 0 → NULL, 7 → 7. OR ABORT
    // fails the insert on a constraint conflict.
    protected override fun createQuery(): String =
        "INSERT OR ABORT INTO `article_history_table` (`id`,`coid`,`start_ts`,`end_ts`) VALUES (nullif(?, 0),?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ArticleViewedEntity) {
      // Indexes follow the column list: 1 id, 2 coid, 3 start_ts, 4 end_ts.
      statement.bindLong(1, entity.id.toLong())
      statement.bindLong(2, entity.coid.toLong())
      statement.bindLong(3, entity.startTimestamp)
      statement.bindLong(4, entity.endTimestamp)
    }
  }

  internal val __deleteAdapterOfArticleViewedEntity: EntityDeleteOrUpdateAdapter<ArticleViewedEntity> =
      object : EntityDeleteOrUpdateAdapter<ArticleViewedEntity>() {
    // Matches on id alone; the entity's other fields are ignored.
    protected override fun createQuery(): String =
        "DELETE FROM `article_history_table` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: ArticleViewedEntity) {
      statement.bindLong(1, entity.id.toLong())
    }
  }

  public override suspend fun save(articleViewedEntity: ArticleViewedEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfArticleViewedEntity.insert(_connection, articleViewedEntity)
  }

  /**
   * Each item runs the delete statement in one transaction, and an empty list deletes nothing.
   */
  public override suspend fun delete(items: List<ArticleViewedEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfArticleViewedEntity.handleMultiple(_connection, items)
  }

  public override fun getAll(): List<ArticleViewedEntity> {
    // Newest end time first.
    val _sql: String = "SELECT * FROM article_history_table ORDER BY end_ts DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readEntities(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllForCoid(coid: Int): List<ArticleViewedEntity> {
    // There is no ORDER BY, so row order is not defined.
    val _sql: String = "SELECT * FROM article_history_table WHERE coid=?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, coid.toLong())
        readEntities(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getRowCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM article_history_table"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // COUNT(*) yields one row even on an empty table; the 0 branch only covers a missing row.
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getOldestItems(count: Int): List<ArticleViewedEntity> {
    // Ascending end_ts with LIMIT gives the oldest rows first. For example, count 3 over 10 rows
    // returns the three smallest end_ts, and count 0 returns an empty list.
    val _sql: String = "SELECT * FROM article_history_table ORDER BY end_ts ASC LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, count.toLong())
        readEntities(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  private fun readEntities(_stmt: SQLiteStatement): List<ArticleViewedEntity> {
    // Columns are found by name, so nothing depends on the column order of SELECT *, and a missing
    // column throws.
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfCoid: Int = getColumnIndexOrThrow(_stmt, "coid")
    val _columnIndexOfStartTimestamp: Int = getColumnIndexOrThrow(_stmt, "start_ts")
    val _columnIndexOfEndTimestamp: Int = getColumnIndexOrThrow(_stmt, "end_ts")
    val _result: MutableList<ArticleViewedEntity> = mutableListOf()
    while (_stmt.step()) {
      // id and coid are read as Long and narrowed to Int.
      _result.add(ArticleViewedEntity(
          _stmt.getLong(_columnIndexOfId).toInt(),
          _stmt.getLong(_columnIndexOfCoid).toInt(),
          _stmt.getLong(_columnIndexOfStartTimestamp),
          _stmt.getLong(_columnIndexOfEndTimestamp),
      ))
    }
    // Leaves the statement open; each caller closes it in finally.
    return _result
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
