/*
 * Produces a named MetricApi by handing a Retrofit instance to SdkModule's provideMetricApi
 * method. The Retrofit provider is resolved inside get(), not at construction, so Retrofit is only
 * built when a MetricApi is first needed. The static helper performs the call and null-check, and
 * get() and direct callers both use it.
 */
package com.welredor.android.di;

import com.welredor.android.metrics.api.MetricApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SdkModule_ProvideMetricApi$core_productionNormalReleaseFactory implements Factory<MetricApi> {
  public final SdkModule module;

  /**
   * Called once per get(). If this provider is unscoped, each MetricApi request may build against
   * a fresh Retrofit.
   */
  public final Provider<Retrofit> retrofitProvider;

  public SdkModule_ProvideMetricApi$core_productionNormalReleaseFactory(SdkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MetricApi get() {
    return provideMetricApi$core_productionNormalRelease(module, retrofitProvider.get());
  }

  public static SdkModule_ProvideMetricApi$core_productionNormalReleaseFactory create(
      SdkModule module, Provider<Retrofit> retrofitProvider) {
    return new SdkModule_ProvideMetricApi$core_productionNormalReleaseFactory(module, retrofitProvider);
  }

  public static MetricApi provideMetricApi$core_productionNormalRelease(SdkModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException if the module returns no MetricApi.
    return Preconditions.checkNotNullFromProvides(instance.provideMetricApi$core_productionNormalRelease(retrofit));
  }
}
