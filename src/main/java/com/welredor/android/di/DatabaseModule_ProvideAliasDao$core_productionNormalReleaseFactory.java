/*
 * Supplies the alias DAO: each get fetches the database from the injected provider and asks the
 * module for its alias DAO, rejecting a null result. create wraps a provider in a new factory,
 * while the static provide method serves callers that already hold a database.
 */
package com.welredor.android.di;

import com.welredor.android.common.room.WelredorDb;
import com.welredor.android.identify.db.AliasDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideAliasDao$core_productionNormalReleaseFactory implements Factory<AliasDao> {
  /**
   * Read only inside get, so the database is obtained when a DAO is requested rather than when the
   * factory is built.
   */
  public final Provider<WelredorDb> dbProvider;

  public DatabaseModule_ProvideAliasDao$core_productionNormalReleaseFactory(
      Provider<WelredorDb> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AliasDao get() {
    return provideAliasDao$core_productionNormalRelease(dbProvider.get());
  }

  public static DatabaseModule_ProvideAliasDao$core_productionNormalReleaseFactory create(
      Provider<WelredorDb> dbProvider) {
    return new DatabaseModule_ProvideAliasDao$core_productionNormalReleaseFactory(dbProvider);
  }

  public static AliasDao provideAliasDao$core_productionNormalRelease(WelredorDb db) {
    // A null DAO from the module becomes a NullPointerException here instead of a later failure at
    // the point of use.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAliasDao$core_productionNormalRelease(db));
  }
}
