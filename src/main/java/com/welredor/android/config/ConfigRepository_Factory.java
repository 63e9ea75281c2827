/*
 * Builds ConfigRepository objects from a ConfigApi and a RepositoryAdapter typed for
 * SdkConfiguration. get takes one of each from its providers, the API first, and passes them to
 * newInstance, which calls the constructor. Each call returns a new repository.
 */
package com.welredor.android.config;

import com.welredor.android.common.RepositoryAdapter;
import com.welredor.android.config.api.ConfigApi;
import com.welredor.android.config.api.model.SdkConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigRepository_Factory implements Factory<ConfigRepository> {
  public final Provider<ConfigApi> configApiProvider;

  // This provider is keyed by its full generic type. The graph must therefore supply a
  // RepositoryAdapter for SdkConfiguration specifically, and an adapter for any other model type
  // would not fill this slot.
  public final Provider<RepositoryAdapter<SdkConfiguration>> repositoryAdapterProvider;

  public ConfigRepository_Factory(Provider<ConfigApi> configApiProvider,
      Provider<RepositoryAdapter<SdkConfiguration>> repositoryAdapterProvider) {
    this.configApiProvider = configApiProvider;
    this.repositoryAdapterProvider = repositoryAdapterProvider;
  }

  @Override
  public ConfigRepository get() {
    return newInstance(configApiProvider.get(), repositoryAdapterProvider.get());
  }

  public static ConfigRepository_Factory create(Provider<ConfigApi> configApiProvider,
      Provider<RepositoryAdapter<SdkConfiguration>> repositoryAdapterProvider) {
    return new ConfigRepository_Factory(configApiProvider, repositoryAdapterProvider);
  }

  public static ConfigRepository newInstance(ConfigApi configApi,
      RepositoryAdapter<SdkConfiguration> repositoryAdapter) {
    return new ConfigRepository(configApi, repositoryAdapter);
  }
}
