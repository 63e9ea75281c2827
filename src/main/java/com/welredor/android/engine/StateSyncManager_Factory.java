/*
 * Assembles a StateSyncManager from twenty dependencies: query state, sessions, scripts, config,
 * state synchronisers, event and third-party data processors, event storage, alias publishing, two
 * repository adapters, connectivity, metrics, logging, an Rx scheduler and a StateSyncEngine. Each
 * is held as a javax.inject.Provider and resolved only inside get(). get() then passes all twenty,
 * in declaration order, through newInstance into the StateSyncManager constructor. The empty scope
 * metadata marks the binding as unscoped, so every get() call yields a new manager. The
 * dependencies it receives may still be shared if their own bindings are scoped.
 */
package com.welredor.android.engine;

import com.welredor.android.common.NamedRepositoryAdapter;
import com.welredor.android.config.ConfigProvider;
import com.welredor.android.event.EventProcessor;
import com.welredor.android.event.SegmentEventProcessor;
import com.welredor.android.event.SessionIdProvider;
import com.welredor.android.event.db.EventDao;
import com.welredor.android.identify.AliasPublisher;
import com.welredor.android.logging.Logger;
import com.welredor.android.lookalike.LookalikeDataProvider;
import com.welredor.android.metrics.MetricTracker;
import com.welredor.android.network.NetworkConnectivityProvider;
import com.welredor.android.state.LegacyStateSynchroniser;
import com.welredor.android.state.StateSynchroniser;
import com.welredor.android.thirdparty.ThirdPartyDataEventProcessor;
import com.welredor.android.thirdparty.ThirdPartyDataProcessor;
import com.welredor.queryengine.queries.QueryStates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

