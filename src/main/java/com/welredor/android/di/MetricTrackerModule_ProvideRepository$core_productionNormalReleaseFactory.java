/*
 * Supplies a NamedRepositoryAdapter of String and Integer pairs: get takes a
 * RepositoryAdapterFactory from the injected provider and lets the module build the adapter,
 * rejecting a null result. The static provide method serves callers that already hold a factory,
 * and create wraps a provider in a new instance of this class.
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
public final class MetricTrackerModule_ProvideRepository$core_productionNormalReleaseFactory implements Factory<NamedRepositoryAdapter<Pair<String, Integer>>> {
  /**
   * Queried inside get, so a new adapter factory value is requested each time an adapter is
   * provided.
   */
  public final Provider<RepositoryAdapterFactory> factoryProvider;

  public MetricTrackerModule_ProvideRepository$core_productionNormalReleaseFactory(
      Provider<RepositoryAdapterFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public NamedRepositoryAdapter<Pair<String, Integer>> get() {
    return provideRepository$core_productionNormalRelease(factoryProvider.get());
  }

  public static MetricTrackerModule_ProvideRepository$core_productionNormalReleaseFactory create(
      Provider<RepositoryAdapterFactory> factoryProvider) {
    return new MetricTrackerModule_ProvideRepository$core_productionNormalReleaseFactory(factoryProvider);
  }

  public static NamedRepositoryAdapter<Pair<String, Integer>> provideRepository$core_productionNormalRelease(
      RepositoryAdapterFactory factory) {
    // The binding carries Singleton scope metadata, but this method builds through the module on
    // every call and throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(MetricTrackerModule.INSTANCE.provideRepository$core_productionNormalRelease(factory));
  }
}
