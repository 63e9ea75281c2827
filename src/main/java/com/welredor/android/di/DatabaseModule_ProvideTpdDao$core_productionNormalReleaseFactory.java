/*
 * Supplies the third-party data DAO: each get resolves the database through the injected provider
 * and asks the module for the DAO, and a null result is rejected. The static provide method
 * performs the same step for a caller that already holds a database.
 */
package com.welredor.android.di;

import com.welredor.android.common.room.WelredorDb;
import com.welredor.android.thirdparty.db.ThirdPartyDataDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideTpdDao$core_productionNormalReleaseFactory implements Factory<ThirdPartyDataDao> {
  /**
   * Called once per get, so repeated calls pass whatever database the provider currently returns.
   */
  public final Provider<WelredorDb> dbProvider;

  public DatabaseModule_ProvideTpdDao$core_productionNormalReleaseFactory(
      Provider<WelredorDb> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ThirdPartyDataDao get() {
    return provideTpdDao$core_productionNormalRelease(dbProvider.get());
  }

  public static DatabaseModule_ProvideTpdDao$core_productionNormalReleaseFactory create(
      Provider<WelredorDb> dbProvider) {
    return new DatabaseModule_ProvideTpdDao$core_productionNormalReleaseFactory(dbProvider);
  }

  public static ThirdPartyDataDao provideTpdDao$core_productionNormalRelease(WelredorDb db) {
    // The module's result is null-checked here, so a missing DAO fails at injection time rather
    // than at first query.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideTpdDao$core_productionNormalRelease(db));
  }
}
