/*
 * Supplies the database from a name and an Android Context. get resolves both providers and passes
 * their values to the module, whose result must not be null. The scope metadata marks this binding
 * Singleton, but get caches nothing and calls the module on every call.
 */
package com.welredor.android.di;

import android.content.Context;

import com.welredor.android.common.room.WelredorDb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class DatabaseModule_ProvideDatabase$core_productionNormalReleaseFactory implements Factory<WelredorDb> {
  public final Provider<String> nameProvider;

  public final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDatabase$core_productionNormalReleaseFactory(
      Provider<String> nameProvider, Provider<Context> contextProvider) {
    this.nameProvider = nameProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WelredorDb get() {
    // Java evaluates arguments left to right, so the name provider is queried before the context
    // provider, matching the module method's parameter order.
    return provideDatabase$core_productionNormalRelease(nameProvider.get(), contextProvider.get());
  }

  public static DatabaseModule_ProvideDatabase$core_productionNormalReleaseFactory create(
      Provider<String> nameProvider, Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDatabase$core_productionNormalReleaseFactory(nameProvider, contextProvider);
  }

  public static WelredorDb provideDatabase$core_productionNormalRelease(String name,
      Context context) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException rather than
    // letting a null database spread to every DAO built from it.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabase$core_productionNormalRelease(name, context));
  }
}
