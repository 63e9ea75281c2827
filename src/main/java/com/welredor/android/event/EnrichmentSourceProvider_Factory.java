/*
 * Builds EnrichmentSourceProvider from three information sources (geo, contextual and Watson),
 * plus configuration and a NetworkErrorHandler. Each get pulls one value from every stored
 * Provider and passes them to newInstance. newInstance calls the constructor with the same five
 * values in the same order. Nothing is cached, so each get returns a new object.
 */
package com.welredor.android.event;

import com.welredor.android.config.ConfigProvider;
import com.welredor.android.network.NetworkErrorHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class EnrichmentSourceProvider_Factory implements Factory<EnrichmentSourceProvider> {
  public final Provider<GeoInformationProvider> geoProvider;

  /**
   * Typed with the ContextualInformationProvider interface rather than an implementation, so get
   * receives whatever object the component binds to that interface.
   */
  public final Provider<ContextualInformationProvider> contextualProvider;

  public final Provider<WatsonInformationProvider> watsonProvider;

  public final Provider<ConfigProvider> configProvider;

  public final Provider<NetworkErrorHandler> errorHandlerProvider;

  /**
   * Keeps the five Providers as given and does not resolve any of them yet. Resolution is deferred
   * until get is called.
   */
  public EnrichmentSourceProvider_Factory(
      Provider<GeoInformationProvider> geoProvider,
      Provider<ContextualInformationProvider> contextualProvider,
      Provider<WatsonInformationProvider> watsonProvider,
      Provider<ConfigProvider> configProvider,
      Provider<NetworkErrorHandler> errorHandlerProvider) {
    this.geoProvider = geoProvider;
    this.contextualProvider = contextualProvider;
    this.watsonProvider = watsonProvider;
    this.configProvider = configProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public EnrichmentSourceProvider get() {
    // Resolves all five Providers on every call, left to right. An exception from one Provider
    // stops construction before the later Providers are asked.
    return newInstance(
        geoProvider.get(),
        contextualProvider.get(),
        watsonProvider.get(),
        configProvider.get(),
        errorHandlerProvider.get());
  }

  public static EnrichmentSourceProvider_Factory create(
      Provider<GeoInformationProvider> geoProvider,
      Provider<ContextualInformationProvider> contextualProvider,
      Provider<WatsonInformationProvider> watsonProvider,
      Provider<ConfigProvider> configProvider,
      Provider<NetworkErrorHandler> errorHandlerProvider) {
    return new EnrichmentSourceProvider_Factory(geoProvider, contextualProvider, watsonProvider, configProvider, errorHandlerProvider);
  }

  /**
   * Lets callers pass resolved dependencies directly. The parameter order mirrors the constructor,
   * so reordering either one without the other would misplace arguments of differing types only at
   * compile time.
   */
  public static EnrichmentSourceProvider newInstance(GeoInformationProvider geoInformationProvider,
      ContextualInformationProvider contextualInformationProvider,
      WatsonInformationProvider watsonInformationProvider,
      ConfigProvider configProvider,
      NetworkErrorHandler errorHandler) {
    return new EnrichmentSourceProvider(geoInformationProvider,
        contextualInformationProvider, watsonInformationProvider, configProvider, errorHandler);
  }
}
