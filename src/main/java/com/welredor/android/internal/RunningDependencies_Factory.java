/*
 * Gathers the 31 objects RunningDependencies needs, spanning networking, storage, events, metrics,
 * aliases and error handling, and builds one RunningDependencies from them on request. The
 * constructor and create() only store one Provider per dependency. get() asks each Provider for
 * its object and hands all 31 to newInstance(), the single call into the RunningDependencies
 * constructor. The constructor, create(), get() and newInstance() share one fixed order, matched
 * by position alone.
 */
package com.welredor.android.internal;

import com.welredor.android.EventTrackerImpl;
import com.welredor.android.activations.ActivationSegmentsMapper;
import com.welredor.android.classificationmodels.NoOpClmProvider;
import com.welredor.android.common.Repository;
import com.welredor.android.common.room.WelredorDb;
import com.welredor.android.config.ConfigProvider;
import com.welredor.android.context.ClientContextProvider;
import com.welredor.android.context.ClientContextRecorder;
import com.welredor.android.debug.DebugActionRecorder;
import com.welredor.android.engine.EngineManager;
import com.welredor.android.engine.FetchingScriptProvider;
import com.welredor.android.errorreporting.ErrorReporter;
import com.welredor.android.event.ContextualInformationProvider;
import com.welredor.android.event.EventAggregator;
import com.welredor.android.event.EventPublisher;
import com.welredor.android.event.EventPurger;
import com.welredor.android.event.ProcessedEventHandler;
import com.welredor.android.event.SessionIdProviderImpl;
import com.welredor.android.identify.AliasExpiryHandler;
import com.welredor.android.identify.UserIdStorage;
import com.welredor.android.internal.errorreporting.ErrorPublisher;
import com.welredor.android.logging.Logger;
import com.welredor.android.lookalike.LookalikeDataProviderImpl;
import com.welredor.android.metrics.MetricPublisher;
import com.welredor.android.metrics.MetricTrackerImpl;
import com.welredor.android.network.NetworkErrorHandler;
import com.welredor.android.thirdparty.ThirdPartyDataUsagePublisher;
import com.welredor.android.thirdparty.ThirdPartyDataUsageRecorder;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import retrofit2.Retrofit;

