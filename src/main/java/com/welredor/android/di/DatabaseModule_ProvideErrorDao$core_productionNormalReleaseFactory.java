/*
 * Supplies the error DAO by taking the database from the injected provider on each get and asking
 * the module for the DAO, rejecting a null result. Callers that already hold a database can skip
 * the factory and call the static provide method.
 */
package com.welredor.android.di;

import com.welredor.android.common.room.WelredorDb;
import com.welredor.android.internal.errorreporting.db.ErrorDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideErrorDao$core_productionNormalReleaseFactory implements Factory<ErrorDao> {
  /**
   * Not resolved at construction; the database is requested only when get runs, once per call.
   */
  public final Provider<WelredorDb> dbProvider;

  public DatabaseModule_ProvideErrorDao$core_productionNormalReleaseFactory(
      Provider<WelredorDb> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ErrorDao get() {
    return provideErrorDao$core_productionNormalRelease(dbProvider.get());
  }

  public static DatabaseModule_ProvideErrorDao$core_productionNormalReleaseFactory create(
      Provider<WelredorDb> dbProvider) {
    return new DatabaseModule_ProvideErrorDao$core_productionNormalReleaseFactory(dbProvider);
  }

  public static ErrorDao provideErrorDao$core_productionNormalRelease(WelredorDb db) {
    // Throws NullPointerException if the module returns null, so consumers of the error DAO can
    // rely on a non-null value.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideErrorDao$core_productionNormalRelease(db));
  }
}
