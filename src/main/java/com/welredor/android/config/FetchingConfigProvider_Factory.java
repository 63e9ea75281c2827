/*
 * Builds FetchingConfigProvider objects from five providers: the concrete ConfigProviderImpl, an
 * organisation id string, a ConfigRepository, a Logger and a NetworkErrorHandler. get asks each
 * provider once, in that order, and passes the values to newInstance, which calls the constructor.
 * The class records the Singleton scope and the Named qualifier, but this factory caches nothing,
 * so each get builds a new object.
 */
package com.welredor.android.config;

import com.welredor.android.logging.Logger;
import com.welredor.android.network.NetworkErrorHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchingConfigProvider_Factory implements Factory<FetchingConfigProvider> {
  // This depends on the concrete ConfigProviderImpl type rather than the ConfigProvider interface,
  // so the graph must offer that class itself.
  public final Provider<ConfigProviderImpl> configProviderImplProvider;

  public final Provider<String> organisationIdProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<Logger> loggerProvider;

  public final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  public FetchingConfigProvider_Factory(Provider<ConfigProviderImpl> configProviderImplProvider,
      Provider<String> organisationIdProvider,
      Provider<ConfigRepository> configRepositoryProvider, Provider<Logger> loggerProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider) {
    this.configProviderImplProvider = configProviderImplProvider;
    this.organisationIdProvider = organisationIdProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
  }

  @Override
  public FetchingConfigProvider get() {
    // If any provider throws, the providers after it in the argument list are never asked and no
    // instance is created.
    return newInstance(configProviderImplProvider.get(), organisationIdProvider.get(), configRepositoryProvider.get(), loggerProvider.get(), networkErrorHandlerProvider.get());
  }

  public static FetchingConfigProvider_Factory create(
      Provider<ConfigProviderImpl> configProviderImplProvider, Provider<String> organisationIdProvider,
      Provider<ConfigRepository> configRepositoryProvider, Provider<Logger> loggerProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider) {
    return new FetchingConfigProvider_Factory(configProviderImplProvider, organisationIdProvider, configRepositoryProvider, loggerProvider, networkErrorHandlerProvider);
  }

  // Arguments must follow the constructor order. Each one has a distinct type, so a swap would be
  // caught at compile time.
  public static FetchingConfigProvider newInstance(ConfigProviderImpl configProviderImpl,
      String organisationId, ConfigRepository configRepository, Logger logger,
      NetworkErrorHandler networkErrorHandler) {
    return new FetchingConfigProvider(configProviderImpl, organisationId, configRepository, logger, networkErrorHandler);
  }
}
