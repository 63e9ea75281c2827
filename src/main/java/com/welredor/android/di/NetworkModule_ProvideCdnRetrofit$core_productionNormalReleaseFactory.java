/*
 * Produces a Retrofit from six inputs: Moshi, Cache, the two base URL strings and both
 * interceptors, with no MetricTracker, unlike the provideApi and provideCachedApi factories. get()
 * resolves each provider at call time and passes the values, with the module, through the static
 * helper to provideCdnRetrofit$core_productionNormalRelease, which must not return null. Nothing
 * is memoised in this class.
 */
package com.welredor.android.di;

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
public final class NetworkModule_ProvideCdnRetrofit$core_productionNormalReleaseFactory implements Factory<Retrofit> {
  public final NetworkModule module;

  public final Provider<Moshi> moshiProvider;

  public final Provider<Cache> cacheProvider;

  // secureBaseUrlProvider and cdnBaseUrlProvider have the same type, so nothing but their position
  // distinguishes them; a swapped pair passed to create would compile and run with the URLs
  // reversed.
  public final Provider<String> secureBaseUrlProvider;

  public final Provider<String> cdnBaseUrlProvider;

  public final Provider<DelayRequestInterceptor> delayRequestInterceptorProvider;

  public final Provider<DefaultHeadersInterceptor> defaultHeadersInterceptorProvider;

  public NetworkModule_ProvideCdnRetrofit$core_productionNormalReleaseFactory(
      NetworkModule module, Provider<Moshi> moshiProvider, Provider<Cache> cacheProvider,
      Provider<String> secureBaseUrlProvider, Provider<String> cdnBaseUrlProvider,
      Provider<DelayRequestInterceptor> delayRequestInterceptorProvider,
      Provider<DefaultHeadersInterceptor> defaultHeadersInterceptorProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.cacheProvider = cacheProvider;
    this.secureBaseUrlProvider = secureBaseUrlProvider;
    this.cdnBaseUrlProvider = cdnBaseUrlProvider;
    this.delayRequestInterceptorProvider = delayRequestInterceptorProvider;
    this.defaultHeadersInterceptorProvider = defaultHeadersInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are resolved left to right before delegating; if cacheProvider throws, for
    // example, the URL and interceptor providers are never called.
    return provideCdnRetrofit$core_productionNormalRelease(module, moshiProvider.get(), cacheProvider.get(), secureBaseUrlProvider.get(), cdnBaseUrlProvider.get(), delayRequestInterceptorProvider.get(), defaultHeadersInterceptorProvider.get());
  }

  public static NetworkModule_ProvideCdnRetrofit$core_productionNormalReleaseFactory create(
      NetworkModule module, Provider<Moshi> moshiProvider, Provider<Cache> cacheProvider,
      Provider<String> secureBaseUrlProvider, Provider<String> cdnBaseUrlProvider,
      Provider<DelayRequestInterceptor> delayRequestInterceptorProvider,
      Provider<DefaultHeadersInterceptor> defaultHeadersInterceptorProvider) {
    // create is the static counterpart of the constructor; both only store the providers and
    // resolve nothing.
    return new NetworkModule_ProvideCdnRetrofit$core_productionNormalReleaseFactory(module, moshiProvider, cacheProvider, secureBaseUrlProvider, cdnBaseUrlProvider, delayRequestInterceptorProvider, defaultHeadersInterceptorProvider);
  }

  public static Retrofit provideCdnRetrofit$core_productionNormalRelease(NetworkModule instance,
      Moshi moshi, Cache cache, String secureBaseUrl, String cdnBaseUrl,
      DelayRequestInterceptor delayRequestInterceptor,
      DefaultHeadersInterceptor defaultHeadersInterceptor) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // Retrofit in the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideCdnRetrofit$core_productionNormalRelease(moshi, cache, secureBaseUrl, cdnBaseUrl, delayRequestInterceptor, defaultHeadersInterceptor));
  }
}
