/*
 * Builds EventProcessor from a session-id source, a metric tracker, an RxJava Observable of
 * EventEntity lists, a ContextualInformationProvider and a Logger. The constructor or create
 * stores one Provider per dependency. Each get resolves all five in that order and passes them to
 * newInstance, which forwards them unchanged to the EventProcessor constructor.
 */
package com.welredor.android.event;

import com.welredor.android.event.db.model.EventEntity;
import com.welredor.android.logging.Logger;
import com.welredor.android.metrics.MetricTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class EventProcessor_Factory implements Factory<EventProcessor> {
  public final Provider<SessionIdProvider> sessionIdProvider;

  public final Provider<MetricTracker> metricTrackerProvider;

  /**
   * Supplies the Observable that emits lists of EventEntity. The Provider is called once per
   * construction; whether consumers share one stream is decided by its binding.
   */
  public final Provider<Observable<List<EventEntity>>> eventsProvider;

  public final Provider<ContextualInformationProvider> contextualProvider;

  public final Provider<Logger> loggerProvider;

  public EventProcessor_Factory(Provider<SessionIdProvider> sessionIdProvider,
      Provider<MetricTracker> metricTrackerProvider,
      Provider<Observable<List<EventEntity>>> eventsProvider,
      Provider<ContextualInformationProvider> contextualProvider,
      Provider<Logger> loggerProvider) {
    this.sessionIdProvider = sessionIdProvider;
    this.metricTrackerProvider = metricTrackerProvider;
    this.eventsProvider = eventsProvider;
    this.contextualProvider = contextualProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public EventProcessor get() {
    // All five Providers are resolved left to right before construction begins. An exception in
    // any of them means no EventProcessor is built.
    return newInstance(sessionIdProvider.get(), metricTrackerProvider.get(),
        eventsProvider.get(), contextualProvider.get(), loggerProvider.get());
  }

  public static EventProcessor_Factory create(Provider<SessionIdProvider> sessionIdProvider,
      Provider<MetricTracker> metricTrackerProvider,
      Provider<Observable<List<EventEntity>>> eventsProvider,
      Provider<ContextualInformationProvider> contextualProvider,
      Provider<Logger> loggerProvider) {
    return new EventProcessor_Factory(sessionIdProvider, metricTrackerProvider, eventsProvider, contextualProvider, loggerProvider);
  }

  /**
   * The parameter named events is the stream itself, not its Provider. Callers must pass the
   * Observable in third position.
   */
  public static EventProcessor newInstance(SessionIdProvider sessionIdProvider,
      MetricTracker metricTracker,
      Observable<List<EventEntity>> events,
      ContextualInformationProvider contextualProvider,
      Logger logger) {
    return new EventProcessor(sessionIdProvider, metricTracker, events, contextualProvider, logger);
  }
}
