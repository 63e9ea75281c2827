/*
 * Supplies a NamedRepositoryAdapter of Pair<String, QueryStates> that StateSyncManagerModule
 * obtains from a RepositoryAdapterFactory. get() draws the factory from the stored provider,
 * forwards it to the module and throws if the module returns null.
 */
package com.welredor.android.di;

import com.welredor.android.common.NamedRepositoryAdapter;
import com.welredor.android.common.RepositoryAdapterFactory;
import com.welredor.queryengine.queries.QueryStates;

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
public final class StateSyncManagerModule_ProvideInternalQueryStatesRepository$core_productionNormalReleaseFactory implements Factory<NamedRepositoryAdapter<Pair<String, QueryStates>>> {
  /**
   * Resolved on every get() and never in the constructor, so the RepositoryAdapterFactory is
   * fetched only when an adapter is asked for.
   */
  public final Provider<RepositoryAdapterFactory> repositoryAdapterFactoryProvider;

  public StateSyncManagerModule_ProvideInternalQueryStatesRepository$core_productionNormalReleaseFactory(
      Provider<RepositoryAdapterFactory> repositoryAdapterFactoryProvider) {
    this.repositoryAdapterFactoryProvider = repositoryAdapterFactoryProvider;
  }

  @Override
  public NamedRepositoryAdapter<Pair<String, QueryStates>> get() {
    return provideInternalQueryStatesRepository$core_productionNormalRelease(repositoryAdapterFactoryProvider.get());
  }

  public static StateSyncManagerModule_ProvideInternalQueryStatesRepository$core_productionNormalReleaseFactory create(
      Provider<RepositoryAdapterFactory> repositoryAdapterFactoryProvider) {
    return new StateSyncManagerModule_ProvideInternalQueryStatesRepository$core_productionNormalReleaseFactory(repositoryAdapterFactoryProvider);
  }

  /**
   * Static entry point usable with a RepositoryAdapterFactory already at hand, bypassing any
   * provider.
   */
  public static NamedRepositoryAdapter<Pair<String, QueryStates>> provideInternalQueryStatesRepository$core_productionNormalRelease(
      RepositoryAdapterFactory repositoryAdapterFactory) {
    return Preconditions.checkNotNullFromProvides(StateSyncManagerModule.INSTANCE.provideInternalQueryStatesRepository$core_productionNormalRelease(repositoryAdapterFactory));
  }
}
