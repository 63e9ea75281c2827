/*
 * Keeps a capped store of error reports in the errors table. New reports go through
 * cullAndAttemptToReportError, which first deletes rows that are stale or already published.
 * Readers watch the unpublished rows and pass the ids they sent to setPublished, so the next cull
 * removes those rows.
 */
package com.welredor.android.internal.errorreporting.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import java.util.Date
import kotlinx.coroutines.flow.Flow

@Dao
internal abstract class ErrorDao {

    @Query(
        """
        SELECT count(*) FROM errors
        WHERE timeStamp >= :fromTime
        """
    )
    /**
     * Because dropErrors runs first inside the cull, the rows counted here are unpublished ones at
     * or after fromTime.
     */
    abstract suspend fun countErrors(fromTime: Date): Int

    @Insert
    abstract suspend fun reportError(error: ErrorEntity): Long?

    @Query(
        """
        DELETE FROM errors
        WHERE timeStamp < :fromTime OR isPublished = 1
    """
    )
    abstract suspend fun dropErrors(fromTime: Date)

    @Query(
        """
        DELETE FROM errors
    """
    )
    abstract suspend fun deleteAllErrors()

    @Transaction
    @Query(
        """
        SELECT * FROM errors
        WHERE isPublished = 0
        """
    )
    /**
     * Room emits a new list each time the errors table changes.
     */
    abstract fun unpublishedErrors(): Flow<List<ErrorEntity>>

    @Transaction
    @Query(
        """
        SELECT * FROM errors
        """
    )
    abstract fun allErrors(): Flow<List<ErrorEntity>>

    @Query(
        """
        UPDATE errors SET isPublished = 1
        WHERE id IN (:errorId)
        """
    )
    abstract suspend fun setPublished(errorId: LongArray)

    /**
     * Drops old and published errors, then stores [error] only if fewer than
     * [errorQuotaLimit] errors remain since [fromTime]. Returns the new row id, or null when over quota.
     */
    @Transaction
    @Suppress("FunctionMaxLength")
    open suspend fun cullAndAttemptToReportError(
        error: ErrorEntity,
        fromTime: Date,
        errorQuotaLimit: Int
    ): Long? {
        dropErrors(fromTime)

        // With a limit of 5, four remaining rows let the insert go ahead, while five return null.
        if (countErrors(fromTime) >= errorQuotaLimit) {
            return null
        }

        return reportError(error)
    }
}
