/*
 * Builds a Retrofit for the dependency graph by pulling seven values from providers and handing
 * them, with the module, to the module's provideApi$core_productionNormalRelease method. The
 * constructor and create only store the providers; nothing is resolved until get(), which resolves
 * all of them on every call and routes them through the static helper. The helper then rejects a
 * null result from the module. No instance is kept in this class, so any single-instance behaviour
 * suggested by the Singleton scope metadata has to come from whatever wraps this factory.
 */
package com.welredor.android.di;

import com.welredor.android.metrics.MetricTracker;
import com.welredor.android.network.DefaultHeadersInterceptor;
import com.welredor.android.network.DelayRequestInterceptor;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Cache;

import retrofit2.Retrofit;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "javax.inject.Named"
})
public final class NetworkModule_ProvideApi$core_productionNormalReleaseFactory implements Factory<Retrofit> {
  public final NetworkModule module;

  public final Provider<Moshi> moshiProvider;

  public final Provider<Cache> cacheProvider;

  public final Provider<MetricTracker> metricTrackerProvider;

  // secureBaseUrlProvider and cdnBaseUrlProvider share the type Provider<String>, so only argument
  // position keeps them apart; swapping them in a call to the constructor or create still
  // compiles.
  public final Provider<String> secureBaseUrlProvider;

  public final Provider<String> cdnBaseUrlProvider;

  public final Provider<DelayRequestInterceptor> delayRequestInterceptorProvider;

  public final Provider<DefaultHeadersInterceptor> defaultHeadersInterceptorProvider;

  public NetworkModule_ProvideApi$core_productionNormalReleaseFactory(NetworkModule module,
      Provider<Moshi> moshiProvider, Provider<Cache> cacheProvider,
      Provider<MetricTracker> metricTrackerProvider, Provider<String> secureBaseUrlProvider,
      Provider<String> cdnBaseUrlProvider,
      Provider<DelayRequestInterceptor> delayRequestInterceptorProvider,
      Provider<DefaultHeadersInterceptor> defaultHeadersInterceptorProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.cacheProvider = cacheProvider;
    this.metricTrackerProvider = metricTrackerProvider;
    this.secureBaseUrlProvider = secureBaseUrlProvider;
    this.cdnBaseUrlProvider = cdnBaseUrlProvider;
    this.delayRequestInterceptorProvider = delayRequestInterceptorProvider;
    this.defaultHeadersInterceptorProvider = defaultHeadersInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the providers are resolved in declaration order,
    // and an exception from one means the later ones are never asked; every call resolves all
    // seven again.
    return provideApi$core_productionNormalRelease(module, moshiProvider.get(), cacheProvider.get(), metricTrackerProvider.get(), secureBaseUrlProvider.get(), cdnBaseUrlProvider.get(), delayRequestInterceptorProvider.get(), defaultHeadersInterceptorProvider.get());
  }

  public static NetworkModule_ProvideApi$core_productionNormalReleaseFactory create(
      NetworkModule module, Provider<Moshi> moshiProvider, Provider<Cache> cacheProvider,
      Provider<MetricTracker> metricTrackerProvider,
      Provider<String> secureBaseUrlProvider, Provider<String> cdnBaseUrlProvider,
      Provider<DelayRequestInterceptor> delayRequestInterceptorProvider,
      Provider<DefaultHeadersInterceptor> defaultHeadersInterceptorProvider) {
    return new NetworkModule_ProvideApi$core_productionNormalReleaseFactory(module, moshiProvider, cacheProvider, metricTrackerProvider, secureBaseUrlProvider, cdnBaseUrlProvider, delayRequestInterceptorProvider, defaultHeadersInterceptorProvider);
  }

  public static Retrofit provideApi$core_productionNormalRelease(NetworkModule instance,
      Moshi moshi, Cache cache, MetricTracker metricTracker, String secureBaseUrl,
      String cdnBaseUrl, DelayRequestInterceptor delayRequestInterceptor,
      DefaultHeadersInterceptor defaultHeadersInterceptor) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers of get() never receive a null Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideApi$core_productionNormalRelease(moshi, cache, metricTracker, secureBaseUrl, cdnBaseUrl, delayRequestInterceptor, defaultHeadersInterceptor));
  }
}