/**
 * Empty scope metadata leaves RunningDependencies unscoped, so each get() yields a new instance;
 * the Named entry records that at least one dependency is bound under a javax.inject.Named
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RunningDependencies_Factory implements Factory<RunningDependencies> {
  /**
   * First of the 31 slots; the order from Retrofit to ActivationSegmentsMapper repeats in the
   * constructor, create(), get() and newInstance(), and all four must stay aligned when a
   * dependency is added or removed.
   */
  public final Provider<Retrofit> retrofitProvider;

  /**
   * Every field is public and final, so other code can read the providers but none can be replaced
   * after construction.
   */
  public final Provider<Moshi> moshiProvider;

  /**
   * Holds a Provider<ConfigProvider>, so its get() returns the ConfigProvider itself;
   * clientContextProvider, noOpClmProvider, sessionIdProvider, fetchingScriptProvider,
   * lookalikeDataProvider and contextualInformationProvider follow the same naming.
   */
  public final Provider<ConfigProvider> configProvider;

  public final Provider<Repository> repositoryProvider;

  /**
   * Asked for fifth in get(), so any work its provider does happens before the logger and every
   * later dependency are requested.
   */
  public final Provider<WelredorDb> welredorDbProvider;

  /**
   * Logger, NetworkErrorHandler, DebugActionRecorder and CoroutineScope are also requested by
   * AliasPublisher_Factory; whether both get the same objects depends only on how those bindings
   * are scoped, since neither factory caches anything.
   */
  public final Provider<Logger> loggerProvider;

  public final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  public final Provider<ClientContextProvider> clientContextProvider;

  public final Provider<ClientContextRecorder> clientContextRecorderProvider;

  public final Provider<DebugActionRecorder> debugActionRecorderProvider;

  /**
   * The scope is taken from the graph, not created here, so the lifetime of coroutines started in
   * it is set by whoever binds this CoroutineScope.
   */
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<NoOpClmProvider> noOpClmProvider;

  public final Provider<ThirdPartyDataUsageRecorder> thirdPartyDataUsageRecorderProvider;

  public final Provider<ThirdPartyDataUsagePublisher> thirdPartyDataUsagePublisherProvider;

  /**
   * Requests the concrete SessionIdProviderImpl class, so the graph needs a binding for that exact
   * class; the same holds for MetricTrackerImpl, EventTrackerImpl and LookalikeDataProviderImpl.
   */
  public final Provider<SessionIdProviderImpl> sessionIdProvider;

  public final Provider<MetricTrackerImpl> metricTrackerProvider;

  public final Provider<ProcessedEventHandler> processedEventHandlerProvider;

  public final Provider<EngineManager> engineManagerProvider;

  public final Provider<ErrorReporter> errorReporterProvider;

  public final Provider<EventTrackerImpl> eventTrackerProvider;

  public final Provider<EventPublisher> eventPublisherProvider;

  public final Provider<MetricPublisher> metricPublisherProvider;

  /**
   * AliasExpiryHandler_Factory is a Factory, and so a Provider, of this type, so it can fill this
   * slot; each get() here would then build a fresh AliasExpiryHandler.
   */
  public final Provider<AliasExpiryHandler> aliasExpiryHandlerProvider;

  public final Provider<EventPurger> eventPurgerProvider;

  public final Provider<FetchingScriptProvider> fetchingScriptProvider;

  public final Provider<LookalikeDataProviderImpl> lookalikeDataProvider;

  public final Provider<ErrorPublisher> errorPublisherProvider;

  /**
   * UserIdStorage is also passed to AliasPublisher; the two share one instance only if its binding
   * is scoped.
   */
  public final Provider<UserIdStorage> userIdStorageProvider;

  public final Provider<EventAggregator> eventAggregatorProvider;

  public final Provider<ContextualInformationProvider> contextualInformationProvider;

  /**
   * Last of the 31 slots and the last provider called in get().
   */
  public final Provider<ActivationSegmentsMapper> activationSegmentsMapperProvider;

  /**
   * Only stores the providers; no dependency is created here, so building this factory does no
   * work beyond the assignments.
   */
  public RunningDependencies_Factory(Provider<Retrofit> retrofitProvider,
      Provider<Moshi> moshiProvider, Provider<ConfigProvider> configProvider,
      Provider<Repository> repositoryProvider, Provider<WelredorDb> welredorDbProvider,
      Provider<Logger> loggerProvider, Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<ClientContextProvider> clientContextProvider,
      Provider<ClientContextRecorder> clientContextRecorderProvider,
      Provider<DebugActionRecorder> debugActionRecorderProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<NoOpClmProvider> noOpClmProvider,
      Provider<ThirdPartyDataUsageRecorder> thirdPartyDataUsageRecorderProvider,
      Provider<ThirdPartyDataUsagePublisher> thirdPartyDataUsagePublisherProvider,
      Provider<SessionIdProviderImpl> sessionIdProvider,
      Provider<MetricTrackerImpl> metricTrackerProvider,
      Provider<ProcessedEventHandler> processedEventHandlerProvider,
      Provider<EngineManager> engineManagerProvider, Provider<ErrorReporter> errorReporterProvider,
      Provider<EventTrackerImpl> eventTrackerProvider,
      Provider<EventPublisher> eventPublisherProvider,
      Provider<MetricPublisher> metricPublisherProvider,
      Provider<AliasExpiryHandler> aliasExpiryHandlerProvider,
      Provider<EventPurger> eventPurgerProvider,
      Provider<FetchingScriptProvider> fetchingScriptProvider,
      Provider<LookalikeDataProviderImpl> lookalikeDataProvider,
      Provider<ErrorPublisher> errorPublisherProvider,
      Provider<UserIdStorage> userIdStorageProvider,
      Provider<EventAggregator> eventAggregatorProvider,
      Provider<ContextualInformationProvider> contextualInformationProvider,
      Provider<ActivationSegmentsMapper> activationSegmentsMapperProvider) {
    // Assignments follow parameter order one to one; each field keeps the Provider object, not a
    // value, for the factory's whole lifetime.
    this.retrofitProvider = retrofitProvider;
    this.moshiProvider = moshiProvider;
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
    this.welredorDbProvider = welredorDbProvider;
    this.loggerProvider = loggerProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    this.clientContextProvider = clientContextProvider;
    this.clientContextRecorderProvider = clientContextRecorderProvider;
    this.debugActionRecorderProvider = debugActionRecorderProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.noOpClmProvider = noOpClmProvider;
    this.thirdPartyDataUsageRecorderProvider = thirdPartyDataUsageRecorderProvider;
    this.thirdPartyDataUsagePublisherProvider = thirdPartyDataUsagePublisherProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.metricTrackerProvider = metricTrackerProvider;
    this.processedEventHandlerProvider = processedEventHandlerProvider;
    this.engineManagerProvider = engineManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.eventPublisherProvider = eventPublisherProvider;
    this.metricPublisherProvider = metricPublisherProvider;
    this.aliasExpiryHandlerProvider = aliasExpiryHandlerProvider;
    this.eventPurgerProvider = eventPurgerProvider;
    this.fetchingScriptProvider = fetchingScriptProvider;
    this.lookalikeDataProvider = lookalikeDataProvider;
    this.errorPublisherProvider = errorPublisherProvider;
    this.userIdStorageProvider = userIdStorageProvider;
    this.eventAggregatorProvider = eventAggregatorProvider;
    this.contextualInformationProvider = contextualInformationProvider;
    // No field is checked for null here; a null provider shows up only later, as a
    // NullPointerException when get() reaches it.
    this.activationSegmentsMapperProvider = activationSegmentsMapperProvider;
  }

  @Override
  public RunningDependencies get() {
    // Java evaluates these arguments left to right, so providers run in field order,
    // retrofitProvider first and activationSegmentsMapperProvider last; if the fifth throws, the
    // first four have already run, the other 26 are never called and no RunningDependencies is
    // built. Each call repeats all 31 lookups.
    return newInstance(retrofitProvider.get(), moshiProvider.get(), configProvider.get(), repositoryProvider.get(), welredorDbProvider.get(), loggerProvider.get(), networkErrorHandlerProvider.get(), clientContextProvider.get(), clientContextRecorderProvider.get(), debugActionRecorderProvider.get(), coroutineScopeProvider.get(), noOpClmProvider.get(), thirdPartyDataUsageRecorderProvider.get(), thirdPartyDataUsagePublisherProvider.get(), sessionIdProvider.get(), metricTrackerProvider.get(), processedEventHandlerProvider.get(), engineManagerProvider.get(), errorReporterProvider.get(), eventTrackerProvider.get(), eventPublisherProvider.get(), metricPublisherProvider.get(), aliasExpiryHandlerProvider.get(), eventPurgerProvider.get(), fetchingScriptProvider.get(), lookalikeDataProvider.get(), errorPublisherProvider.get(), userIdStorageProvider.get(), eventAggregatorProvider.get(), contextualInformationProvider.get(), activationSegmentsMapperProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor, taking the same 31 providers in the
   * same order.
   */
  public static RunningDependencies_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<Moshi> moshiProvider, Provider<ConfigProvider> configProvider,
      Provider<Repository> repositoryProvider, Provider<WelredorDb> welredorDbProvider,
      Provider<Logger> loggerProvider, Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<ClientContextProvider> clientContextProvider,
      Provider<ClientContextRecorder> clientContextRecorderProvider,
      Provider<DebugActionRecorder> debugActionRecorderProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<NoOpClmProvider> noOpClmProvider,
      Provider<ThirdPartyDataUsageRecorder> thirdPartyDataUsageRecorderProvider,
      Provider<ThirdPartyDataUsagePublisher> thirdPartyDataUsagePublisherProvider,
      Provider<SessionIdProviderImpl> sessionIdProvider,
      Provider<MetricTrackerImpl> metricTrackerProvider,
      Provider<ProcessedEventHandler> processedEventHandlerProvider,
      Provider<EngineManager> engineManagerProvider, Provider<ErrorReporter> errorReporterProvider,
      Provider<EventTrackerImpl> eventTrackerProvider,
      Provider<EventPublisher> eventPublisherProvider,
      Provider<MetricPublisher> metricPublisherProvider,
      Provider<AliasExpiryHandler> aliasExpiryHandlerProvider,
      Provider<EventPurger> eventPurgerProvider,
      Provider<FetchingScriptProvider> fetchingScriptProvider,
      Provider<LookalikeDataProviderImpl> lookalikeDataProvider,
      Provider<ErrorPublisher> errorPublisherProvider,
      Provider<UserIdStorage> userIdStorageProvider,
      Provider<EventAggregator> eventAggregatorProvider,
      Provider<ContextualInformationProvider> contextualInformationProvider,
      Provider<ActivationSegmentsMapper> activationSegmentsMapperProvider) {
    return new RunningDependencies_Factory(retrofitProvider, moshiProvider, configProvider, repositoryProvider, welredorDbProvider, loggerProvider, networkErrorHandlerProvider, clientContextProvider, clientContextRecorderProvider, debugActionRecorderProvider, coroutineScopeProvider, noOpClmProvider, thirdPartyDataUsageRecorderProvider, thirdPartyDataUsagePublisherProvider, sessionIdProvider, metricTrackerProvider, processedEventHandlerProvider, engineManagerProvider, errorReporterProvider, eventTrackerProvider, eventPublisherProvider, metricPublisherProvider, aliasExpiryHandlerProvider, eventPurgerProvider, fetchingScriptProvider, lookalikeDataProvider, errorPublisherProvider, userIdStorageProvider, eventAggregatorProvider, contextualInformationProvider, activationSegmentsMapperProvider);
  }

  /**
   * Builds RunningDependencies straight from ready objects, skipping the providers; each value
   * binds to the constructor parameter at the same position, so callers must keep this exact
   * order.
   */
  public static RunningDependencies newInstance(Retrofit retrofit, Moshi moshi,
      ConfigProvider configProvider, Repository repository, WelredorDb welredorDb, Logger logger,
      NetworkErrorHandler networkErrorHandler, ClientContextProvider clientContextProvider,
      ClientContextRecorder clientContextRecorder, DebugActionRecorder debugActionRecorder,
      CoroutineScope coroutineScope, NoOpClmProvider noOpClmProvider,
      ThirdPartyDataUsageRecorder thirdPartyDataUsageRecorder,
      ThirdPartyDataUsagePublisher thirdPartyDataUsagePublisher, SessionIdProviderImpl sessionIdProvider,
      MetricTrackerImpl metricTracker, ProcessedEventHandler processedEventHandler,
      EngineManager engineManager, ErrorReporter errorReporter, EventTrackerImpl eventTracker,
      EventPublisher eventPublisher, MetricPublisher metricPublisher,
      AliasExpiryHandler aliasExpiryHandler, EventPurger eventPurger,
      FetchingScriptProvider fetchingScriptProvider, LookalikeDataProviderImpl lookalikeDataProvider,
      ErrorPublisher errorPublisher, UserIdStorage userIdStorage, EventAggregator eventAggregator,
      ContextualInformationProvider contextualInformationProvider,
      ActivationSegmentsMapper activationSegmentsMapper) {
    // The single place the RunningDependencies constructor is called, shared by get() and by any
    // caller that already holds the 31 objects.
    return new RunningDependencies(retrofit, moshi, configProvider, repository, welredorDb, logger, networkErrorHandler, clientContextProvider, clientContextRecorder, debugActionRecorder, coroutineScope, noOpClmProvider, thirdPartyDataUsageRecorder, thirdPartyDataUsagePublisher, sessionIdProvider, metricTracker, processedEventHandler, engineManager, errorReporter, eventTracker, eventPublisher, metricPublisher, aliasExpiryHandler, eventPurger, fetchingScriptProvider, lookalikeDataProvider, errorPublisher, userIdStorage, eventAggregator, contextualInformationProvider, activationSegmentsMapper);
  }
}
