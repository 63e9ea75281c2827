/*
 * Builds EventEnricherImpl from configuration and an EnrichmentSourceProvider. Each get resolves
 * both Providers and constructs a new enricher through newInstance.
 */
package com.welredor.android.event;

import com.welredor.android.config.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EventEnricherImpl_Factory implements Factory<EventEnricherImpl> {
  public final Provider<ConfigProvider> configProvider;

  /**
   * Holds a Provider of EnrichmentSourceProvider. Calling get on it yields the provider object,
   * not enrichment data.
   */
  public final Provider<EnrichmentSourceProvider> enrichmentSourceProvider;

  public EventEnricherImpl_Factory(Provider<ConfigProvider> configProvider,
      Provider<EnrichmentSourceProvider> enrichmentSourceProvider) {
    this.configProvider = configProvider;
    this.enrichmentSourceProvider = enrichmentSourceProvider;
  }

  @Override
  public EventEnricherImpl get() {
    // Configuration is resolved before the enrichment source. If that first call throws, the
    // second is never made.
    return newInstance(configProvider.get(), enrichmentSourceProvider.get());
  }

  public static EventEnricherImpl_Factory create(Provider<ConfigProvider> configProvider,
      Provider<EnrichmentSourceProvider> enrichmentSourceProvider) {
    return new EventEnricherImpl_Factory(configProvider, enrichmentSourceProvider);
  }

  /**
   * The argument order matches the EventEnricherImpl constructor: config first, then enrichment
   * source.
   */
  public static EventEnricherImpl newInstance(ConfigProvider config,
      EnrichmentSourceProvider enrichmentSource) {
    return new EventEnricherImpl(config, enrichmentSource);
  }
}
