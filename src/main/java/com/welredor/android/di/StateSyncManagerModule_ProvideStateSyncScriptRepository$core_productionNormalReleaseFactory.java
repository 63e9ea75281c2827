/*
 * Supplies a NamedRepositoryAdapter<String> that StateSyncManagerModule builds from a
 * RepositoryAdapterFactory. get() resolves the factory from the stored provider, hands it to the
 * module and passes the adapter on only after it is found non-null.
 */
package com.welredor.android.di;

import com.welredor.android.common.NamedRepositoryAdapter;
import com.welredor.android.common.RepositoryAdapterFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class StateSyncManagerModule_ProvideStateSyncScriptRepository$core_productionNormalReleaseFactory implements Factory<NamedRepositoryAdapter<String>> {
  public final Provider<RepositoryAdapterFactory> repositoryAdapterFactoryProvider;

  public StateSyncManagerModule_ProvideStateSyncScriptRepository$core_productionNormalReleaseFactory(
      Provider<RepositoryAdapterFactory> repositoryAdapterFactoryProvider) {
    this.repositoryAdapterFactoryProvider = repositoryAdapterFactoryProvider;
  }

  /**
   * Resolves the RepositoryAdapterFactory afresh on each call.
   */
  @Override
  public NamedRepositoryAdapter<String> get() {
    return provideStateSyncScriptRepository$core_productionNormalRelease(repositoryAdapterFactoryProvider.get());
  }

  public static StateSyncManagerModule_ProvideStateSyncScriptRepository$core_productionNormalReleaseFactory create(
      Provider<RepositoryAdapterFactory> repositoryAdapterFactoryProvider) {
    return new StateSyncManagerModule_ProvideStateSyncScriptRepository$core_productionNormalReleaseFactory(repositoryAdapterFactoryProvider);
  }

  /**
   * Usable directly with an existing RepositoryAdapterFactory; a null result from the module
   * throws.
   */
  public static NamedRepositoryAdapter<String> provideStateSyncScriptRepository$core_productionNormalRelease(
      RepositoryAdapterFactory repositoryAdapterFactory) {
    return Preconditions.checkNotNullFromProvides(StateSyncManagerModule.INSTANCE.provideStateSyncScriptRepository$core_productionNormalRelease(repositoryAdapterFactory));
  }
}
