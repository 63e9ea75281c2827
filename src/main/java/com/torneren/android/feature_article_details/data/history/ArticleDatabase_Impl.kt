/*
 * Implements ArticleDatabase for its single table, article_history_table. The open delegate
 * creates, drops and validates that table at version 1. The invalidation tracker watches the same
 * table, and the DAO is built lazily on first request. Converters, auto-migration specs and
 * auto-migrations are reported to the base class, and the last two are empty.
 */
package com.torneren.android.feature_article_details.data.history

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ArticleDatabase_Impl : ArticleDatabase() {
  /**
   * Lazy, so one DAO instance per database is created on the first articleHistoryDAO call and
   * reused afterwards.
   */
  private val _articleHistoryDAO: Lazy<ArticleHistoryDAO> = lazy {
    ArticleHistoryDAO_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 here must match the @Database version. The first hash string is the one written
    // into room_master_table below, so the two must stay identical.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "07cf75c6713cda099d30cf29006d52b3", "879caa68044ae8264550702560c15863") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Columns must match onValidateSchema exactly; id is the autoincrementing key and the
        // other three are non-null integers.
        connection.execSQL(sql = "CREATE TABLE IF NOT EXISTS `article_history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `coid` INTEGER NOT NULL, `start_ts` INTEGER NOT NULL, `end_ts` INTEGER NOT NULL)")
        connection.execSQL(sql =
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, so recreating tables just
        // rewrites the stored hash.
        connection.execSQL(sql =
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '07cf75c6713cda099d30cf29006d52b3')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only the history table is dropped; room_master_table stays. Destructive fallback relies
        // on this before calling createAllTables again.
        connection.execSQL(sql = "DROP TABLE IF EXISTS `article_history_table`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts invalidation tracking on each opened connection so observers of
        // article_history_table see changes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected table description, reads the actual one from the connection and
      // compares them. Any difference in a column's type, nullability or key position makes the
      // result invalid, with both descriptions in the message.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsArticleHistoryTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // primaryKeyPosition 1 marks id as the only key column; 0 on the other columns means they
        // are not part of the key.
        _columnsArticleHistoryTable.put("id", TableInfo.Column(
            name = "id",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsArticleHistoryTable.put("coid", TableInfo.Column(
            name = "coid",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsArticleHistoryTable.put("start_ts", TableInfo.Column(
            name = "start_ts",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsArticleHistoryTable.put("end_ts", TableInfo.Column(
            name = "end_ts",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        // The expected table has no foreign keys or indices, so adding either to the real table
        // without updating these sets would fail validation.
        val _foreignKeysArticleHistoryTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesArticleHistoryTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoArticleHistoryTable: TableInfo = TableInfo(
            name = "article_history_table",
            columns = _columnsArticleHistoryTable,
            foreignKeys = _foreignKeysArticleHistoryTable,
            indices = _indicesArticleHistoryTable
        )
        val _existingArticleHistoryTable: TableInfo = read(connection = connection,
            tableName = "article_history_table")
        if (!_infoArticleHistoryTable.equals(_existingArticleHistoryTable)) {
          return ValidationResult(
              isValid = false,
              expectedFoundMsg =
                  "article_history_table(com.torneren.android.feature_article_details.data.history.ArticleViewedEntity).\n Expected:\n" + _infoArticleHistoryTable + "\n" + " Found:\n" + _existingArticleHistoryTable
          )
        }
        return ValidationResult(
            isValid = true,
            expectedFoundMsg = null
        )
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Shadow and view maps are empty because the only tracked object is a plain table.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "article_history_table")
  }

  public override fun clearAllTables() {
    // Deletes all rows of the only table; false is passed as no foreign keys are declared.
    super.performClear(false, "article_history_table")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Reports the converters the DAO declares, keyed by the DAO class.
    _typeConvertersMap.put(ArticleHistoryDAO::class,
        ArticleHistoryDAO_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // No auto-migration specs or migrations exist, so a version bump falls back to the destructive
    // path set in createNewInstance.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun articleHistoryDAO(): ArticleHistoryDAO = _articleHistoryDAO.value
}
