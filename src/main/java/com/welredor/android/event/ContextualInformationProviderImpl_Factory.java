/*
 * Builds ContextualInformationProviderImpl from five dependencies: the API, two mappers,
 * configuration and a ContextualFlagMapper. The constructor or create stores one Provider per
 * dependency. Each get then asks every Provider for a value and passes the results, in constructor
 * order, to newInstance. The factory keeps no built object, so every get returns a new instance.
 */
package com.welredor.android.event;

import com.welredor.android.config.ConfigProvider;
import com.welredor.android.event.api.ContextualInformationApi;
import com.welredor.android.event.api.model.ContextualInformationMapper;
import com.welredor.android.event.api.model.ContextualInformationRequestMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ContextualInformationProviderImpl_Factory implements Factory<ContextualInformationProviderImpl> {
  public final Provider<ContextualInformationApi> apiProvider;

  public final Provider<ContextualInformationMapper> mapperProvider;

  public final Provider<ContextualInformationRequestMapper> requestMapperProvider;

  public final Provider<ConfigProvider> configProvider;

  public final Provider<ContextualFlagMapper> flagMapperProvider;

  /**
   * Stores the Providers without calling them and without null checks. A null Provider only fails
   * later, with a NullPointerException when get runs.
   */
  public ContextualInformationProviderImpl_Factory(
      Provider<ContextualInformationApi> apiProvider,
      Provider<ContextualInformationMapper> mapperProvider,
      Provider<ContextualInformationRequestMapper> requestMapperProvider,
      Provider<ConfigProvider> configProvider,
      Provider<ContextualFlagMapper> flagMapperProvider) {
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
    this.requestMapperProvider = requestMapperProvider;
    this.configProvider = configProvider;
    this.flagMapperProvider = flagMapperProvider;
  }

  @Override
  public ContextualInformationProviderImpl get() {
    // Java evaluates these arguments left to right, so the Providers are called in field order. If
    // one throws, the later Providers are not called and no object is built.
    return newInstance(
        apiProvider.get(),
        mapperProvider.get(),
        requestMapperProvider.get(),
        configProvider.get(),
        flagMapperProvider.get());
  }

  public static ContextualInformationProviderImpl_Factory create(
      Provider<ContextualInformationApi> apiProvider,
      Provider<ContextualInformationMapper> mapperProvider,
      Provider<ContextualInformationRequestMapper> requestMapperProvider,
      Provider<ConfigProvider> configProvider,
      Provider<ContextualFlagMapper> flagMapperProvider) {
    return new ContextualInformationProviderImpl_Factory(
        apiProvider, mapperProvider, requestMapperProvider, configProvider, flagMapperProvider);
  }

  /**
   * Builds the object directly for callers that already hold the five dependencies, skipping the
   * Providers. The argument order must match the ContextualInformationProviderImpl constructor.
   */
  public static ContextualInformationProviderImpl newInstance(
      ContextualInformationApi api,
      ContextualInformationMapper mapper,
      ContextualInformationRequestMapper requestMapper,
      ConfigProvider config,
      ContextualFlagMapper flagMapper) {
    return new ContextualInformationProviderImpl(
        api, mapper, requestMapper, config, flagMapper);
  }
}
