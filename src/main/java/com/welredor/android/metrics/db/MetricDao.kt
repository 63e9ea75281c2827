package com.welredor.android.metrics.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welredor.android.metrics.db.model.MetricContextEntity
import com.welredor.android.metrics.db.model.MetricEntity

@Dao
abstract class MetricDao {

    @Insert
    abstract fun insertMetric(metric: MetricEntity): Long

    /**
     * An equal context (same counts and referrer) is kept, not duplicated: gives -1 then.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertContext(context: MetricContextEntity): Long

    @Query("SELECT * from metric_contexts ORDER BY id ASC")
    abstract fun contexts(): List<MetricContextEntity>

    @Query("SELECT * from metrics WHERE contextId = :contextId ORDER BY time ASC")
    abstract fun metricsFor(contextId: Long): List<MetricEntity>

    @Query("SELECT count(*) from metrics")
    abstract fun countMetrics(): Int

    /**
     * Deleting a context deletes its metrics (ON DELETE CASCADE).
     */
    @Query("DELETE FROM metric_contexts WHERE id = :contextId")
    abstract fun deleteContext(contextId: Long)
}