import kotlin.Pair;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StateSyncManager_Factory implements Factory<StateSyncManager> {
  // Provides a BehaviorSubject of string and QueryStates pairs; a BehaviorSubject replays its
  // latest value to each new subscriber, so a subscriber gets the most recent pair at once.
  public final Provider<BehaviorSubject<Pair<String, QueryStates>>> stateSubject;

  // The manager receives the SessionIdProvider itself, not an id value, so ids are read later by
  // the manager rather than fixed here.
  public final Provider<SessionIdProvider> sessionIdProvider;

  public final Provider<ScriptProvider> scriptProvider;

  public final Provider<ConfigProvider> configProvider;

  public final Provider<StateSynchroniser> stateSynchroniser;

  // Both the legacy and the current synchroniser are injected; this factory supplies both and
  // chooses neither.
  public final Provider<LegacyStateSynchroniser> legacyStateSynchroniser;

  public final Provider<EventProcessor> eventProcessor;

  public final Provider<SegmentEventProcessor> segmentEventProcessor;

  public final Provider<LookalikeDataProvider> lookalikeDataProvider;

  public final Provider<ThirdPartyDataProcessor> thirdPartyDataProcessor;

  public final Provider<ThirdPartyDataEventProcessor> thirdPartyDataEventProcessor;

  public final Provider<EventDao> eventDao;

  public final Provider<AliasPublisher> aliasPublisher;

  // The two repository adapters differ only in their type argument: one holds string and
  // QueryStates pairs, the other holds pairs of strings.
  public final Provider<NamedRepositoryAdapter<Pair<String, QueryStates>>> queryStatesAdapterProvider;

  public final Provider<NamedRepositoryAdapter<Pair<String, String>>> stringPairAdapterProvider;

  public final Provider<NetworkConnectivityProvider> networkConnectivityProvider;

  public final Provider<MetricTracker> metricTracker;

  public final Provider<Logger> logger;

  // The Rx Scheduler is passed through unchanged; this factory picks no thread itself.
  public final Provider<Scheduler> scheduler;

  public final Provider<StateSyncEngine> stateSyncEngine;

  // Stores the twenty providers without calling any of them, so building the factory never
  // constructs a dependency; each field keeps the same position as its parameter.
  public StateSyncManager_Factory(
      Provider<BehaviorSubject<Pair<String, QueryStates>>> stateSubject,
      Provider<SessionIdProvider> sessionIdProvider, Provider<ScriptProvider> scriptProvider,
      Provider<ConfigProvider> configProvider, Provider<StateSynchroniser> stateSynchroniser,
      Provider<LegacyStateSynchroniser> legacyStateSynchroniser,
      Provider<EventProcessor> eventProcessor,
      Provider<SegmentEventProcessor> segmentEventProcessor,
      Provider<LookalikeDataProvider> lookalikeDataProvider,
      Provider<ThirdPartyDataProcessor> thirdPartyDataProcessor,
      Provider<ThirdPartyDataEventProcessor> thirdPartyDataEventProcessor,
      Provider<EventDao> eventDao, Provider<AliasPublisher> aliasPublisher,
      Provider<NamedRepositoryAdapter<Pair<String, QueryStates>>> queryStatesAdapterProvider,
      Provider<NamedRepositoryAdapter<Pair<String, String>>> stringPairAdapterProvider,
      Provider<NetworkConnectivityProvider> networkConnectivityProvider,
      Provider<MetricTracker> metricTracker, Provider<Logger> logger,
      Provider<Scheduler> scheduler, Provider<StateSyncEngine> stateSyncEngine) {
    this.stateSubject = stateSubject;
    this.sessionIdProvider = sessionIdProvider;
    this.scriptProvider = scriptProvider;
    this.configProvider = configProvider;
    this.stateSynchroniser = stateSynchroniser;
    this.legacyStateSynchroniser = legacyStateSynchroniser;
    this.eventProcessor = eventProcessor;
    this.segmentEventProcessor = segmentEventProcessor;
    this.lookalikeDataProvider = lookalikeDataProvider;
    this.thirdPartyDataProcessor = thirdPartyDataProcessor;
    this.thirdPartyDataEventProcessor = thirdPartyDataEventProcessor;
    this.eventDao = eventDao;
    this.aliasPublisher = aliasPublisher;
    this.queryStatesAdapterProvider = queryStatesAdapterProvider;
    this.stringPairAdapterProvider = stringPairAdapterProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
    this.metricTracker = metricTracker;
    this.logger = logger;
    this.scheduler = scheduler;
    this.stateSyncEngine = stateSyncEngine;
  }

  @Override
  public StateSyncManager get() {
    // Resolves the twenty providers left to right in constructor order, and caches nothing between
    // calls. A provider that throws stops construction before any StateSyncManager exists. For
    // example, two calls produce two managers, and two adapters too unless their bindings are
    // scoped.
    return newInstance(stateSubject.get(), sessionIdProvider.get(), scriptProvider.get(), configProvider.get(), stateSynchroniser.get(), legacyStateSynchroniser.get(), eventProcessor.get(), segmentEventProcessor.get(), lookalikeDataProvider.get(), thirdPartyDataProcessor.get(), thirdPartyDataEventProcessor.get(), eventDao.get(), aliasPublisher.get(), queryStatesAdapterProvider.get(), stringPairAdapterProvider.get(), networkConnectivityProvider.get(), metricTracker.get(), logger.get(), scheduler.get(), stateSyncEngine.get());
  }

  // Static entry point for wiring; like the constructor, it only wraps the providers and resolves
  // none of them.
  public static StateSyncManager_Factory create(
      Provider<BehaviorSubject<Pair<String, QueryStates>>> stateSubject,
      Provider<SessionIdProvider> sessionIdProvider, Provider<ScriptProvider> scriptProvider,
      Provider<ConfigProvider> configProvider, Provider<StateSynchroniser> stateSynchroniser,
      Provider<LegacyStateSynchroniser> legacyStateSynchroniser,
      Provider<EventProcessor> eventProcessor,
      Provider<SegmentEventProcessor> segmentEventProcessor,
      Provider<LookalikeDataProvider> lookalikeDataProvider,
      Provider<ThirdPartyDataProcessor> thirdPartyDataProcessor,
      Provider<ThirdPartyDataEventProcessor> thirdPartyDataEventProcessor,
      Provider<EventDao> eventDao, Provider<AliasPublisher> aliasPublisher,
      Provider<NamedRepositoryAdapter<Pair<String, QueryStates>>> queryStatesAdapterProvider,
      Provider<NamedRepositoryAdapter<Pair<String, String>>> stringPairAdapterProvider,
      Provider<NetworkConnectivityProvider> networkConnectivityProvider,
      Provider<MetricTracker> metricTracker, Provider<Logger> logger,
      Provider<Scheduler> scheduler, Provider<StateSyncEngine> stateSyncEngine) {
    return new StateSyncManager_Factory(stateSubject, sessionIdProvider, scriptProvider, configProvider, stateSynchroniser, legacyStateSynchroniser, eventProcessor, segmentEventProcessor, lookalikeDataProvider, thirdPartyDataProcessor, thirdPartyDataEventProcessor, eventDao, aliasPublisher, queryStatesAdapterProvider, stringPairAdapterProvider, networkConnectivityProvider, metricTracker, logger, scheduler, stateSyncEngine);
  }

  // Builds a manager from ready instances without any Provider lookups; despite their names,
  // queryStatesAdapterProvider and stringPairAdapterProvider are adapters, not Providers. Adding
  // or reordering a dependency needs the same change here, in get(), in create(), in the
  // constructor and in the field list, or the positional calls stop matching the StateSyncManager
  // constructor.
  public static StateSyncManager newInstance(
      BehaviorSubject<Pair<String, QueryStates>> stateSubject,
      SessionIdProvider sessionIdProvider, ScriptProvider scriptProvider,
      ConfigProvider configProvider, StateSynchroniser stateSynchroniser,
      LegacyStateSynchroniser legacyStateSynchroniser, EventProcessor eventProcessor,
      SegmentEventProcessor segmentEventProcessor, LookalikeDataProvider lookalikeDataProvider,
      ThirdPartyDataProcessor thirdPartyDataProcessor,
      ThirdPartyDataEventProcessor thirdPartyDataEventProcessor, EventDao eventDao,
      AliasPublisher aliasPublisher,
      NamedRepositoryAdapter<Pair<String, QueryStates>> queryStatesAdapterProvider,
      NamedRepositoryAdapter<Pair<String, String>> stringPairAdapterProvider,
      NetworkConnectivityProvider networkConnectivityProvider, MetricTracker metricTracker,
      Logger logger, Scheduler scheduler, StateSyncEngine stateSyncEngine) {
    // This call is where the argument order must match the StateSyncManager constructor signature.
    return new StateSyncManager(stateSubject, sessionIdProvider, scriptProvider, configProvider, stateSynchroniser, legacyStateSynchroniser, eventProcessor, segmentEventProcessor, lookalikeDataProvider, thirdPartyDataProcessor, thirdPartyDataEventProcessor, eventDao, aliasPublisher, queryStatesAdapterProvider, stringPairAdapterProvider, networkConnectivityProvider, metricTracker, logger, scheduler, stateSyncEngine);
  }
}
