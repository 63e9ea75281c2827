/*
 * Takes a NamedRepositoryAdapter<String> from its provider and passes it through
 * StateSyncManagerModule to supply another NamedRepositoryAdapter<String>, null-checking the
 * module's result.
 */
package com.welredor.android.di;

import com.welredor.android.common.NamedRepositoryAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class StateSyncManagerModule_ProvideLazyRepository$core_productionNormalReleaseFactory implements Factory<NamedRepositoryAdapter<String>> {
  public final Provider<NamedRepositoryAdapter<String>> namedRepositoryAdapterProvider;

  public StateSyncManagerModule_ProvideLazyRepository$core_productionNormalReleaseFactory(
      Provider<NamedRepositoryAdapter<String>> namedRepositoryAdapterProvider) {
    this.namedRepositoryAdapterProvider = namedRepositoryAdapterProvider;
  }

  /**
   * Each call asks the provider again, so no adapter is held between calls.
   */
  @Override
  public NamedRepositoryAdapter<String> get() {
    return provideLazyRepository$core_productionNormalRelease(namedRepositoryAdapterProvider.get());
  }

  public static StateSyncManagerModule_ProvideLazyRepository$core_productionNormalReleaseFactory create(
      Provider<NamedRepositoryAdapter<String>> namedRepositoryAdapterProvider) {
    return new StateSyncManagerModule_ProvideLazyRepository$core_productionNormalReleaseFactory(namedRepositoryAdapterProvider);
  }

  /**
   * A null from the module throws rather than being returned.
   */
  public static NamedRepositoryAdapter<String> provideLazyRepository$core_productionNormalRelease(
      NamedRepositoryAdapter<String> namedRepositoryAdapter) {
    return Preconditions.checkNotNullFromProvides(StateSyncManagerModule.INSTANCE.provideLazyRepository$core_productionNormalRelease(namedRepositoryAdapter));
  }
}
