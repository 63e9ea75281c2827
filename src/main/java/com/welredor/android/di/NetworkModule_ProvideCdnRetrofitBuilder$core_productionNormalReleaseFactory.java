/*
 * Supplies a Retrofit.Builder rather than a built Retrofit, from a Cache, a MetricTracker, two
 * String URLs and the two interceptors; Moshi is not among its inputs. get() resolves all six
 * providers on each call and hands them, through the static helper, to the module's
 * provideCdnRetrofitBuilder$core_productionNormalRelease, whose null result is rejected. Consumers
 * receive a builder that they still have to finish.
 */
package com.welredor.android.di;

import com.welredor.android.metrics.MetricTracker;
import com.welredor.android.network.DefaultHeadersInterceptor;
import com.welredor.android.network.DelayRequestInterceptor;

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
public final class NetworkModule_ProvideCdnRetrofitBuilder$core_productionNormalReleaseFactory implements Factory<Retrofit.Builder> {
  public final NetworkModule module;

  public final Provider<Cache> cacheProvider;

  public final Provider<MetricTracker> metricTrackerProvider;

  // baseUrlProvider and cdnBaseUrlProvider are both Provider<String>; their meaning comes only
  // from position, so the constructor and create must receive them in this order.
  public final Provider<String> baseUrlProvider;

  public final Provider<String> cdnBaseUrlProvider;

  public final Provider<DelayRequestInterceptor> delayRequestInterceptorProvider;

  public final Provider<DefaultHeadersInterceptor> defaultHeadersInterceptorProvider;

  public NetworkModule_ProvideCdnRetrofitBuilder$core_productionNormalReleaseFactory(
      NetworkModule module, Provider<Cache> cacheProvider,
      Provider<MetricTracker> metricTrackerProvider, Provider<String> baseUrlProvider,
      Provider<String> cdnBaseUrlProvider,
      Provider<DelayRequestInterceptor> delayRequestInterceptorProvider,
      Provider<DefaultHeadersInterceptor> defaultHeadersInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.metricTrackerProvider = metricTrackerProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.cdnBaseUrlProvider = cdnBaseUrlProvider;
    this.delayRequestInterceptorProvider = delayRequestInterceptorProvider;
    this.defaultHeadersInterceptorProvider = defaultHeadersInterceptorProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // The six providers are resolved in the order written on every call, before the module is
    // invoked, so a throwing provider stops the builder from being made at all.
    return provideCdnRetrofitBuilder$core_productionNormalRelease(module, cacheProvider.get(), metricTrackerProvider.get(), baseUrlProvider.get(), cdnBaseUrlProvider.get(), delayRequestInterceptorProvider.get(), defaultHeadersInterceptorProvider.get());
  }

  public static NetworkModule_ProvideCdnRetrofitBuilder$core_productionNormalReleaseFactory create(
      NetworkModule module, Provider<Cache> cacheProvider,
      Provider<MetricTracker> metricTrackerProvider, Provider<String> baseUrlProvider,
      Provider<String> cdnBaseUrlProvider,
      Provider<DelayRequestInterceptor> delayRequestInterceptorProvider,
      Provider<DefaultHeadersInterceptor> defaultHeadersInterceptorProvider) {
    // create only wraps the constructor; no provider is touched until get() runs.
    return new NetworkModule_ProvideCdnRetrofitBuilder$core_productionNormalReleaseFactory(module, cacheProvider, metricTrackerProvider, baseUrlProvider, cdnBaseUrlProvider, delayRequestInterceptorProvider, defaultHeadersInterceptorProvider);
  }

  public static Retrofit.Builder provideCdnRetrofitBuilder$core_productionNormalRelease(
      NetworkModule instance, Cache cache, MetricTracker metricTracker, String baseUrl,
      String cdnBaseUrl, DelayRequestInterceptor delayRequestInterceptor,
      DefaultHeadersInterceptor defaultHeadersInterceptor) {
    // checkNotNullFromProvides throws if the module hands back null, so injected code never sees a
    // null builder.
    return Preconditions.checkNotNullFromProvides(instance.provideCdnRetrofitBuilder$core_productionNormalRelease(cache, metricTracker, baseUrl, cdnBaseUrl, delayRequestInterceptor, defaultHeadersInterceptor));
  }
}
