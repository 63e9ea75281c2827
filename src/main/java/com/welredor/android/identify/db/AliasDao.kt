package com.welredor.android.identify.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welredor.android.identify.db.model.AliasEntity
import io.reactivex.Flowable

/**
 * The user's aliases, one row a tag.
 */
@Dao
abstract class AliasDao {

    /**
     * Emits the stored aliases, and again whenever the table changes.
     */
    @Query("SELECT * FROM aliases ORDER BY tag ASC")
    abstract fun aliases(): Flowable<List<AliasEntity>>

    @Query("SELECT * FROM aliases ORDER BY tag ASC")
    abstract fun allAliases(): List<AliasEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAliases(vararg aliases: AliasEntity)

    /**
     * Stores (or replaces) the alias of [tag]; gives the row id.
     */
    @Query(
        """
        INSERT OR REPLACE INTO aliases (tag, name, priority, expiry)
        VALUES (:tag, :name, :priority, :expiry)
        """
    )
    abstract fun insertIdentity(tag: String, name: String, priority: Int?, expiry: Long?): Long

    @Query("DELETE FROM aliases WHERE tag = :tag")
    abstract fun deleteFor(tag: String): Int

    /**
     * Removes every alias whose expiry is at or before [time].
     */
    @Query("DELETE FROM aliases WHERE expiry IS NOT NULL AND expiry <= :time")
    abstract fun expire(time: Long): Int
}
