/*
 * Declares the storage of third-party data usages, which the recorder fills and the publisher
 * reads.
 */
package com.welredor.android.thirdparty.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity

/**
 * Recorded uses of third-party data segments, waiting to be reported.
 */
@Dao
abstract class ThirdPartyDataDao {

    @Insert
    abstract fun insert(usage: ThirdPartyDataUsageEntity): Long

    @Delete
    abstract fun delete(usage: ThirdPartyDataUsageEntity): Int

    @Query("DELETE FROM tpd_usage")
    abstract fun deleteAll()

    /**
     * Checked against the configured cache limit before each insert.
     */
    @Query("SELECT COUNT(*) from tpd_usage")
    abstract fun count(): Int

    /**
     * Returns the usages oldest first, the order in which they are published.
     */
    @Query("SELECT * from tpd_usage ORDER BY time ASC")
    abstract fun usages(): List<ThirdPartyDataUsageEntity>
}
