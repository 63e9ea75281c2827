/*
 * Builds the LookalikeDataApi by resolving a Retrofit inside get() and handing it to the module's
 * provideLookalikeDataApi$core_productionNormalRelease through the static helper. The Retrofit
 * comes from whichever Named-qualified binding the component supplies as retrofitProvider. Since
 * several factories in this package produce Retrofit, pointing it at a different one changes which
 * client serves these calls without any compile error.
 */
package com.welredor.android.di;

import com.welredor.android.lookalike.api.LookalikeDataApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
public final class NetworkModule_ProvideLookalikeDataApi$core_productionNormalReleaseFactory implements Factory<LookalikeDataApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideLookalikeDataApi$core_productionNormalReleaseFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LookalikeDataApi get() {
    return provideLookalikeDataApi$core_productionNormalRelease(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideLookalikeDataApi$core_productionNormalReleaseFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideLookalikeDataApi$core_productionNormalReleaseFactory(module, retrofitProvider);
  }

  public static LookalikeDataApi provideLookalikeDataApi$core_productionNormalRelease(
      NetworkModule instance, Retrofit retrofit) {
    // The null check makes the graph fail at injection time rather than hand out a null
    // LookalikeDataApi.
    return Preconditions.checkNotNullFromProvides(instance.provideLookalikeDataApi$core_productionNormalRelease(retrofit));
  }
}
