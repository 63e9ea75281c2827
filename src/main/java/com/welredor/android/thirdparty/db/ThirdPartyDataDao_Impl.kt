/*
 * Runs the ThirdPartyDataDao operations against the Room database passed in. Writes go through
 * performBlocking with a writable connection inside a transaction, and reads use a read-only
 * connection outside one. Each query prepares its statement and closes it in a finally block, so
 * the statement is released even when reading a row throws.
 */
package com.welredor.android.thirdparty.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity
import kotlin.reflect.KClass
import net.sydalor.android.dbadapters.RoomEntityInsertAdapter
import net.sydalor.android.dbadapters.ThirdPartyDataWriter
import androidx.room.util.getColumnIndexOrThrow
import com.welredor.android.common.room.converters.DateConverter
import com.welredor.android.common.room.converters.MapStringToAnyConverter

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class ThirdPartyDataDao_Impl(
  __db: RoomDatabase,
) : ThirdPartyDataDao() {
  private val __db: RoomDatabase = __db

  @JvmField
  val b: EntityInsertAdapter<ThirdPartyDataUsageEntity> =
      RoomEntityInsertAdapter(0) as EntityInsertAdapter<ThirdPartyDataUsageEntity>

  /**
   * Deletes by primary key: the usage's id is bound to the single placeholder, so none of its
   * other fields matter.
   */
  @JvmField
  val c: EntityDeleteOrUpdateAdapter<ThirdPartyDataUsageEntity> = object :
      EntityDeleteOrUpdateAdapter<ThirdPartyDataUsageEntity>() {
    protected override fun createQuery(): String = "DELETE FROM `tpd_usage` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: ThirdPartyDataUsageEntity) {
      statement.bindLong(1, entity.id)
    }
  }

  /**
   * Runs inside a write transaction. The result is cast to Long, so a result of any other type
   * fails with ClassCastException.
   */
  public override fun insert(usage: ThirdPartyDataUsageEntity): Long =
      performBlocking(__db, false, true, ThirdPartyDataWriter(0, this, usage)) as Long

  /**
   * Runs inside a write transaction, and the result is cast to Int.
   */
  public override fun delete(usage: ThirdPartyDataUsageEntity): Int =
      performBlocking(__db, false, true, ThirdPartyDataWriter(1, this, usage)) as Int

  /**
   * Empties the table in one transaction. A single step executes the DELETE.
   */
  public override fun deleteAll() {
    performBlocking(__db, false, true) { connection ->
      val statement = connection.prepare("DELETE FROM tpd_usage")
      try {
        statement.step()
      } finally {
        statement.close()
      }
    }
  }

  public override fun count(): Int = performBlocking(__db, true, false) { connection ->
    val statement = connection.prepare("SELECT COUNT(*) from tpd_usage")
    try {
      // COUNT(*) always gives one row, so 0 is only the fallback for a statement that returns
      // none.
      if (statement.step()) statement.getLong(0).toInt() else 0
    } finally {
      statement.close()
    }
  }

  public override fun usages(): List<ThirdPartyDataUsageEntity> = performBlocking(__db, true, false) { connection ->
    val statement = connection.prepare("SELECT * from tpd_usage ORDER BY time ASC")
    try {
      // Columns are looked up by name, so the table's column order does not matter, and a missing
      // column throws.
      val id = getColumnIndexOrThrow(statement, "id")
      val time = getColumnIndexOrThrow(statement, "time")
      val userId = getColumnIndexOrThrow(statement, "userId")
      val segments = getColumnIndexOrThrow(statement, "tpdSegments")
      // buildList gives a read-only list, which is empty when the table has no rows.
      buildList {
        while (statement.step()) {
          add(
            ThirdPartyDataUsageEntity(
              statement.getLong(id),
              DateConverter.fromTimestamp(if (statement.isNull(time)) null else statement.getLong(time)),
              if (statement.isNull(userId)) null else statement.getText(userId),
              MapStringToAnyConverter.fromFlattenedMap(if (statement.isNull(segments)) null else statement.getText(segments)),
            ),
          )
        }
      }
    } finally {
      statement.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
