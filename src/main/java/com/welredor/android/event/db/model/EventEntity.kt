package com.welredor.android.event.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * One tracked event waiting in the queue. welredorId holds the server's id once the event is
 * published, "UNPUBLISHED" until then and "INVALID" when the server rejected it.
 */
@Entity(tableName = "events")
data class EventEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val userId: String?,
    val name: String,
    val time: Date,
    val sessionId: String?,
    val visitId: String?,
    val segments: List<String>,
    val properties: Map<String, Any>,
    val welredorId: String = UNPUBLISHED,
) {
    companion object {
        const val UNPUBLISHED = "UNPUBLISHED"
        const val INVALID = "INVALID"
    }
}

/**
 * The event as the query engine reads it.
 */
fun EventEntity.mapToEvent(): com.welredor.android.engine.model.Event =
    com.welredor.android.engine.model.Event(name, time.time, visitId, sessionId, properties)
