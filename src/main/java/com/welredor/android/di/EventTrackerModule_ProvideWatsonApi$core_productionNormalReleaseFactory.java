/*
 * Supplies the WatsonApi by fetching a Retrofit instance from the injected provider on each get
 * and handing it to the module, which must return non-null. The static provide method lets a
 * caller holding a Retrofit instance skip the factory.
 */
package com.welredor.android.di;

import com.welredor.android.event.api.WatsonApi;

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
public final class EventTrackerModule_ProvideWatsonApi$core_productionNormalReleaseFactory implements Factory<WatsonApi> {
  /**
   * Queried once per get call; no Retrofit instance is kept in this class.
   */
  public final Provider<Retrofit> retrofitProvider;

  public EventTrackerModule_ProvideWatsonApi$core_productionNormalReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WatsonApi get() {
    return provideWatsonApi$core_productionNormalRelease(retrofitProvider.get());
  }

  public static EventTrackerModule_ProvideWatsonApi$core_productionNormalReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new EventTrackerModule_ProvideWatsonApi$core_productionNormalReleaseFactory(retrofitProvider);
  }

  public static WatsonApi provideWatsonApi$core_productionNormalRelease(Retrofit retrofit) {
    // NullPointerException is thrown here if the module returns null.
    return Preconditions.checkNotNullFromProvides(EventTrackerModule.INSTANCE.provideWatsonApi$core_productionNormalRelease(retrofit));
  }
}
