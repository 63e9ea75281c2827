/*
 * Builds EventTrackerImpl objects from seven providers: a session activity tracker, an event
 * enricher, an event DAO, an event aggregator, a config provider, an error reporter and a logger.
 * create stores the providers. get pulls one value from each provider and passes them to
 * newInstance, which calls the constructor directly. The factory holds no state besides the
 * providers and caches nothing, so each get yields a new tracker.
 */
package com.welredor.android;

import com.welredor.android.config.ConfigProvider;
import com.welredor.android.errorreporting.ErrorReporter;
import com.welredor.android.event.EventAggregator;
import com.welredor.android.event.EventEnricher;
import com.welredor.android.event.SessionActivityTracker;
import com.welredor.android.event.db.EventDao;
import com.welredor.android.logging.Logger;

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
public final class EventTrackerImpl_Factory implements Factory<EventTrackerImpl> {
  // Each provider field is final and is set once in the constructor. None is checked for null
  // here, so a null provider fails only when get first calls it.
  public final Provider<SessionActivityTracker> sessionActivityTrackerProvider;

  public final Provider<EventEnricher> eventEnricherProvider;

  public final Provider<EventDao> eventDaoProvider;

  public final Provider<EventAggregator> eventAggregatorProvider;

  public final Provider<ConfigProvider> configProviderProvider;

  public final Provider<ErrorReporter> errorReporterProvider;

  public final Provider<Logger> loggerProvider;

  public EventTrackerImpl_Factory(
      Provider<SessionActivityTracker> sessionActivityTrackerProvider,
      Provider<EventEnricher> eventEnricherProvider, Provider<EventDao> eventDaoProvider,
      Provider<EventAggregator> eventAggregatorProvider,
      Provider<ConfigProvider> configProviderProvider,
      Provider<ErrorReporter> errorReporterProvider, Provider<Logger> loggerProvider) {
    this.sessionActivityTrackerProvider = sessionActivityTrackerProvider;
    this.eventEnricherProvider = eventEnricherProvider;
    this.eventDaoProvider = eventDaoProvider;
    this.eventAggregatorProvider = eventAggregatorProvider;
    this.configProviderProvider = configProviderProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public EventTrackerImpl get() {
    // Each provider is asked once per call, left to right in constructor-parameter order. If one
    // throws, the providers after it are never asked and no tracker is built.
    return newInstance(sessionActivityTrackerProvider.get(), eventEnricherProvider.get(), eventDaoProvider.get(), eventAggregatorProvider.get(), configProviderProvider.get(), errorReporterProvider.get(), loggerProvider.get());
  }

  public static EventTrackerImpl_Factory create(
      Provider<SessionActivityTracker> sessionActivityTrackerProvider,
      Provider<EventEnricher> eventEnricherProvider, Provider<EventDao> eventDaoProvider,
      Provider<EventAggregator> eventAggregatorProvider,
      Provider<ConfigProvider> configProviderProvider,
      Provider<ErrorReporter> errorReporterProvider, Provider<Logger> loggerProvider) {
    return new EventTrackerImpl_Factory(sessionActivityTrackerProvider, eventEnricherProvider, eventDaoProvider, eventAggregatorProvider, configProviderProvider, errorReporterProvider, loggerProvider);
  }

  // Takes dependencies that are already resolved, so a caller holding them can skip the providers.
  // No two parameters share a type, so a call with swapped arguments would not compile.
  public static EventTrackerImpl newInstance(SessionActivityTracker sessionActivityTracker,
      EventEnricher eventEnricher, EventDao eventDao, EventAggregator eventAggregator,
      ConfigProvider configProvider, ErrorReporter errorReporter, Logger logger) {
    return new EventTrackerImpl(sessionActivityTracker, eventEnricher, eventDao, eventAggregator, configProvider, errorReporter, logger);
  }
}
