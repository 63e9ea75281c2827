/*
 * Supplies the metric DAO by handing the database from the injected provider to the module on each
 * get and rejecting a null result. create builds a new factory around a provider, and the static
 * provide method lets a caller pass a database it already has.
 */
package com.welredor.android.di;

import com.welredor.android.common.room.WelredorDb;
import com.welredor.android.metrics.db.MetricDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideMetricDao$core_productionNormalReleaseFactory implements Factory<MetricDao> {
  /**
   * Resolved lazily, so the database is obtained only when a metric DAO is actually requested.
   */
  public final Provider<WelredorDb> dbProvider;

  public DatabaseModule_ProvideMetricDao$core_productionNormalReleaseFactory(
      Provider<WelredorDb> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public MetricDao get() {
    return provideMetricDao$core_productionNormalRelease(dbProvider.get());
  }

  public static DatabaseModule_ProvideMetricDao$core_productionNormalReleaseFactory create(
      Provider<WelredorDb> dbProvider) {
    return new DatabaseModule_ProvideMetricDao$core_productionNormalReleaseFactory(dbProvider);
  }

  public static MetricDao provideMetricDao$core_productionNormalRelease(WelredorDb db) {
    // NullPointerException is thrown here if the module yields null, before any caller can use the
    // DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideMetricDao$core_productionNormalRelease(db));
  }
}
