/*
 * Supplies the NamedRepositoryAdapter of PersistedState that StateSynchroniserModule, not
 * StateSyncManagerModule, builds from a RepositoryAdapterFactory. get() fetches the factory from
 * the stored provider, forwards it to the module's INSTANCE and returns the adapter once it passes
 * the null check.
 */
package com.welredor.android.di;

import com.welredor.android.common.NamedRepositoryAdapter;
import com.welredor.android.common.RepositoryAdapterFactory;
import com.welredor.android.state.PersistedState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class StateSynchroniserModule_ProvideLastSentStateRepository$core_productionNormalReleaseFactory implements Factory<NamedRepositoryAdapter<PersistedState>> {
  /**
   * Kept as a provider so the RepositoryAdapterFactory is resolved only when get() runs.
   */
  public final Provider<RepositoryAdapterFactory> repositoryAdapterFactoryProvider;

  public StateSynchroniserModule_ProvideLastSentStateRepository$core_productionNormalReleaseFactory(
      Provider<RepositoryAdapterFactory> repositoryAdapterFactoryProvider) {
    this.repositoryAdapterFactoryProvider = repositoryAdapterFactoryProvider;
  }

  @Override
  public NamedRepositoryAdapter<PersistedState> get() {
    return provideLastSentStateRepository$core_productionNormalRelease(repositoryAdapterFactoryProvider.get());
  }

  public static StateSynchroniserModule_ProvideLastSentStateRepository$core_productionNormalReleaseFactory create(
      Provider<RepositoryAdapterFactory> repositoryAdapterFactoryProvider) {
    return new StateSynchroniserModule_ProvideLastSentStateRepository$core_productionNormalReleaseFactory(repositoryAdapterFactoryProvider);
  }

  /**
   * Static path for callers that already hold a RepositoryAdapterFactory; a null from the module
   * throws.
   */
  public static NamedRepositoryAdapter<PersistedState> provideLastSentStateRepository$core_productionNormalRelease(
      RepositoryAdapterFactory repositoryAdapterFactory) {
    return Preconditions.checkNotNullFromProvides(StateSynchroniserModule.INSTANCE.provideLastSentStateRepository$core_productionNormalRelease(repositoryAdapterFactory));
  }
}
