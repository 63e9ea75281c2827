/*
 * Reads and writes metric rows and their contexts in the Room database passed in. Every method
 * runs through performBlocking: the inserts and the delete ask for a writable connection inside a
 * transaction, and the queries ask for a read-only connection outside one. Each query prepares a
 * statement, looks up each column index by name, steps through the rows and closes the statement
 * in a finally block, so the statement is released even when mapping a row throws.
 */
package com.welredor.android.metrics.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import com.welredor.android.common.room.converters.DateConverter
import com.welredor.android.common.room.converters.MapStringToAnyConverter
import com.welredor.android.metrics.db.model.MetricContextEntity
import com.welredor.android.metrics.db.model.MetricEntity
import kotlin.reflect.KClass
import net.sydalor.android.dbadapters.RoomEntityInsertAdapter

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class MetricDao_Impl(
  __db: RoomDatabase,
) : MetricDao() {
  private val __db: RoomDatabase = __db

  /**
   * insertMetric uses this through insertAndReturnId, which yields the row id of the inserted
   * metric.
   */
  private val __insertAdapterOfMetricEntity: EntityInsertAdapter<MetricEntity> =
      RoomEntityInsertAdapter(4) as EntityInsertAdapter<MetricEntity>

  private val __insertAdapterOfMetricContextEntity: EntityInsertAdapter<MetricContextEntity> =
      RoomEntityInsertAdapter(5) as EntityInsertAdapter<MetricContextEntity>

  /**
   * With the default id of 0 the row id is generated, and this returned value is the only way to
   * learn it.
   */
  public override fun insertMetric(metric: MetricEntity): Long = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfMetricEntity.insertAndReturnId(_connection, metric)
  }

  /**
   * Returns the row id of the new context, which metrics then reference through their contextId.
   */
  public override fun insertContext(context: MetricContextEntity): Long = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfMetricContextEntity.insertAndReturnId(_connection, context)
  }

  /**
   * Returns every context with the lowest id first, or an empty list when the table is empty.
   */
  public override fun contexts(): List<MetricContextEntity> = performBlocking(__db, true, false) { _connection ->
    val _stmt = _connection.prepare("SELECT * from metric_contexts ORDER BY id ASC")
    try {
      val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfEventCount = getColumnIndexOrThrow(_stmt, "eventCount")
      val _columnIndexOfSegmentCount = getColumnIndexOrThrow(_stmt, "segmentCount")
      val _columnIndexOfReferrer = getColumnIndexOrThrow(_stmt, "referrer")
      val _result: MutableList<MetricContextEntity> = mutableListOf()
      while (_stmt.step()) {
        // The counts are read as Long and narrowed with toInt. A SQL NULL referrer becomes null,
        // and any other value is read as text.
        _result.add(MetricContextEntity(
            _stmt.getLong(_columnIndexOfId),
            _stmt.getLong(_columnIndexOfEventCount).toInt(),
            _stmt.getLong(_columnIndexOfSegmentCount).toInt(),
            if (_stmt.isNull(_columnIndexOfReferrer)) null else _stmt.getText(_columnIndexOfReferrer),
        ))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public override fun countMetrics(): Int = performBlocking(__db, true, false) { _connection ->
    val _stmt = _connection.prepare("SELECT count(*) from metrics")
    try {
      // COUNT(*) always yields one row, so the 0 branch only covers a statement that returns none.
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns one context's metrics with the oldest time first. An unknown contextId gives an empty
   * list, not an error.
   */
  public override fun metricsFor(contextId: Long): List<MetricEntity> = performBlocking(__db, true, false) { _connection ->
    val _stmt = _connection.prepare("SELECT * from metrics WHERE contextId = ? ORDER BY time ASC")
    try {
      // Parameter indexes start at 1, so index 1 binds the single placeholder.
      _stmt.bindLong(1, contextId)
      val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfValue = getColumnIndexOrThrow(_stmt, "value")
      val _columnIndexOfTime = getColumnIndexOrThrow(_stmt, "time")
      val _columnIndexOfContextId = getColumnIndexOrThrow(_stmt, "contextId")
      val _columnIndexOfDimensions = getColumnIndexOrThrow(_stmt, "dimensions")
      val _result: MutableList<MetricEntity> = mutableListOf()
      while (_stmt.step()) {
        // checkNotNull throws IllegalStateException if DateConverter returns null for the stored
        // time, and that fails the whole query instead of skipping the row.
        _result.add(MetricEntity(
            _stmt.getLong(_columnIndexOfId),
            _stmt.getText(_columnIndexOfName),
            _stmt.getDouble(_columnIndexOfValue),
            checkNotNull(DateConverter.fromTimestamp(_stmt.getLong(_columnIndexOfTime))),
            _stmt.getLong(_columnIndexOfContextId),
            MapStringToAnyConverter.fromFlattenedMap(_stmt.getText(_columnIndexOfDimensions)),
        ))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deleting a context also removes its metrics through the CASCADE foreign key declared on
   * MetricEntity. An id with no matching row deletes nothing and does not fail.
   */
  public override fun deleteContext(contextId: Long) {
    performBlocking(__db, false, true) { _connection ->
      val _stmt = _connection.prepare("DELETE FROM metric_contexts WHERE id = ?")
      try {
        _stmt.bindLong(1, contextId)
        // One step executes the DELETE, which returns no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No converter classes are listed, because DateConverter and MapStringToAnyConverter are
     * called directly from the queries above.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
