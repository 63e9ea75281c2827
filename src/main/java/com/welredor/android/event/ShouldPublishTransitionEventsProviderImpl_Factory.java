/*
 * Builds ShouldPublishTransitionEventsProviderImpl from configuration and a kotlinx
 * CoroutineScope. Each get resolves both Providers and constructs a new instance through
 * newInstance.
 */
package com.welredor.android.event;

import com.welredor.android.config.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class ShouldPublishTransitionEventsProviderImpl_Factory implements Factory<ShouldPublishTransitionEventsProviderImpl> {
  public final Provider<ConfigProvider> configProvider;

  /**
   * Supplies the CoroutineScope passed to the constructor. It is resolved on every get.
   */
  public final Provider<CoroutineScope> scopeProvider;

  public ShouldPublishTransitionEventsProviderImpl_Factory(Provider<ConfigProvider> configProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.configProvider = configProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ShouldPublishTransitionEventsProviderImpl get() {
    // Configuration is resolved first, then the scope.
    return newInstance(configProvider.get(), scopeProvider.get());
  }

  public static ShouldPublishTransitionEventsProviderImpl_Factory create(
      Provider<ConfigProvider> configProvider, Provider<CoroutineScope> scopeProvider) {
    return new ShouldPublishTransitionEventsProviderImpl_Factory(configProvider, scopeProvider);
  }

  /**
   * The arguments go to the constructor in this order: config, then scope.
   */
  public static ShouldPublishTransitionEventsProviderImpl newInstance(ConfigProvider config,
      CoroutineScope scope) {
    return new ShouldPublishTransitionEventsProviderImpl(config, scope);
  }
}
