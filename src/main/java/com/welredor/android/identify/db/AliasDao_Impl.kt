/*
 * Implements the alias DAO on the aliases table through Room's connection API. Every read goes
 * through readAliases, which turns each row of a tag-ordered select into an AliasEntity. aliases
 * wraps that read in a Room flow, exposed as an RxJava Flowable, that runs the query again
 * whenever the aliases table changes. allAliases runs the same read once and blocks. Each write
 * runs in a blocking write transaction and reads its result on the same connection before the
 * transaction ends: the new rowid for insertIdentity, and the changed-row count for deleteFor and
 * expire.
 */
package com.welredor.android.identify.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.welredor.android.common.room.converters.DateConverter
import com.welredor.android.identify.db.model.AliasEntity
import io.reactivex.Flowable
import kotlin.reflect.KClass
import kotlinx.coroutines.rx2.asFlowable
import net.sydalor.android.dbadapters.RoomEntityInsertAdapter

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class AliasDao_Impl(
  __db: RoomDatabase,
) : AliasDao() {
  private val __db: RoomDatabase = __db

  /**
   * Used only by insertAliases; it inserts every entity passed, in one write transaction.
   */
  private val __insertAdapterOfAliasEntity: EntityInsertAdapter<AliasEntity> =
      RoomEntityInsertAdapter(2) as EntityInsertAdapter<AliasEntity>

  public override fun aliases(): Flowable<List<AliasEntity>> =
      createFlow(__db, false, arrayOf("aliases")) { _connection -> readAliases(_connection) }.asFlowable()

  public override fun allAliases(): List<AliasEntity> =
      performBlocking(__db, true, false) { _connection -> readAliases(_connection) }

  public override fun insertAliases(vararg aliases: AliasEntity) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfAliasEntity.insert(_connection, aliases)
    }
  }

  /**
   * INSERT OR REPLACE replaces an existing row with the same tag, so two calls for one tag leave
   * one row, and the rowid of the newly written row is returned.
   */
  public override fun insertIdentity(tag: String, name: String, priority: Int?, expiry: Long?): Long =
      performBlocking(__db, false, true) { _connection ->
        val _stmt = _connection.prepare(
            "INSERT OR REPLACE INTO aliases (tag, name, priority, expiry) VALUES (?, ?, ?, ?)")
        try {
          _stmt.bindText(1, tag)
          _stmt.bindText(2, name)
          // Priority is widened to Long for binding, and readAliases narrows it back with toInt.
          if (priority == null) _stmt.bindNull(3) else _stmt.bindLong(3, priority.toLong())
          // Expiry is bound as a raw Long here, while readAliases hands the stored Long to
          // DateConverter to build a Date.
          if (expiry == null) _stmt.bindNull(4) else _stmt.bindLong(4, expiry)
          _stmt.step()
        } finally {
          // The statement is closed even if a bind or step throws, and it is closed before the
          // rowid query prepares its own statement.
          _stmt.close()
        }
        // last_insert_rowid is per connection, so it has to be read inside this block on
        // _connection.
        lastInsertRowId(_connection)
      }

  public override fun deleteFor(tag: String): Int =
      write("DELETE FROM aliases WHERE tag = ?") { it.bindText(1, tag) }

  /**
   * Rows with a NULL expiry never match. The bound time is compared in the same units as the
   * stored expiry: with expiry 1000, time 1000 deletes the row and time 999 keeps it.
   */
  public override fun expire(time: Long): Int =
      write("DELETE FROM aliases WHERE expiry IS NOT NULL AND expiry <= ?") { it.bindLong(1, time) }

  private fun write(_sql: String, bind: (SQLiteStatement) -> Unit): Int =
      performBlocking(__db, false, true) { _connection ->
        val _stmt = _connection.prepare(_sql)
        try {
          bind(_stmt)
          _stmt.step()
        } finally {
          _stmt.close()
        }
        // changes() reports the rows changed by the last completed statement on this connection;
        // for example, two rows with the tag give 2, and no match gives 0.
        changes(_connection)
      }

  private fun readAliases(_connection: SQLiteConnection): List<AliasEntity> {
    // Both the flow and the blocking read use this query, so both return aliases in ascending tag
    // order.
    val _stmt = _connection.prepare("SELECT * FROM aliases ORDER BY tag ASC")
    try {
      // Columns are looked up by name once per read, and a missing column throws before any row is
      // read.
      val _columnIndexOfTag = getColumnIndexOrThrow(_stmt, "tag")
      val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfPriority = getColumnIndexOrThrow(_stmt, "priority")
      val _columnIndexOfExpiry = getColumnIndexOrThrow(_stmt, "expiry")
      val _result: MutableList<AliasEntity> = mutableListOf()
      // step() returns false after the last row, so an empty table gives an empty list.
      while (_stmt.step()) {
        _result.add(AliasEntity(
            _stmt.getText(_columnIndexOfTag),
            _stmt.getText(_columnIndexOfName),
            if (_stmt.isNull(_columnIndexOfPriority)) null else _stmt.getLong(_columnIndexOfPriority).toInt(),
            DateConverter.fromTimestamp(if (_stmt.isNull(_columnIndexOfExpiry)) null else _stmt.getLong(_columnIndexOfExpiry)),
        ))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    internal fun lastInsertRowId(connection: SQLiteConnection): Long = single(connection, "SELECT last_insert_rowid()")

    internal fun changes(connection: SQLiteConnection): Int = single(connection, "SELECT changes()").toInt()

    private fun single(connection: SQLiteConnection, sql: String): Long {
      val _stmt = connection.prepare(sql)
      try {
        // A query that yields no row gives 0.
        return if (_stmt.step()) _stmt.getLong(0) else 0L
      } finally {
        _stmt.close()
      }
    }
  }
}
