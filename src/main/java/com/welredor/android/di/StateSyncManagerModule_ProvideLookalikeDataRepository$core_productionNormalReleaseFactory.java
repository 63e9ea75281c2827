/*
 * Supplies the NamedRepositoryAdapter of LookalikeData that StateSyncManagerModule builds from a
 * RepositoryAdapterFactory. The flow matches the other repository factories: the provider yields
 * the RepositoryAdapterFactory on each get(), the module turns it into an adapter, and Dagger's
 * null check guards the value handed back.
 */
package com.welredor.android.di;

import com.welredor.android.common.NamedRepositoryAdapter;
import com.welredor.android.common.RepositoryAdapterFactory;
import com.welredor.android.engine.model.LookalikeData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class StateSyncManagerModule_ProvideLookalikeDataRepository$core_productionNormalReleaseFactory implements Factory<NamedRepositoryAdapter<LookalikeData>> {
  /**
   * Stored unresolved; constructing this factory never touches the RepositoryAdapterFactory.
   */
  public final Provider<RepositoryAdapterFactory> repositoryAdapterFactoryProvider;

  public StateSyncManagerModule_ProvideLookalikeDataRepository$core_productionNormalReleaseFactory(
      Provider<RepositoryAdapterFactory> repositoryAdapterFactoryProvider) {
    this.repositoryAdapterFactoryProvider = repositoryAdapterFactoryProvider;
  }

  @Override
  public NamedRepositoryAdapter<LookalikeData> get() {
    return provideLookalikeDataRepository$core_productionNormalRelease(repositoryAdapterFactoryProvider.get());
  }

  public static StateSyncManagerModule_ProvideLookalikeDataRepository$core_productionNormalReleaseFactory create(
      Provider<RepositoryAdapterFactory> repositoryAdapterFactoryProvider) {
    return new StateSyncManagerModule_ProvideLookalikeDataRepository$core_productionNormalReleaseFactory(repositoryAdapterFactoryProvider);
  }

  /**
   * Callable without an instance when a RepositoryAdapterFactory is already at hand; a null module
   * result throws.
   */
  public static NamedRepositoryAdapter<LookalikeData> provideLookalikeDataRepository$core_productionNormalRelease(
      RepositoryAdapterFactory repositoryAdapterFactory) {
    return Preconditions.checkNotNullFromProvides(StateSyncManagerModule.INSTANCE.provideLookalikeDataRepository$core_productionNormalRelease(repositoryAdapterFactory));
  }
}
