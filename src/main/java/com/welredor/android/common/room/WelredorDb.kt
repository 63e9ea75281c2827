/*
 * Declares the Room database: six entity tables, the converters Room applies to their columns and
 * one DAO accessor per feature area. The companion holds hand-written migrations from version 2 up
 * to version 6, each creating the tables that its version added. Room applies them only when they
 * are passed to the database builder; otherwise an older database can't be upgraded by them.
 */
package com.welredor.android.common.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.welredor.android.common.room.converters.DateConverter
import com.welredor.android.common.room.converters.ListStringConverter
import com.welredor.android.common.room.converters.MapStringToAnyConverter
import com.welredor.android.common.room.converters.PlatformConverter
import com.welredor.android.event.db.EventDao
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.identify.db.AliasDao
import com.welredor.android.identify.db.model.AliasEntity
import com.welredor.android.internal.errorreporting.db.ErrorDao
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import com.welredor.android.metrics.db.MetricDao
import com.welredor.android.metrics.db.model.MetricContextEntity
import com.welredor.android.metrics.db.model.MetricEntity
import com.welredor.android.thirdparty.db.ThirdPartyDataDao
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity

/**
 * The SDK's database (schema version 6, see WelredorDbOpenDelegate).
 */
@Database(
    entities = [
        EventEntity::class,
        AliasEntity::class,
        MetricEntity::class,
        MetricContextEntity::class,
        ThirdPartyDataUsageEntity::class,
        ErrorEntity::class,
    ],
    version = 6,
)
/**
 * Converters listed at database level apply to every entity and DAO of this database.
 */
@TypeConverters(DateConverter::class, ListStringConverter::class, MapStringToAnyConverter::class, PlatformConverter::class)
internal abstract class WelredorDb : RoomDatabase() {
    /**
     * Each accessor returns the DAO instance held by the database, so repeated calls share one
     * DAO.
     */
    abstract fun eventDao(): EventDao
    abstract fun aliasDao(): AliasDao
    abstract fun errorDao(): ErrorDao
    abstract fun metricDao(): MetricDao
    abstract fun tpdDao(): ThirdPartyDataDao

    companion object {
        // Each step adds the tables of the next schema version; IF NOT EXISTS keeps a step
        // harmless on a database that already has them.
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // tag is the primary key, so there is one alias per tag; priority and expiry may
                // be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `aliases` (`tag` TEXT NOT NULL, `name` TEXT NOT NULL, `priority` INTEGER, `expiry` INTEGER, PRIMARY KEY(`tag`))")
            }
        }

        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The unique index allows each (eventCount, segmentCount, referrer) combination
                // only once, so metrics with the same context share one context row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `metric_contexts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventCount` INTEGER NOT NULL, `segmentCount` INTEGER NOT NULL, `referrer` TEXT NOT NULL)")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_metric_contexts_eventCount_segmentCount_referrer` ON `metric_contexts` (`eventCount`, `segmentCount`, `referrer`)")
                // ON DELETE CASCADE removes a context's metrics when the context is deleted, and
                // the contextId index serves lookups by context.
                db.execSQL("CREATE TABLE IF NOT EXISTS `metrics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `value` REAL NOT NULL, `time` INTEGER NOT NULL, `contextId` INTEGER NOT NULL, `dimensions` TEXT NOT NULL, FOREIGN KEY(`contextId`) REFERENCES `metric_contexts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_metrics_contextId` ON `metrics` (`contextId`)")
            }
        }

        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Each usage row holds a time, a user id and the segments as text; all three are
                // required.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tpd_usage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `userId` TEXT NOT NULL, `tpdSegments` TEXT NOT NULL)")
            }
        }

        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // platform, sdkVersion, timeStamp and isPublished are required. The version
                // fields, user, message, stack trace and details may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `errors` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `platform` TEXT NOT NULL, `sdkVersion` TEXT NOT NULL, `qlRuntimeVersion` TEXT, `welredorJavascriptVersion` TEXT, `timeStamp` INTEGER NOT NULL, `userId` TEXT, `errorMessage` TEXT, `stackTrace` TEXT, `additionDetails` TEXT, `hostApp` TEXT, `device` TEXT, `isPublished` INTEGER NOT NULL)")
            }
        }
    }
}
