/*
 * Builds ThirdPartyDataProviderImpl for Dagger from an AudienceMatchingApi, a SessionIdProvider, a
 * repository adapter of matching data, a NetworkErrorHandler and a UserIdProvider. The five
 * providers are stored at construction or through create() and resolved only when get() runs.
 * get() forwards the values in order to newInstance(), the single call site of the constructor.
 */
package com.welredor.android.thirdparty;

import com.welredor.android.common.NamedRepositoryAdapter;
import com.welredor.android.event.SessionIdProvider;
import com.welredor.android.identify.UserIdProvider;
import com.welredor.android.network.NetworkErrorHandler;
import com.welredor.android.thirdparty.api.AudienceMatchingApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import kotlin.Pair;

@ScopeMetadata
@QualifierMetadata({
    "javax.inject.Named"
})
@DaggerGenerated
public final class ThirdPartyDataProviderImpl_Factory implements Factory<ThirdPartyDataProviderImpl> {
  public final Provider<AudienceMatchingApi> audienceMatchingApiProvider;

  public final Provider<SessionIdProvider> sessionIdProvider;

  // The adapter's element is a Pair whose first part maps strings to strings and whose second maps
  // strings to lists of strings. Dagger needs a binding of exactly this nested generic type,
  // together with any @Named qualifier on it, to fill this provider.
  public final Provider<NamedRepositoryAdapter<Pair<Map<String, String>, Map<String, List<String>>>>> matchingAdapterProvider;

  public final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  public final Provider<UserIdProvider> userIdProvider;

  public ThirdPartyDataProviderImpl_Factory(
      Provider<AudienceMatchingApi> audienceMatchingApiProvider,
      Provider<SessionIdProvider> sessionIdProvider,
      Provider<NamedRepositoryAdapter<Pair<Map<String, String>, Map<String, List<String>>>>> matchingAdapterProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<UserIdProvider> userIdProvider) {
    this.audienceMatchingApiProvider = audienceMatchingApiProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.matchingAdapterProvider = matchingAdapterProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public ThirdPartyDataProviderImpl get() {
    // Each call resolves the five providers left to right and constructs a new object, so two
    // calls give two distinct instances.
    return newInstance(audienceMatchingApiProvider.get(), sessionIdProvider.get(), matchingAdapterProvider.get(), networkErrorHandlerProvider.get(), userIdProvider.get());
  }

  public static ThirdPartyDataProviderImpl_Factory create(
      Provider<AudienceMatchingApi> audienceMatchingApiProvider,
      Provider<SessionIdProvider> sessionIdProvider,
      Provider<NamedRepositoryAdapter<Pair<Map<String, String>, Map<String, List<String>>>>> matchingAdapterProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<UserIdProvider> userIdProvider) {
    return new ThirdPartyDataProviderImpl_Factory(audienceMatchingApiProvider, sessionIdProvider, matchingAdapterProvider, networkErrorHandlerProvider, userIdProvider);
  }

  // Arguments reach the constructor unchanged and in the same order, with no null checks.
  public static ThirdPartyDataProviderImpl newInstance(AudienceMatchingApi audienceMatchingApi,
      SessionIdProvider sessionIdProvider,
      NamedRepositoryAdapter<Pair<Map<String, String>, Map<String, List<String>>>> matchingAdapter,
      NetworkErrorHandler networkErrorHandler, UserIdProvider userIdProvider) {
    return new ThirdPartyDataProviderImpl(audienceMatchingApi, sessionIdProvider, matchingAdapter, networkErrorHandler, userIdProvider);
  }
}
