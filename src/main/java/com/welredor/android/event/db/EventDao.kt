package com.welredor.android.event.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.welredor.android.event.db.model.EventEntity
import java.util.Date

/**
 * The queue of tracked events. An event waits with welredorId "UNPUBLISHED" until it has a userId
 * and is published; the server's answer then sets its welredorId (or "INVALID").
 */
@Dao
abstract class EventDao {

    @Insert
    abstract fun insert(event: EventEntity): Long

    @Update
    abstract fun update(events: List<EventEntity>): Int

    /**
     * Inserts the events together, so none of them is stored when one insert fails.
     */
    @Transaction
    open fun insertAll(events: List<EventEntity>): List<Long> = events.map { insert(it) }

    @Query(
        """
        SELECT COUNT(*) from events
        WHERE welredorId = 'UNPUBLISHED'
        AND userId is not NULL
        """
    )
    abstract fun countUnpublishedEvents(): Int

    @Query(
        """
        SELECT * from events
        WHERE welredorId = 'UNPUBLISHED'
        AND userId is not NULL
        ORDER BY time ASC
        """
    )
    abstract fun unpublishedEvents(): List<EventEntity>

    @Query(
        """
        SELECT * FROM events
        WHERE userId is NULL
        ORDER BY time ASC
        """
    )
    abstract fun eventsWithoutUserId(): List<EventEntity>

    /** Every stored event, oldest first (the cache the engine replays). */
    @Query(
        """
        SELECT * FROM events
        ORDER BY time ASC
        """
    )
    abstract fun allEvents(): List<EventEntity>

    @Query(
        """
        SELECT count(*) from events
        """
    )
    abstract fun count(): Int

    @Query(
        """
        UPDATE events SET welredorId = :welredorId, time = :time
        WHERE id = :id
        """
    )
    abstract fun setWelredorIdAndTime(id: Long, time: Date, welredorId: String)

    @Query(
        """
        UPDATE events SET userId = :userId
        WHERE userId is NULL
        """
    )
    abstract fun assignUserId(userId: String): Int

    /**
     * Keeps only the newest [limit] events.
     */
    @Query(
        """
        DELETE FROM events
        WHERE id NOT IN (SELECT id FROM events ORDER BY time DESC, id DESC LIMIT :limit)
        """
    )
    abstract fun limitEvents(limit: Int)

    @Query(
        """
        DELETE FROM events
        WHERE userId is not NULL AND userId != :userId
        """
    )
    abstract fun deleteEventsOfOtherUsers(userId: String): Int
}
