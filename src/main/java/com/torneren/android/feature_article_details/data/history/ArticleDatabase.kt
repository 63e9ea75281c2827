/*
 * Declares the Room database for article view history, with one entity at schema version 1 and
 * schema export on. createNewInstance builds the "articleDB" database, which drops and recreates
 * its tables when a version change has no matching migration.
 */
package com.torneren.android.feature_article_details.data.history

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [
        ArticleViewedEntity::class
    ], version = 1,
    exportSchema = true
)
abstract class ArticleDatabase : RoomDatabase() {
    abstract fun articleHistoryDAO(): ArticleHistoryDAO
    companion object {

        /**
         * Each call builds a new database object over the same "articleDB" file.
         */
        fun createNewInstance(context: Context): ArticleDatabase {
            return Room.databaseBuilder(
                context,
                ArticleDatabase::class.java,
                "articleDB"
            )
                .fallbackToDestructiveMigration()
                .build()
        }

    }
}
