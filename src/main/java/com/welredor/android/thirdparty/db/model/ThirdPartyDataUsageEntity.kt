/*
 * Room row in table tpd_usage holding a user's third-party segment map at a given time; an id of 0
 * lets Room assign the key.
 */
package com.welredor.android.thirdparty.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "tpd_usage")
data class ThirdPartyDataUsageEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val time: Date?,
    val userId: String?,
    val tpdSegments: Map<String, Any>?,
)
