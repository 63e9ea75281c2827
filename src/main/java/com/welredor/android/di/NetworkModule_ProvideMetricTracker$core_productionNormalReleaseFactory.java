/*
 * Supplies the MetricTracker binding by asking a MetricTrackerImpl provider for an instance and
 * passing it to NetworkModule, whose method returns the MetricTracker. Each get() resolves the
 * implementation first and then goes through the static helper, which rejects a null result.
 */
package com.welredor.android.di;

import com.welredor.android.metrics.MetricTracker;
import com.welredor.android.metrics.MetricTrackerImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is only recorded here as metadata. This factory keeps no cached instance, so
 * every get() call reaches the module method again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideMetricTracker$core_productionNormalReleaseFactory implements Factory<MetricTracker> {
  public final NetworkModule module;

  public final Provider<MetricTrackerImpl> metricTrackerImplProvider;

  public NetworkModule_ProvideMetricTracker$core_productionNormalReleaseFactory(
      NetworkModule module, Provider<MetricTrackerImpl> metricTrackerImplProvider) {
    this.module = module;
    this.metricTrackerImplProvider = metricTrackerImplProvider;
  }

  @Override
  public MetricTracker get() {
    return provideMetricTracker$core_productionNormalRelease(module, metricTrackerImplProvider.get());
  }

  public static NetworkModule_ProvideMetricTracker$core_productionNormalReleaseFactory create(
      NetworkModule module, Provider<MetricTrackerImpl> metricTrackerImplProvider) {
    return new NetworkModule_ProvideMetricTracker$core_productionNormalReleaseFactory(module, metricTrackerImplProvider);
  }

  public static MetricTracker provideMetricTracker$core_productionNormalRelease(
      NetworkModule module, MetricTrackerImpl metricTrackerImpl) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of this helper never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideMetricTracker$core_productionNormalRelease(metricTrackerImpl));
  }
}
