/*
 * Supplies the contextual information API: get takes a Retrofit instance from the injected
 * provider and has the module build the API from it, rejecting a null result. The binding carries
 * Singleton scope metadata, but this class holds no API instance and asks the module again on each
 * get.
 */
package com.welredor.android.di;

import com.welredor.android.event.api.ContextualInformationApi;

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
public final class EventTrackerModule_ProvideContextualInformationApi$core_productionNormalReleaseFactory implements Factory<ContextualInformationApi> {
  /**
   * Resolved inside get, so the Retrofit instance is obtained only when the API is requested.
   */
  public final Provider<Retrofit> retrofitProvider;

  public EventTrackerModule_ProvideContextualInformationApi$core_productionNormalReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContextualInformationApi get() {
    return provideContextualInformationApi$core_productionNormalRelease(retrofitProvider.get());
  }

  public static EventTrackerModule_ProvideContextualInformationApi$core_productionNormalReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new EventTrackerModule_ProvideContextualInformationApi$core_productionNormalReleaseFactory(retrofitProvider);
  }

  public static ContextualInformationApi provideContextualInformationApi$core_productionNormalRelease(
      Retrofit retrofit) {
    // A null API from the module is turned into a NullPointerException here instead of surfacing
    // at the first network call.
    return Preconditions.checkNotNullFromProvides(EventTrackerModule.INSTANCE.provideContextualInformationApi$core_productionNormalRelease(retrofit));
  }
}
