/*
 * Implements EventDao on Room's SQLite connection API. Every method runs through performBlocking:
 * writes inside a transaction, reads read-only without one. Each method prepares its SQL, binds by
 * 1-based position, steps, and closes the statement in finally. Adapter b inserts rows and lends
 * its column binding to the update adapter c, and the write, count and query helpers hold the
 * shared statement handling.
 */
package com.welredor.android.event.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.welredor.android.common.room.converters.DateConverter
import com.welredor.android.common.room.converters.ListStringConverter
import com.welredor.android.common.room.converters.MapStringToAnyConverter
import com.welredor.android.event.db.model.EventEntity
import java.util.Date
import kotlin.reflect.KClass
import net.sydalor.android.dbadapters.RoomEntityInsertAdapter
import net.sydalor.android.event.EventDaoConnectionFunction

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class EventDao_Impl(
  __db: RoomDatabase,
) : EventDao() {
  private val __db: RoomDatabase = __db

  /**
   * Its bind must fill parameters 1 to 9 in the events column order, because c reuses it before
   * binding the WHERE id.
   */
  @JvmField
  val b: EntityInsertAdapter<EventEntity> = RoomEntityInsertAdapter(1) as EntityInsertAdapter<EventEntity>

  @JvmField
  val c: EntityDeleteOrUpdateAdapter<EventEntity> = object : EntityDeleteOrUpdateAdapter<EventEntity>() {
    // The id appears twice: SET id is parameter 1 and the WHERE key is parameter 10. OR ABORT
    // undoes just this statement on a constraint conflict.
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `events` SET `id` = ?,`userId` = ?,`name` = ?,`time` = ?,`sessionId` = ?,`visitId` = ?,`segments` = ?,`properties` = ?,`welredorId` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: EventEntity) {
      b.let { (it as RoomEntityInsertAdapter).bind(statement, entity) }
      // Binding the same id at 10 as at 1 leaves the primary key unchanged.
      statement.bindLong(10, entity.id)
    }
  }

  public override fun insert(event: EventEntity): Long = performBlocking(__db, false, true) { _connection ->
    b.insertAndReturnId(_connection, event)
  }

  public override fun update(events: List<EventEntity>): Int =
      performBlocking(__db, false, true, EventDaoConnectionFunction(this, events, 0)) as Int

  /**
   * The third argument runs the whole list in one transaction, so a failed insert rolls back the
   * inserts before it.
   */
  public override fun insertAll(events: List<EventEntity>): List<Long> =
      performBlocking(__db, false, true, EventDaoConnectionFunction(this, events, 1)) as List<Long>

  /**
   * Counts only rows that are ready to publish: still UNPUBLISHED and already holding a user id.
   */
  public override fun countUnpublishedEvents(): Int = count(
      "SELECT COUNT(*) from events WHERE welredorId = 'UNPUBLISHED' AND userId is not NULL")

  public override fun unpublishedEvents(): List<EventEntity> = query(
      "SELECT * from events WHERE welredorId = 'UNPUBLISHED' AND userId is not NULL ORDER BY time ASC")

  public override fun eventsWithoutUserId(): List<EventEntity> =
      query("SELECT * FROM events WHERE userId is NULL ORDER BY time ASC")

  public override fun allEvents(): List<EventEntity> = query("SELECT * FROM events ORDER BY time ASC")

  public override fun count(): Int = count("SELECT count(*) from events")

  public override fun setWelredorIdAndTime(id: Long, time: Date, welredorId: String) {
    val _sql = "UPDATE events SET welredorId = ?, time = ? WHERE id = ?"
    // Unlike write(), this does not read how many rows changed.
    performBlocking(__db, false, true) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, welredorId)
        _stmt.bindLong(2, DateConverter.dateToTimestamp(time)!!)
        _stmt.bindLong(3, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Example: with three rows lacking a user id and two owned by "u0", assigning "u1" changes and
   * returns 3.
   */
  public override fun assignUserId(userId: String): Int = write(
      "UPDATE events SET userId = ? WHERE userId is NULL") { it.bindText(1, userId) }

  public override fun limitEvents(limit: Int) {
    // Example: five rows with limit 3 delete the two oldest, and ties on time keep the higher id.
    // Limit 0 deletes every row, while a negative limit means no limit in SQLite and deletes
    // nothing.
    write("DELETE FROM events WHERE id NOT IN (SELECT id FROM events ORDER BY time DESC, id DESC LIMIT ?)") {
      it.bindLong(1, limit.toLong())
    }
  }

  /**
   * Rows without a user id are kept, so events still waiting for assignUserId survive.
   */
  public override fun deleteEventsOfOtherUsers(userId: String): Int = write(
      "DELETE FROM events WHERE userId is not NULL AND userId != ?") { it.bindText(1, userId) }

  private fun write(_sql: String, bind: (SQLiteStatement) -> Unit): Int =
      performBlocking(__db, false, true) { _connection ->
        val _stmt = _connection.prepare(_sql)
        try {
          bind(_stmt)
          _stmt.step()
        } finally {
          _stmt.close()
        }
        // changes() reports the rows altered by the last statement on this connection, so it must
        // run here, on the same connection inside the same block.
        val _changes = _connection.prepare("SELECT changes()")
        try {
          if (_changes.step()) _changes.getLong(0).toInt() else 0
        } finally {
          _changes.close()
        }
      }

  /**
   * Reads the first column of the first row; an empty result gives 0.
   */
  private fun count(_sql: String): Int = performBlocking(__db, true, false) { _connection ->
    val _stmt = _connection.prepare(_sql)
    try {
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    } finally {
      _stmt.close()
    }
  }

  private fun query(_sql: String): List<EventEntity> = performBlocking(__db, true, false) { _connection ->
    val _stmt = _connection.prepare(_sql)
    try {
      // Each lookup throws if the column is missing from the result.
      val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfUserId = getColumnIndexOrThrow(_stmt, "userId")
      val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfTime = getColumnIndexOrThrow(_stmt, "time")
      val _columnIndexOfSessionId = getColumnIndexOrThrow(_stmt, "sessionId")
      val _columnIndexOfVisitId = getColumnIndexOrThrow(_stmt, "visitId")
      val _columnIndexOfSegments = getColumnIndexOrThrow(_stmt, "segments")
      val _columnIndexOfProperties = getColumnIndexOrThrow(_stmt, "properties")
      val _columnIndexOfWelredorId = getColumnIndexOrThrow(_stmt, "welredorId")
      val _result: MutableList<EventEntity> = mutableListOf()
      while (_stmt.step()) {
        // Nullable columns are checked with isNull first. The time must convert to a non-null
        // Date, and segments and properties are decoded from their stored text.
        _result.add(EventEntity(
            _stmt.getLong(_columnIndexOfId),
            if (_stmt.isNull(_columnIndexOfUserId)) null else _stmt.getText(_columnIndexOfUserId),
            _stmt.getText(_columnIndexOfName),
            checkNotNull(DateConverter.fromTimestamp(_stmt.getLong(_columnIndexOfTime))),
            if (_stmt.isNull(_columnIndexOfSessionId)) null else _stmt.getText(_columnIndexOfSessionId),
            if (_stmt.isNull(_columnIndexOfVisitId)) null else _stmt.getText(_columnIndexOfVisitId),
            ListStringConverter.toList(_stmt.getText(_columnIndexOfSegments)),
            MapStringToAnyConverter.fromFlattenedMap(_stmt.getText(_columnIndexOfProperties)),
            _stmt.getText(_columnIndexOfWelredorId),
        ))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Gives the companion's b access to the inherited insertAll, which inserts row by row.
   */
  private fun superInsertAll(events: List<EventEntity>): List<Long> = super.insertAll(events)

  public companion object {
    /**
     * The transaction body of insertAll: the inherited implementation.
     */
    @JvmStatic
    public fun b(impl: EventDao_Impl, events: List<EventEntity>): List<Long> = impl.superInsertAll(events)

    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
