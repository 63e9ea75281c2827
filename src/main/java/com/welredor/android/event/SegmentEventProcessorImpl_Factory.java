/*
 * Builds SegmentEventProcessorImpl from eight dependencies: an EventDao, a session-id source, a
 * ClientContextProvider, configuration, a ShouldPublishTransitionEventsProvider, an
 * EventAggregator, a Logger and an RxJava Scheduler. The constructor or create stores one Provider
 * for each dependency. Each get resolves all eight in that order and hands them to newInstance,
 * which calls the SegmentEventProcessorImpl constructor with the same order.
 */
package com.welredor.android.event;

import com.welredor.android.config.ConfigProvider;
import com.welredor.android.context.ClientContextProvider;
import com.welredor.android.event.db.EventDao;
import com.welredor.android.logging.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Marked Singleton, but get keeps no reference to what it builds and constructs anew on each call.
 */
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class SegmentEventProcessorImpl_Factory implements Factory<SegmentEventProcessorImpl> {
  public final Provider<EventDao> daoProvider;

  public final Provider<SessionIdProvider> sessionIdProvider;

  public final Provider<ClientContextProvider> clientContextProvider;

  public final Provider<ConfigProvider> configProvider;

  /**
   * Typed with the ShouldPublishTransitionEventsProvider interface, so any binding for that
   * interface satisfies it.
   */
  public final Provider<ShouldPublishTransitionEventsProvider> shouldPublishProvider;

  /**
   * Typed with the EventAggregator interface rather than EventAggregatorImpl.
   */
  public final Provider<EventAggregator> aggregatorProvider;

  public final Provider<Logger> loggerProvider;

  /**
   * Supplies the RxJava Scheduler handed to the processor. It is resolved once per get.
   */
  public final Provider<Scheduler> schedulerProvider;

  public SegmentEventProcessorImpl_Factory(Provider<EventDao> daoProvider,
      Provider<SessionIdProvider> sessionIdProvider,
      Provider<ClientContextProvider> clientContextProvider,
      Provider<ConfigProvider> configProvider,
      Provider<ShouldPublishTransitionEventsProvider> shouldPublishProvider,
      Provider<EventAggregator> aggregatorProvider, Provider<Logger> loggerProvider,
      Provider<Scheduler> schedulerProvider) {
    this.daoProvider = daoProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.clientContextProvider = clientContextProvider;
    this.configProvider = configProvider;
    this.shouldPublishProvider = shouldPublishProvider;
    this.aggregatorProvider = aggregatorProvider;
    this.loggerProvider = loggerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SegmentEventProcessorImpl get() {
    // The eight Providers are called left to right on every get. An exception from one leaves the
    // rest uncalled and builds nothing.
    return newInstance(daoProvider.get(), sessionIdProvider.get(), clientContextProvider.get(),
        configProvider.get(), shouldPublishProvider.get(), aggregatorProvider.get(), loggerProvider.get(),
        schedulerProvider.get());
  }

  public static SegmentEventProcessorImpl_Factory create(Provider<EventDao> daoProvider,
      Provider<SessionIdProvider> sessionIdProvider,
      Provider<ClientContextProvider> clientContextProvider,
      Provider<ConfigProvider> configProvider,
      Provider<ShouldPublishTransitionEventsProvider> shouldPublishProvider,
      Provider<EventAggregator> aggregatorProvider, Provider<Logger> loggerProvider,
      Provider<Scheduler> schedulerProvider) {
    return new SegmentEventProcessorImpl_Factory(daoProvider, sessionIdProvider, clientContextProvider, configProvider, shouldPublishProvider, aggregatorProvider, loggerProvider, schedulerProvider);
  }

  /**
   * Takes resolved values directly. Their order must match the SegmentEventProcessorImpl
   * constructor: dao, session id, client context, config, publish check, aggregator, logger,
   * scheduler.
   */
  public static SegmentEventProcessorImpl newInstance(EventDao dao,
      SessionIdProvider sessionIdProvider, ClientContextProvider clientContextProvider,
      ConfigProvider configProvider, ShouldPublishTransitionEventsProvider shouldPublish,
      EventAggregator aggregator, Logger logger, Scheduler scheduler) {
    return new SegmentEventProcessorImpl(dao, sessionIdProvider, clientContextProvider, configProvider, shouldPublish, aggregator, logger, scheduler);
  }
}
