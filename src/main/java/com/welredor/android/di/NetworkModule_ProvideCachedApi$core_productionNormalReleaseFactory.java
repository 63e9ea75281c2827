/*
 * Builds a second Retrofit from the same seven inputs, in the same order, as the provideApi
 * factory, but delegates to the module's provideCachedApi$core_productionNormalRelease; any
 * difference between the two clients lies in those module methods, not in this class. Providers
 * are stored at construction and resolved only inside get(), once per call, and the helper turns a
 * null module result into an exception. Because both factories yield Retrofit, the graph can only
 * keep them apart by a qualifier, which is why Named appears in the qualifier metadata.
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
public final class NetworkModule_ProvideCachedApi$core_productionNormalReleaseFactory implements Factory<Retrofit> {
  public final NetworkModule module;

  public final Provider<Moshi> moshiProvider;

  public final Provider<Cache> cacheProvider;

  public final Provider<MetricTracker> metricTrackerProvider;

  public final Provider<String> secureBaseUrlProvider;

  // cdnBaseUrlProvider and secureBaseUrlProvider are both Provider<String>; their meaning comes
  // solely from position, so the constructor and create must receive them in this exact order.
  public final Provider<String> cdnBaseUrlProvider;

  public final Provider<DelayRequestInterceptor> delayRequestInterceptorProvider;

  public final Provider<DefaultHeadersInterceptor> defaultHeadersInterceptorProvider;

  public NetworkModule_ProvideCachedApi$core_productionNormalReleaseFactory(NetworkModule module,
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
    // Every provider's get() runs before the delegate call, even for inputs the module might not
    // use, so a failure in any one provider fails the whole Retrofit.
    return provideCachedApi$core_productionNormalRelease(module, moshiProvider.get(), cacheProvider.get(), metricTrackerProvider.get(), secureBaseUrlProvider.get(), cdnBaseUrlProvider.get(), delayRequestInterceptorProvider.get(), defaultHeadersInterceptorProvider.get());
  }

  public static NetworkModule_ProvideCachedApi$core_productionNormalReleaseFactory create(
      NetworkModule module, Provider<Moshi> moshiProvider, Provider<Cache> cacheProvider,
      Provider<MetricTracker> metricTrackerProvider,
      Provider<String> secureBaseUrlProvider, Provider<String> cdnBaseUrlProvider,
      Provider<DelayRequestInterceptor> delayRequestInterceptorProvider,
      Provider<DefaultHeadersInterceptor> defaultHeadersInterceptorProvider) {
    return new NetworkModule_ProvideCachedApi$core_productionNormalReleaseFactory(module, moshiProvider, cacheProvider, metricTrackerProvider, secureBaseUrlProvider, cdnBaseUrlProvider, delayRequestInterceptorProvider, defaultHeadersInterceptorProvider);
  }

  public static Retrofit provideCachedApi$core_productionNormalRelease(NetworkModule instance,
      Moshi moshi, Cache cache, MetricTracker metricTracker, String secureBaseUrl,
      String cdnBaseUrl, DelayRequestInterceptor delayRequestInterceptor,
      DefaultHeadersInterceptor defaultHeadersInterceptor) {
    // A null returned by the module becomes a NullPointerException here instead of a null Retrofit
    // entering the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideCachedApi$core_productionNormalRelease(moshi, cache, metricTracker, secureBaseUrl, cdnBaseUrl, delayRequestInterceptor, defaultHeadersInterceptor));
  }
}
