/*
 * Turns a Retrofit.Builder from its provider into a Retrofit by calling NetworkModule. The builder
 * is fetched on each get() and passed through the static helper, and the resulting Retrofit is
 * checked for null.
 */
package com.welredor.android.di;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideRetrofit$core_productionNormalReleaseFactory implements Factory<Retrofit> {
  public final NetworkModule module;

  public final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public NetworkModule_ProvideRetrofit$core_productionNormalReleaseFactory(NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public Retrofit get() {
    // A builder is requested on every call. Whether the same builder comes back each time depends
    // on the provider bound to it, not on this class.
    return provideRetrofit$core_productionNormalRelease(module, retrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvideRetrofit$core_productionNormalReleaseFactory create(
      NetworkModule module, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new NetworkModule_ProvideRetrofit$core_productionNormalReleaseFactory(module, retrofitBuilderProvider);
  }

  public static Retrofit provideRetrofit$core_productionNormalRelease(NetworkModule instance,
      Retrofit.Builder retrofitBuilder) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit$core_productionNormalRelease(retrofitBuilder));
  }
}
