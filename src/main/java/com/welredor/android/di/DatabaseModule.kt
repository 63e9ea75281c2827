/*
 * Builds one Room database per workspace and hands out its DAOs. Every DAO provider reads from the
 * singleton WelredorDb, so they all share one database and its schema version.
 */
package com.welredor.android.di

import android.content.Context
import androidx.room.Room
import com.welredor.android.common.room.WelredorDb
import com.welredor.android.common.room.WelredorDb.Companion.MIGRATION_2_3
import com.welredor.android.common.room.WelredorDb.Companion.MIGRATION_3_4
import com.welredor.android.common.room.WelredorDb.Companion.MIGRATION_4_5
import com.welredor.android.common.room.WelredorDb.Companion.MIGRATION_5_6
import com.welredor.android.event.db.EventDao
import com.welredor.android.identify.db.AliasDao
import com.welredor.android.internal.errorreporting.db.ErrorDao
import com.welredor.android.metrics.db.MetricDao
import com.welredor.android.thirdparty.db.ThirdPartyDataDao
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
internal object DatabaseModule {

    /**
     * A stored database at version 1 is dropped and recreated. Versions from 2 are upgraded by
     * chaining the listed migrations, so for example 3 runs 3_4, then 4_5, then 5_6. Any downgrade
     * wipes the data instead of failing.
     */
    @Provides
    @Singleton
    internal fun provideDatabase(@Named("workspaceId") workspaceId: String, context: Context): WelredorDb {
        // The file name comes from the workspace id, so workspaceId "abc" opens "abc.db" and
        // different workspaces never share data.
        return Room.databaseBuilder(
            context,
            WelredorDb::class.java,
            "$workspaceId.db",
        )
            .fallbackToDestructiveMigrationFrom(1)
            .addMigrations(
                MIGRATION_2_3,
                MIGRATION_3_4,
                MIGRATION_4_5,
                MIGRATION_5_6,
            )
            .fallbackToDestructiveMigrationOnDowngrade()
            .build()
    }

    /**
     * Only the event DAO is scoped. The other DAO providers call the database getter again on each
     * injection.
     */
    @Provides
    @Singleton
    internal fun provideEventDao(database: WelredorDb): EventDao = database.eventDao()

    @Provides
    internal fun provideAliasDao(database: WelredorDb): AliasDao = database.aliasDao()

    @Provides
    internal fun provideErrorDao(database: WelredorDb): ErrorDao = database.errorDao()

    @Provides
    internal fun provideMetricDao(database: WelredorDb): MetricDao = database.metricDao()

    @Provides
    internal fun provideTpdDao(database: WelredorDb): ThirdPartyDataDao = database.tpdDao()
}
