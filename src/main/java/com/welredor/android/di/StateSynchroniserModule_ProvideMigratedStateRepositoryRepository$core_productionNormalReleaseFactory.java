/*
 * Supplies a NamedRepositoryAdapter of Pair<String, String> that StateSynchroniserModule builds
 * from a RepositoryAdapterFactory. Each get() resolves the factory from the stored provider, calls
 * the module's provide method and returns the adapter only after confirming it is not null.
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

import kotlin.Pair;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class StateSynchroniserModule_ProvideMigratedStateRepositoryRepository$core_productionNormalReleaseFactory implements Factory<NamedRepositoryAdapter<Pair<String, String>>> {
  /**
   * Not resolved in the constructor; only get() pulls a RepositoryAdapterFactory from it.
   */
  public final Provider<RepositoryAdapterFactory> repositoryAdapterFactoryProvider;

  public StateSynchroniserModule_ProvideMigratedStateRepositoryRepository$core_productionNormalReleaseFactory(
      Provider<RepositoryAdapterFactory> repositoryAdapterFactoryProvider) {
    this.repositoryAdapterFactoryProvider = repositoryAdapterFactoryProvider;
  }

  @Override
  public NamedRepositoryAdapter<Pair<String, String>> get() {
    return provideMigratedStateRepositoryRepository$core_productionNormalRelease(repositoryAdapterFactoryProvider.get());
  }

  public static StateSynchroniserModule_ProvideMigratedStateRepositoryRepository$core_productionNormalReleaseFactory create(
      Provider<RepositoryAdapterFactory> repositoryAdapterFactoryProvider) {
    return new StateSynchroniserModule_ProvideMigratedStateRepositoryRepository$core_productionNormalReleaseFactory(repositoryAdapterFactoryProvider);
  }

  /**
   * Works without a factory instance; a null module result raises an exception rather than being
   * passed on.
   */
  public static NamedRepositoryAdapter<Pair<String, String>> provideMigratedStateRepositoryRepository$core_productionNormalRelease(
      RepositoryAdapterFactory repositoryAdapterFactory) {
    return Preconditions.checkNotNullFromProvides(StateSynchroniserModule.INSTANCE.provideMigratedStateRepositoryRepository$core_productionNormalRelease(repositoryAdapterFactory));
  }
}
