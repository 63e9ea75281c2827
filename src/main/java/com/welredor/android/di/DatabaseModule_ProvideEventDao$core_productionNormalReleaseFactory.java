/*
 * Supplies the event DAO: get resolves the database through the injected provider and passes it to
 * the module, whose non-null result is returned. The binding carries Singleton scope metadata, yet
 * this class keeps no instance and rebuilds through the module on each get.
 */
package com.welredor.android.di;

import com.welredor.android.common.room.WelredorDb;
import com.welredor.android.event.db.EventDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideEventDao$core_productionNormalReleaseFactory implements Factory<EventDao> {
  /**
   * Queried inside every get call; the factory holds the provider, never the database itself.
   */
  public final Provider<WelredorDb> dbProvider;

  public DatabaseModule_ProvideEventDao$core_productionNormalReleaseFactory(
      Provider<WelredorDb> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public EventDao get() {
    return provideEventDao$core_productionNormalRelease(dbProvider.get());
  }

  public static DatabaseModule_ProvideEventDao$core_productionNormalReleaseFactory create(
      Provider<WelredorDb> dbProvider) {
    return new DatabaseModule_ProvideEventDao$core_productionNormalReleaseFactory(dbProvider);
  }

  public static EventDao provideEventDao$core_productionNormalRelease(WelredorDb db) {
    // A null from the module surfaces here as NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideEventDao$core_productionNormalRelease(db));
  }
}
