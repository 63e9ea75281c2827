/*
 * Dagger factory for LookalikeDataProviderImpl that holds five Providers: an API key string, the
 * lookalike API, a session id source, a repository adapter and a network error handler. create()
 * wraps them, and get() reads each one and passes the values, in constructor order, to
 * newInstance, which calls the constructor directly. The factory keeps no built instance of its
 * own.
 */
package com.welredor.android.lookalike;

import com.welredor.android.common.NamedRepositoryAdapter;
import com.welredor.android.engine.model.LookalikeData;
import com.welredor.android.event.SessionIdProvider;
import com.welredor.android.lookalike.api.LookalikeDataApi;
import com.welredor.android.network.NetworkErrorHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded as metadata; this factory still builds a new instance on
 * every get(), and a single shared instance comes from the component caching the result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
public final class LookalikeDataProviderImpl_Factory implements Factory<LookalikeDataProviderImpl> {
  public final Provider<String> apiKeyProvider;

  public final Provider<LookalikeDataApi> apiProvider;

  public final Provider<SessionIdProvider> sessionIdProvider;

  public final Provider<NamedRepositoryAdapter<LookalikeData>> repositoryAdapterProvider;

  public final Provider<NetworkErrorHandler> errorHandlerProvider;

  public LookalikeDataProviderImpl_Factory(Provider<String> apiKeyProvider,
      Provider<LookalikeDataApi> apiProvider, Provider<SessionIdProvider> sessionIdProvider,
      Provider<NamedRepositoryAdapter<LookalikeData>> repositoryAdapterProvider,
      Provider<NetworkErrorHandler> errorHandlerProvider) {
    this.apiKeyProvider = apiKeyProvider;
    this.apiProvider = apiProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.repositoryAdapterProvider = repositoryAdapterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public LookalikeDataProviderImpl get() {
    // Argument order must match the constructor: the String key first, then the API, the session
    // id provider, the repository adapter and the error handler.
    return newInstance(apiKeyProvider.get(), apiProvider.get(), sessionIdProvider.get(), repositoryAdapterProvider.get(), errorHandlerProvider.get());
  }

  public static LookalikeDataProviderImpl_Factory create(Provider<String> apiKeyProvider,
      Provider<LookalikeDataApi> apiProvider, Provider<SessionIdProvider> sessionIdProvider,
      Provider<NamedRepositoryAdapter<LookalikeData>> repositoryAdapterProvider,
      Provider<NetworkErrorHandler> errorHandlerProvider) {
    return new LookalikeDataProviderImpl_Factory(apiKeyProvider, apiProvider, sessionIdProvider, repositoryAdapterProvider, errorHandlerProvider);
  }

  public static LookalikeDataProviderImpl newInstance(String apiKey, LookalikeDataApi api,
      SessionIdProvider sessionIdProvider,
      NamedRepositoryAdapter<LookalikeData> repositoryAdapter, NetworkErrorHandler errorHandler) {
    // Static so component code that already has resolved values can construct the provider
    // directly.
    return new LookalikeDataProviderImpl(apiKey, api, sessionIdProvider, repositoryAdapter, errorHandler);
  }
}
