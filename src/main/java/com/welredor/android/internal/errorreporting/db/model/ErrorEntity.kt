/*
 * Each row is one stored error report. Room generates the id on insert when it is left at 0,
 * isPublished stays false until setPublished marks the row, and hostApp is saved as JSON.
 */
package com.welredor.android.internal.errorreporting.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.welredor.android.context.Platform
import java.util.Date

/**
 * This table name must match the errors table named in every ErrorDao query.
 */
@Entity(tableName = "errors")
internal data class ErrorEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val platform: Platform,
    val sdkVersion: String,
    val qlRuntimeVersion: String?,
    val welredorJavascriptVersion: String?,
    val timeStamp: Date,
    val userId: String?,
    val errorMessage: String?,
    val stackTrace: String?,
    val additionDetails: String?,
    @TypeConverters(HostAppConverter::class)
    val hostApp: HostApp?,
    val device: String?,
    val isPublished: Boolean = false,
)
