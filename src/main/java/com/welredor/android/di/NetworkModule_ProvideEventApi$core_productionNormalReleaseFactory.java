/*
 * Produces the EventApi by handing one Retrofit to the module's
 * provideEventApi$core_productionNormalRelease. The Retrofit is fetched from its provider inside
 * get(), so it is not resolved until an EventApi is requested. The static helper can also be
 * called directly with a Retrofit already in hand, and like get() it throws rather than return a
 * null from the module.
 */
package com.welredor.android.di;

import com.welredor.android.event.api.EventApi;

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
public final class NetworkModule_ProvideEventApi$core_productionNormalReleaseFactory implements Factory<EventApi> {
  public final NetworkModule module;

  /**
   * The Retrofit bound here carries a Named qualifier, so which client it is gets decided when the
   * component is wired.
   */
  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideEventApi$core_productionNormalReleaseFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EventApi get() {
    return provideEventApi$core_productionNormalRelease(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideEventApi$core_productionNormalReleaseFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideEventApi$core_productionNormalReleaseFactory(module, retrofitProvider);
  }

  public static EventApi provideEventApi$core_productionNormalRelease(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventApi$core_productionNormalRelease(retrofit));
  }
}
