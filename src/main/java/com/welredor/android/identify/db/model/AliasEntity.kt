package com.welredor.android.identify.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * One alias (identity) of the user, one row a tag; a lower priority ranks first.
 */
@Entity(tableName = "aliases")
data class AliasEntity(
    @PrimaryKey
    val tag: String,
    val name: String,
    val priority: Int?,
    val expiry: Date?,
)
