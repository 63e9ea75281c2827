/*
 * Builds GeoInformationProviderImpl from an EventApi and a Kotlin Function0 that returns a Long.
 * get resolves both Providers and passes the results to newInstance, which calls the constructor
 * with them.
 */
package com.welredor.android.event;

import com.welredor.android.event.api.EventApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GeoInformationProviderImpl_Factory implements Factory<GeoInformationProviderImpl> {
  public final Provider<EventApi> apiProvider;

  /**
   * A Provider whose value is itself a function. get hands the Function0 object over, and nothing
   * in this factory invokes it.
   */
  public final Provider<Function0<Long>> timeProvider;

  public GeoInformationProviderImpl_Factory(Provider<EventApi> apiProvider,
      Provider<Function0<Long>> timeProvider) {
    this.apiProvider = apiProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public GeoInformationProviderImpl get() {
    // The API is resolved before the function, left to right.
    return newInstance(apiProvider.get(), timeProvider.get());
  }

  public static GeoInformationProviderImpl_Factory create(Provider<EventApi> apiProvider,
      Provider<Function0<Long>> timeProvider) {
    return new GeoInformationProviderImpl_Factory(apiProvider, timeProvider);
  }

  /**
   * The timeProvider parameter here is the Function0 itself, not the Provider field of the same
   * name.
   */
  public static GeoInformationProviderImpl newInstance(EventApi api, Function0<Long> timeProvider) {
    return new GeoInformationProviderImpl(api, timeProvider);
  }
}
