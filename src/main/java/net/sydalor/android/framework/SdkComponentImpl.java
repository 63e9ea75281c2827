/*
 * Wires the SDK's object graph and hands the finished services to an Sdk instance. The constructor
 * only links provider objects in dependency order. It takes one SdkModule, one NetworkModule and
 * one ActionRecorderModule for the module methods that need an instance, and uses static factories
 * for everything else. Most links are wrapped in DoubleCheck, so each such service is built once
 * on its first get() and then shared by every consumer. No service is built until inject(Sdk)
 * calls get() on the providers it needs. The large running graph is handed over as a Lazy, so it
 * is built only when the Sdk first asks for it.
 */
package net.sydalor.android.framework;

import com.welredor.android.EventTrackerImpl_Factory;
import com.welredor.android.JitterDistributor;
import com.welredor.android.activations.ActivationSegmentsMapper_Factory;
import com.welredor.android.classificationmodels.NoOpClmProvider_Factory;
import com.welredor.android.common.Repository;
import com.welredor.android.common.UserAgentProviderImpl_Factory;
import com.welredor.android.common.room.WelredorDb;
import com.welredor.android.config.ConfigProvider;
import com.welredor.android.config.ConfigProviderImpl;
import com.welredor.android.config.ConfigProviderImpl_Factory;
import com.welredor.android.config.ConfigRepository_Factory;
import com.welredor.android.config.FetchingConfigProvider;
import com.welredor.android.config.FetchingConfigProvider_Factory;
import com.welredor.android.config.SdkEnabledProvider;
import com.welredor.android.context.ClientContextProvider;
import com.welredor.android.context.ClientContextProviderImpl_Factory;
import com.welredor.android.context.PlatformProviderImpl_Factory;
import com.welredor.android.debug.DebugActionProvider;
import com.welredor.android.debug.DebugActionRecorder;
import com.welredor.android.debug.NoOpDebugAction_Factory;
import com.welredor.android.debug.QueueingDebugAction_Factory;
import com.welredor.android.di.ActionRecorderModule;
import com.welredor.android.di.ActionRecorderModule_ProvideActionProvider$core_productionNormalReleaseFactory;
import com.welredor.android.di.ActionRecorderModule_ProvideActionRecorder$core_productionNormalReleaseFactory;
import com.welredor.android.di.ActionRecorderModule_ProvideIsOverlayBuild$core_productionNormalReleaseFactory;
import com.welredor.android.di.ActionRecorderModule_ProvideShouldUseDebugActionType$core_productionNormalReleaseFactory;
import com.welredor.android.di.ConfigurationProviderModule_ProvideConfigApi$core_productionNormalReleaseFactory;
import com.welredor.android.di.ConfigurationProviderModule_ProvideErrorAdapter$core_productionNormalReleaseFactory;
import com.welredor.android.di.ConfigurationProviderModule_ProvideLogger$core_productionNormalReleaseFactory;
import com.welredor.android.di.ConfigurationProviderModule_ProvideOrganisationId$core_productionNormalReleaseFactory;
import com.welredor.android.di.ConfigurationProviderModule_ProvideRepository$core_productionNormalReleaseFactory;
import com.welredor.android.di.ConfigurationProviderModule_ProvideRepositoryAdapter$core_productionNormalReleaseFactory;
import com.welredor.android.di.CoroutinesModule_ProvideIoDispatcher$core_productionNormalReleaseFactory;
import com.welredor.android.di.CoroutinesModule_ProvideJob$core_productionNormalReleaseFactory;
import com.welredor.android.di.CoroutinesModule_ProvideMainCoroutineScope$core_productionNormalReleaseFactory;
import com.welredor.android.di.CoroutinesModule_ProvideParentCoroutineScope$core_productionNormalReleaseFactory;
import com.welredor.android.di.DatabaseModule_ProvideAliasDao$core_productionNormalReleaseFactory;
import com.welredor.android.di.DatabaseModule_ProvideDatabase$core_productionNormalReleaseFactory;
import com.welredor.android.di.DatabaseModule_ProvideErrorDao$core_productionNormalReleaseFactory;
import com.welredor.android.di.DatabaseModule_ProvideEventDao$core_productionNormalReleaseFactory;
import com.welredor.android.di.DatabaseModule_ProvideMetricDao$core_productionNormalReleaseFactory;
import com.welredor.android.di.DatabaseModule_ProvideTpdDao$core_productionNormalReleaseFactory;
import com.welredor.android.di.EventTrackerModule_ProvideContextualInformationApi$core_productionNormalReleaseFactory;
import com.welredor.android.di.EventTrackerModule_ProvideWatsonApi$core_productionNormalReleaseFactory;
import com.welredor.android.di.MetricTrackerModule_ProvideQueryStates$core_productionNormalReleaseFactory;
import com.welredor.android.di.MetricTrackerModule_ProvideRandomNumberFrom1To100Generator$core_productionNormalReleaseFactory;
import com.welredor.android.di.MetricTrackerModule_ProvideRepository$core_productionNormalReleaseFactory;
import com.welredor.android.di.NetworkModule;
import com.welredor.android.di.NetworkModule_ProvideApi$core_productionNormalReleaseFactory;
import com.welredor.android.di.NetworkModule_ProvideCache$core_productionNormalReleaseFactory;
import com.welredor.android.di.NetworkModule_ProvideCachedApi$core_productionNormalReleaseFactory;
import com.welredor.android.di.NetworkModule_ProvideCdnRetrofit$core_productionNormalReleaseFactory;
import com.welredor.android.di.NetworkModule_ProvideCdnRetrofitBuilder$core_productionNormalReleaseFactory;
import com.welredor.android.di.NetworkModule_ProvideDefaultHeadersInterceptor$core_productionNormalReleaseFactory;
import com.welredor.android.di.NetworkModule_ProvideErrorApi$core_productionNormalReleaseFactory;
import com.welredor.android.di.NetworkModule_ProvideEventApi$core_productionNormalReleaseFactory;
import com.welredor.android.di.NetworkModule_ProvideIdentityApi$core_productionNormalReleaseFactory;
import com.welredor.android.di.NetworkModule_ProvideJitterDistributor$core_productionNormalReleaseFactory;
import com.welredor.android.di.NetworkModule_ProvideLookalikeDataApi$core_productionNormalReleaseFactory;
import com.welredor.android.di.NetworkModule_ProvideMetricTracker$core_productionNormalReleaseFactory;
import com.welredor.android.di.NetworkModule_ProvideMetricTrackerImpl$core_productionNormalReleaseFactory;
import com.welredor.android.di.NetworkModule_ProvideMoshi$core_productionNormalReleaseFactory;
import com.welredor.android.di.NetworkModule_ProvideQueryStateApi$core_productionNormalReleaseFactory;
import com.welredor.android.di.NetworkModule_ProvideRepository$core_productionNormalReleaseFactory;
import com.welredor.android.di.NetworkModule_ProvideRetrofit$core_productionNormalReleaseFactory;
import com.welredor.android.di.NetworkModule_ProvideScriptApi$core_productionNormalReleaseFactory;
import com.welredor.android.di.NetworkModule_ProvidesBaseUrlFactory;
import com.welredor.android.di.NetworkModule_ProvidesCdnBaseUrlFactory;
import com.welredor.android.di.SdkComponent;
import com.welredor.android.di.SdkModule;
import com.welredor.android.di.SdkModule_ProvideAppVersionName$core_productionNormalReleaseFactory;
import com.welredor.android.di.SdkModule_ProvideBuildTypeFactory;
import com.welredor.android.di.SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory;
import com.welredor.android.di.SdkModule_ProvideDate$core_productionNormalReleaseFactory;
import com.welredor.android.di.SdkModule_ProvideDeviceArchitectureFactory;
import com.welredor.android.di.SdkModule_ProvideDeviceIdRepository$core_productionNormalReleaseFactory;
import com.welredor.android.di.SdkModule_ProvideExternalStateRepositoryRepository$core_productionNormalReleaseFactory;
import com.welredor.android.di.SdkModule_ProvideJitterSubject$core_productionNormalReleaseFactory;
import com.welredor.android.di.SdkModule_ProvideManufacturerFactory;
import com.welredor.android.di.SdkModule_ProvideMetricApi$core_productionNormalReleaseFactory;
import com.welredor.android.di.SdkModule_ProvidePackageNameFactory;
import com.welredor.android.di.SdkModule_ProvideQueryStatesSubjectFactory;
import com.welredor.android.di.SdkModule_ProvideRepositoryFactory$core_productionNormalReleaseFactory;
import com.welredor.android.di.SdkModule_ProvideSdkVersionFactory;
import com.welredor.android.di.SdkModule_ProvideUserIdRepository$core_productionNormalReleaseFactory;
import com.welredor.android.di.SdkModule_ProvideUuidFactory;
import com.welredor.android.di.SdkModule_ProvideWorkspaceId$core_productionNormalReleaseFactory;
import com.welredor.android.di.SdkModule_ProvidesContextFactory;
import com.welredor.android.di.SdkModule_ProvidesEnableMetricDateTimeFactory;
import com.welredor.android.di.SdkModule_ProvidesEngineTrackerFactory;
import com.welredor.android.di.SessionIdModule_ProvideLastActivityTimestampRepositoryRepository$core_productionNormalReleaseFactory;
import com.welredor.android.di.SessionIdModule_ProvideSessionIdRepository$core_productionNormalReleaseFactory;
import com.welredor.android.di.StateSyncManagerModule_ProvideEndpoint$core_productionNormalReleaseFactory;
import com.welredor.android.di.StateSyncManagerModule_ProvideEngineScheduler$core_productionNormalReleaseFactory;
import com.welredor.android.di.StateSyncManagerModule_ProvideEventSource$core_productionNormalReleaseFactory;
import com.welredor.android.di.StateSyncManagerModule_ProvideInternalQueryStatesRepository$core_productionNormalReleaseFactory;
import com.welredor.android.di.StateSyncManagerModule_ProvideLazyNetworkErrorHandler$core_productionNormalReleaseFactory;
import com.welredor.android.di.StateSyncManagerModule_ProvideLazyRepository$core_productionNormalReleaseFactory;
import com.welredor.android.di.StateSyncManagerModule_ProvideLookalikeDataRepository$core_productionNormalReleaseFactory;
import com.welredor.android.di.StateSyncManagerModule_ProvideProcessedEvents$core_productionNormalReleaseFactory;
import com.welredor.android.di.StateSyncManagerModule_ProvideSegmentEventScheduler$core_productionNormalReleaseFactory;
import com.welredor.android.di.StateSyncManagerModule_ProvideStateSyncScriptRepository$core_productionNormalReleaseFactory;
import com.welredor.android.di.StateSynchroniserModule_ProvideLastSentStateRepository$core_productionNormalReleaseFactory;
import com.welredor.android.di.StateSynchroniserModule_ProvideMigratedStateRepositoryRepository$core_productionNormalReleaseFactory;
import com.welredor.android.di.ThirdPartyDataModule_ProvideAudienceMatchingApi$core_productionNormalReleaseFactory;
import com.welredor.android.di.ThirdPartyDataModule_ProvideThirdPartyDataApi$core_productionNormalReleaseFactory;
import com.welredor.android.di.ThirdPartyDataModule_ProvideThirdPartyDataRepository$core_productionNormalReleaseFactory;
import com.welredor.android.engine.DeviceIdProviderImpl_Factory;
import com.welredor.android.engine.FetchingScriptProvider_Factory;
import com.welredor.android.engine.ScriptProviderImpl_Factory;
import com.welredor.android.engine.StateSyncManager_Factory;
import com.welredor.android.errorreporting.ErrorReporter;
import com.welredor.android.event.ContextualFlagMapper_Factory;
import com.welredor.android.event.ContextualInformationProviderImpl_Factory;
import com.welredor.android.event.EnrichmentSourceProvider_Factory;
import com.welredor.android.event.EventAggregatorImpl_Factory;
import com.welredor.android.event.EventEnricherImpl_Factory;
import com.welredor.android.event.EventProcessor_Factory;
import com.welredor.android.event.EventPublisher_Factory;
import com.welredor.android.event.EventPurger_Factory;
import com.welredor.android.event.GeoInformationProviderImpl_Factory;
import com.welredor.android.event.ProcessedEventHandlerImpl_Factory;
import com.welredor.android.event.SegmentEventProcessorImpl_Factory;
import com.welredor.android.event.SessionIdProviderImpl_Factory;
import com.welredor.android.event.ShouldPublishTransitionEventsProviderImpl_Factory;
import com.welredor.android.event.WatsonInformationProviderImpl_Factory;
import com.welredor.android.event.api.model.ContextualInformationMapper_Factory;
import com.welredor.android.event.api.model.ContextualInformationRequestMapper_Factory;
import com.welredor.android.identify.AliasExpiryHandler_Factory;
import com.welredor.android.identify.AliasPublisher_Factory;
import com.welredor.android.identify.FetchingUserIdProviderImpl;
import com.welredor.android.identify.FetchingUserIdProviderImpl_Factory;
import com.welredor.android.identify.UserIdProviderImpl_Factory;
import com.welredor.android.internal.RunningDependencies_Factory;
import com.welredor.android.internal.Sdk;
import com.welredor.android.internal.Sdk_MembersInjector;
import com.welredor.android.internal.errorreporting.ErrorPublisher_Factory;
import com.welredor.android.internal.errorreporting.ErrorRecorderImpl_Factory;
import com.welredor.android.internal.errorreporting.ErrorReporterImpl_Factory;
import com.welredor.android.jitter.JitterEndTimeProducer;
import com.welredor.android.logging.Logger;
import com.welredor.android.lookalike.LookalikeDataProviderImpl_Factory;
import com.welredor.android.metrics.DefaultMetricUpdater;
import com.welredor.android.metrics.DefaultMetricUpdater_Factory;
import com.welredor.android.metrics.MetricPublisher_Factory;
import com.welredor.android.network.DelayRequestInterceptor_Factory;
import com.welredor.android.network.NetworkConnectivityProviderImpl_Factory;
import com.welredor.android.network.NetworkErrorHandler;
import com.welredor.android.network.NetworkErrorHandlerImpl_Factory;
import com.welredor.android.rhinoengine.NativeStateSyncEngine_Factory;
import com.welredor.android.state.LegacyStateSynchroniserImpl_Factory;
import com.welredor.android.state.StateSynchroniserImpl_Factory;
import com.welredor.android.thirdparty.ThirdPartyDataEventProcessorImpl_Factory;
import com.welredor.android.thirdparty.ThirdPartyDataProcessorImpl_Factory;
import com.welredor.android.thirdparty.ThirdPartyDataProviderImpl_Factory;
import com.welredor.android.thirdparty.ThirdPartyDataUsagePublisher_Factory;
import com.welredor.android.thirdparty.ThirdPartyDataUsageRecorder_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import io.reactivex.subjects.BehaviorSubject;

import kotlinx.coroutines.CoroutineScope;

/**
 * The component instance, not a static holder, owns every DoubleCheck singleton. Two
 * SdkComponentImpl objects would therefore each build their own database, network clients and
 * config object.
 */
public final class SdkComponentImpl implements SdkComponent {
  /**
   * Kept past construction only because inject() calls the module's current-time method on it
   * directly for the jitter producer; every other module call happens inside the constructor.
   */
  public final SdkModule sdkModule;

  /**
   * Scoped coroutine scope with no inputs. The same instance becomes the Sdk's scope, is the
   * source of the shared job, and is given to the transition-event provider and the running
   * dependencies.
   */
  public final Provider parentCoroutineScopeProvider;

  /**
   * Scoped flag read from the action recorder module; both the queueing debug action and the
   * debug-action-type decision take it.
   */
  public final Provider isOverlayBuildProvider;

  /**
   * Unscoped, so each get() calls the SdkModule time-function method again. Consumers include the
   * debug action, error recorder, error reporter, connectivity, session ids, state synchroniser,
   * delay interceptor, geo information and alias expiry handler.
   */
  public final SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory currentTimeFuncProvider;

  /**
   * Scoped, so the action recorder and the action provider receive the same queueing instance.
   */
  public final Provider queueingDebugActionProvider;

  /**
   * Scoped no-op counterpart, shared in the same way by the recorder and the action provider.
   */
  public final Provider noOpDebugActionProvider;

  /**
   * Scoped decision built from the module and the overlay-build flag; it is passed to both the
   * recorder and the action provider.
   */
  public final Provider shouldUseDebugActionTypeProvider;

  /**
   * Shared by the event aggregator, alias publisher, event publisher, running dependencies and the
   * Sdk itself.
   */
  public final Provider actionRecorderProvider;

  /**
   * Scoped context from SdkModule. It feeds the database, platform info, connectivity, network
   * repository, cache, default headers and the configuration repository.
   */
  public final Provider contextProvider;

  /**
   * Scoped workspace id, used to build the database, the lookalike data provider, the script
   * fetcher and the config fetcher.
   */
  public final Provider workspaceIdProvider;

  /**
   * One database per component; every DAO link below asks this single instance.
   */
  public final Provider databaseProvider;

  /**
   * Unscoped: each get() goes back to the module with the same database. The error recorder and
   * error publisher both take this link.
   */
  public final DatabaseModule_ProvideErrorDao$core_productionNormalReleaseFactory errorDaoProvider;

  /**
   * A single ConfigProviderImpl with no inputs. Most services, the Sdk and FetchingConfigProvider
   * receive this same instance, so they all hold one configuration object.
   */
  public final Provider configProvider;

  /**
   * Records errors through the error DAO, using config and current time; only the error reporter
   * takes it.
   */
  public final Provider errorRecorderProvider;

  /**
   * Scoped user id provider with no inputs, shared by the error reporter, metric tracker, session
   * ids, third-party data, the fetching user id provider and the event purger.
   */
  public final Provider userIdProviderProvider;

  /**
   * Scoped script holder with no inputs, shared by the error reporter, the state sync manager and
   * the fetching script provider.
   */
  public final Provider scriptProvider;

  /**
   * Derived from the context; used by the error reporter, user agent, client context, default
   * headers and metric publisher.
   */
  public final Provider platformProvider;

  /**
   * Scoped package name; the app version name is looked up from it, so it must be linked first.
   */
  public final Provider packageNameProvider;

  /**
   * Read by the error reporter and copied into SdkEnabledProvider at inject.
   */
  public final Provider appVersionNameProvider;

  /**
   * One of the five strings SdkEnabledProvider is built from; the error reporter also takes it.
   */
  public final Provider manufacturerProvider;

  /**
   * Also copied into SdkEnabledProvider and given to the error reporter.
   */
  public final Provider buildTypeProvider;

  /**
   * One scoped logger with no inputs, passed to nearly every service and to the Sdk.
   */
  public final Provider loggerProvider;

  /**
   * Built from the parent scope. The main-scope factory and the event aggregator both take this
   * single job instance.
   */
  public final Provider jobProvider;

  /**
   * Unscoped: each get() asks the coroutines module again with the shared job. The error reporter,
   * alias publisher and event publisher may therefore each get a separate scope built over that
   * one job.
   */
  public final CoroutinesModule_ProvideMainCoroutineScope$core_productionNormalReleaseFactory mainCoroutineScopeProvider;

  /**
   * Scoped IO dispatcher, taken by the error reporter and the state synchroniser.
   */
  public final Provider ioDispatcherProvider;

  /**
   * Many later links need it, including connectivity, the network error handler, the SDK
   * repository, the metric tracker and the jitter producer. That is why its many inputs are all
   * linked before it.
   */
  public final Provider errorReporterProvider;

  /**
   * One scoped jitter subject from SdkModule, shared by connectivity, the delay interceptor and
   * the JitterEndTimeProducer built in inject().
   */
  public final Provider jitterSubjectProvider;

  /**
   * Built from context, error reporter, time and the jitter subject. It is then passed to the
   * network error handler, the usage publisher and the state sync manager.
   */
  public final Provider networkConnectivityProviderProvider;

  /**
   * One scoped JSON instance for the repositories, the error adapter, every network client except
   * the CDN builder, and the native state-sync engine.
   */
  public final Provider moshiProvider;

  /**
   * Scoped error adapter derived from Moshi; only the network error handler takes it.
   */
  public final Provider errorAdapterProvider;

  /**
   * One scoped handler shared by every API-using service and by the Sdk. A separate wrapper for
   * the script fetcher is derived from it.
   */
  public final Provider networkErrorHandlerProvider;

  /**
   * Read only in inject(), where it goes into a new JitterEndTimeProducer.
   */
  public final Provider jitterDistributorProvider;

  /**
   * Built from the same three inputs as the action recorder, so both choose from the same queueing
   * and no-op instances.
   */
  public final Provider actionProvider;

  /**
   * Read only in inject(), as the fifth string for SdkEnabledProvider.
   */
  public final Provider sdkVersionProvider;

  /**
   * Network-module repository built from context and Moshi. It is wrapped by sdkRepositoryProvider
   * and also handed unwrapped to the Sdk and the running dependencies.
   */
  public final Provider repositoryProvider;

  /**
   * Derived from platform info; it feeds the client context and the default headers interceptor.
   */
  public final Provider userAgentProvider;

  /**
   * Combines the user agent and platform info. The same instance reaches the metric tracker, the
   * segment and third-party event processors, the Sdk, and both client-context slots of the
   * running dependencies.
   */
  public final Provider clientContextProvider;

  /**
   * Scoped cache from context, shared by all four network client builders.
   */
  public final Provider cache;

  /**
   * One scoped subject from SdkModule. The metric tracker (through queryStatesProvider), the
   * third-party usage recorder and the state sync manager all see this same subject.
   */
  public final Provider queryStatesSubjectProvider;

  /**
   * Unscoped view derived from the shared subject; only the metric tracker takes it.
   */
  public final MetricTrackerModule_ProvideQueryStates$core_productionNormalReleaseFactory queryStatesProvider;

  /**
   * Wraps the network repository with Moshi and the error reporter. Every per-feature repository
   * below (metrics, session, state, device, user, lookalike, third party, scripts) is derived from
   * this one instance.
   */
  public final Provider sdkRepositoryProvider;

  /**
   * Metric tracker storage derived from the SDK repository.
   */
  public final Provider metricTrackerRepositoryProvider;

  /**
   * Unlike the other DAO links this one is scoped. It is used by the metric tracker, aggregator,
   * processed-event handler, segment and third-party event processors, state sync manager, event
   * tracker, event publisher and purger.
   */
  public final Provider eventDaoProvider;

  /**
   * Unscoped DAO link, read by the metric tracker and the metric publisher.
   */
  public final DatabaseModule_ProvideMetricDao$core_productionNormalReleaseFactory metricDao;

  /**
   * Scoped number source taken only by the metric tracker implementation.
   */
  public final Provider randomNumberFrom1To100GeneratorProvider;

  /**
   * Unscoped: each get() calls the SdkModule date method again. The metric tracker and the
   * third-party usage recorder take it.
   */
  public final SdkModule_ProvideDate$core_productionNormalReleaseFactory dateProvider;

  /**
   * Scoped device architecture string, only for the metric tracker implementation.
   */
  public final Provider deviceArchitectureProvider;

  /**
   * Scoped implementation. It is given both to the metricTracker wrapper and directly to the
   * running dependencies.
   */
  public final Provider metricTrackerImplProvider;

  /**
   * Wraps the implementation. Every network client except the script Retrofit builds on it, so it
   * must be linked before them.
   */
  public final Provider metricTracker;

  /**
   * Passed to all four client builders together with the CDN base URL.
   */
  public final Provider baseUrl;

  /**
   * Passed to all four client builders together with the base URL.
   */
  public final Provider cdnBaseUrl;

  /**
   * Unscoped interceptor built from the jitter subject and the time function; each client builder
   * receives this link.
   */
  public final DelayRequestInterceptor_Factory delayRequestInterceptorProvider;

  /**
   * Unscoped interceptor built from user agent, platform and context, shared as a link by all four
   * client builders.
   */
  public final NetworkModule_ProvideDefaultHeadersInterceptor$core_productionNormalReleaseFactory defaultHeadersInterceptor;

  /**
   * Main scoped client. Third-party data, audience matching, query state, identity, event, metric
   * and error APIs are all derived from it, and the running dependencies also take it.
   */
  public final Provider api;

  /**
   * Unscoped DAO link shared by the third-party usage recorder and publisher.
   */
  public final DatabaseModule_ProvideTpdDao$core_productionNormalReleaseFactory tpdDao;

  /**
   * Unscoped, and only the running dependencies take it, so it is not created before that Lazy is
   * first read.
   */
  public final ThirdPartyDataUsageRecorder_Factory thirdPartyDataUsageRecorderProvider;

  /**
   * Scoped API derived from the main client; only the usage publisher takes it.
   */
  public final Provider thirdPartyDataApiProvider;

  /**
   * Unscoped, taken only by the running dependencies.
   */
  public final ThirdPartyDataUsagePublisher_Factory thirdPartyDataUsagePublisherProvider;

  /**
   * Session state repository derived from the SDK repository.
   */
  public final Provider lastActivityTimestampRepositoryProvider;

  /**
   * Second session repository; both are inputs of the session id provider.
   */
  public final Provider sessionIdRepositoryProvider;

  /**
   * Unscoped: each get() calls the SdkModule uuid method again. The session id provider, device id
   * provider and fetching user id provider take it.
   */
  public final SdkModule_ProvideUuidFactory uuidProvider;

  /**
   * One scoped session id provider shared by event processing, segment, lookalike and third-party
   * data, the state sync manager, the event tracker and the running dependencies.
   */
  public final Provider sessionIdProviderProvider;

  /**
   * Built from the event DAO, the action recorder and the shared job. It is the source behind
   * eventSource and is also shared with the segment processor, event tracker and running
   * dependencies.
   */
  public final Provider eventAggregatorProvider;

  /**
   * Event stream derived from the aggregator, consumed by the event processor.
   */
  public final Provider eventSource;

  /**
   * Second client built from the same inputs as the main client but held separately. The
   * contextual-information and watsonApi links are derived from it.
   */
  public final Provider cachedApi;

  /**
   * Scoped API derived from the cached client.
   */
  public final Provider contextualInformationApi;

  /**
   * Built from that API, two mappers made inline, config and a flag mapper. The event processor,
   * the enrichment source and the running dependencies share it.
   */
  public final Provider contextualInformationProviderProvider;

  /**
   * Scoped processor. Its output is exposed through processedEvents, and the state sync manager
   * also takes it directly.
   */
  public final Provider eventProcessorProvider;

  /**
   * Output stream derived from the event processor, consumed by the processed-event handler.
   */
  public final Provider processedEvents;

  /**
   * Takes the processed events together with the event DAO and the logger; only the running
   * dependencies take it.
   */
  public final Provider processedEventHandlerProvider;

  /**
   * State repository derived from the SDK repository, used by the state synchroniser.
   */
  public final Provider lastSentStateRepositoryProvider;

  /**
   * Built from SdkModule and the SDK repository; both the state synchroniser and the state sync
   * manager take this one instance.
   */
  public final Provider externalStateRepositoryProvider;

  /**
   * Stores the device id; the device id provider reads it.
   */
  public final Provider deviceIdRepositoryProvider;

  /**
   * Unscoped, so the state synchroniser and the legacy synchroniser each get their own
   * DeviceIdProviderImpl. Both are built over the same scoped repository and uuid link.
   */
  public final DeviceIdProviderImpl_Factory deviceIdProviderProvider;

  /**
   * Scoped API derived from the main client, shared by both synchronisers.
   */
  public final Provider queryStateApi;

  /**
   * Scoped synchroniser; the state sync manager takes it alongside the legacy one.
   */
  public final Provider stateSynchroniserProvider;

  /**
   * Repository for the legacy synchroniser, derived from the SDK repository.
   */
  public final Provider migratedStateRepositoryProvider;

  /**
   * Scoped legacy path built from the migrated-state repository, device id, query state API and
   * error handler.
   */
  public final Provider legacyStateSynchroniserProvider;

  /**
   * Unscoped, built from config and the parent scope; only the segment event processor takes it.
   */
  public final ShouldPublishTransitionEventsProviderImpl_Factory shouldPublishTransitionEventsProvider;

  /**
   * Scoped scheduler with no inputs, taken only by the segment event processor.
   */
  public final Provider segmentEventSchedulerProvider;

  /**
   * Scoped; the state sync manager takes it.
   */
  public final Provider segmentEventProcessorProvider;

  /**
   * Third client, built without the metric tracker; the lookalike data API and the config API are
   * derived from it.
   */
  public final Provider cdnRetrofit;

  /**
   * Scoped API derived from the CDN client.
   */
  public final Provider lookalikeDataApi;

  /**
   * Lookalike storage derived from the SDK repository.
   */
  public final Provider lookalikeDataRepositoryProvider;

  /**
   * Shared by the state sync manager and the running dependencies.
   */
  public final Provider lookalikeDataProviderProvider;

  /**
   * Scoped API derived from the main client, used by the third-party data provider.
   */
  public final Provider audienceMatchingApi;

  /**
   * Third-party data storage derived from the SDK repository.
   */
  public final Provider thirdPartyDataRepositoryProvider;

  /**
   * Built from audience matching, session ids, storage, the error handler and user ids; only the
   * third-party data processor takes it.
   */
  public final Provider thirdPartyDataProvider;

  /**
   * Scoped event processor shared by the third-party data processor and the state sync manager.
   */
  public final Provider thirdPartyDataEventProcessorProvider;

  /**
   * Unscoped DAO link shared by the third-party processor, the alias publisher and the alias
   * expiry handler.
   */
  public final DatabaseModule_ProvideAliasDao$core_productionNormalReleaseFactory aliasDao;

  /**
   * Combines config, provider, event processor and alias DAO; the state sync manager takes it.
   */
  public final Provider thirdPartyDataProcessorProvider;

  /**
   * Scoped API derived from the main client, used only by the alias publisher.
   */
  public final Provider identityApi;

  /**
   * User id storage built from SdkModule and the SDK repository.
   */
  public final Provider userIdRepositoryProvider;

  /**
   * Scoped; the alias publisher, the running dependencies and the Sdk all receive this one
   * instance.
   */
  public final Provider fetchingUserIdProviderImplProvider;

  /**
   * Unscoped publisher; only the state sync manager takes it.
   */
  public final AliasPublisher_Factory aliasPublisherProvider;

  /**
   * Query-state storage derived from the SDK repository, used only by the state sync manager.
   */
  public final Provider internalQueryStatesRepositoryProvider;

  /**
   * Scoped scheduler with no inputs, shared by the native engine and the state sync manager.
   */
  public final Provider engineSchedulerProvider;

  /**
   * Scoped tracker from SdkModule, used only by the native engine.
   */
  public final Provider engineTrackerProvider;

  /**
   * Scoped engine built from Moshi, scheduler, error reporter, logger and engine tracker.
   */
  public final Provider nativeStateSyncEngineProvider;

  /**
   * Scoped manager that takes most of the state, event, segment, lookalike and third-party
   * services linked above; only the running dependencies take it.
   */
  public final Provider stateSyncManagerProvider;

  /**
   * Scoped API derived from the main client, shared by geo information and the event publisher.
   */
  public final Provider eventApi;

  /**
   * Built from the event API and the time function; it feeds the enrichment source.
   */
  public final Provider geoInformationProviderImplProvider;

  /**
   * Scoped API derived from the cached client.
   */
  public final Provider watsonApi;

  /**
   * Built from watsonApi; it is one of the enrichment source's inputs.
   */
  public final Provider watsonInformationProviderProvider;

  /**
   * Scoped enricher built from config and an inline enrichment source; the event tracker takes it.
   */
  public final Provider eventEnricherProvider;

  /**
   * Unscoped tracker; only the running dependencies take it.
   */
  public final EventTrackerImpl_Factory eventTrackerProvider;

  /**
   * Unscoped publisher; only the running dependencies take it.
   */
  public final EventPublisher_Factory eventPublisherProvider;

  /**
   * Scoped API built from SdkModule and the main client, used by the metric publisher.
   */
  public final Provider metricApi;

  /**
   * Scoped flag from SdkModule, read only by the metric publisher.
   */
  public final Provider enableMetricDateTimeProvider;

  /**
   * Unscoped publisher; only the running dependencies take it.
   */
  public final MetricPublisher_Factory metricPublisherProvider;

  /**
   * Unscoped handler over the alias DAO, logger and time function; only the running dependencies
   * take it.
   */
  public final AliasExpiryHandler_Factory aliasExpiryHandlerProvider;

  /**
   * Unscoped purger over user ids and the event DAO; only the running dependencies take it.
   */
  public final EventPurger_Factory eventPurgerProvider;

  /**
   * Script storage derived from the SDK repository.
   */
  public final Provider stateSyncScriptRepositoryProvider;

  /**
   * Wrapper the script fetcher takes in place of the script repository.
   */
  public final Provider lazyRepositoryProvider;

  /**
   * Wrapper the script fetcher takes in place of the network error handler.
   */
  public final Provider lazyNetworkErrorHandlerProvider;

  /**
   * Client builder that, unlike the other three, takes no Moshi input; the script Retrofit is
   * built from it.
   */
  public final Provider cdnRetrofitBuilderProvider;

  /**
   * Scoped Retrofit derived from the builder; the script API is built from it.
   */
  public final Provider retrofitProvider;

  /**
   * Scoped script API; the endpoint link is derived from it.
   */
  public final Provider scriptApiProvider;

  /**
   * Endpoint used only by the fetching script provider.
   */
  public final Provider endpointProvider;

  /**
   * Scoped fetcher built from the shared script holder, workspace id, wrapped repository, config,
   * wrapped error handler and endpoint.
   */
  public final Provider fetchingScriptProvider;

  /**
   * Scoped API derived from the main client, used only by the error publisher.
   */
  public final Provider errorApi;

  /**
   * Unscoped publisher over the error DAO and API; only the running dependencies take it.
   */
  public final ErrorPublisher_Factory errorPublisherProvider;

  /**
   * Unscoped; read only by inject(), where DoubleCheck.lazy wraps it so the whole running graph is
   * built on first access.
   */
  public final RunningDependencies_Factory runningDependenciesProvider;

  /**
   * Scoped config API derived from the CDN client.
   */
  public final Provider configApiProvider;

  /**
   * Scoped organisation id with no inputs; the configuration repository is keyed by it together
   * with context and Moshi.
   */
  public final Provider organisationIdProvider;

  /**
   * Storage for fetched configuration.
   */
  public final Provider configurationRepositoryProvider;

  /**
   * Built from Moshi, error reporter and the configuration repository; it is one of
   * ConfigRepository's two inputs.
   */
  public final Provider repositoryAdapterProvider;

  /**
   * Scoped fetcher; the Sdk receives this one instance.
   */
  public final Provider fetchingConfigProvider;

  /**
   * Java rejects reading a blank final field before it is assigned, so each line must stay below
   * the fields it passes on. No get() is called here, so construction builds links only and no
   * service.
   */
  public SdkComponentImpl(SdkModule sdkModuleParam, NetworkModule networkModuleParam,
      ActionRecorderModule actionRecorderModuleParam) {
    this.sdkModule = sdkModuleParam;
    // Created first because the job and, later, the transition-event provider and the running
    // dependencies are derived from this scope.
    this.parentCoroutineScopeProvider = DoubleCheck.provider(CoroutinesModule_ProvideParentCoroutineScope$core_productionNormalReleaseFactory.create());
    this.isOverlayBuildProvider = DoubleCheck.provider(ActionRecorderModule_ProvideIsOverlayBuild$core_productionNormalReleaseFactory.create(actionRecorderModuleParam));
    // Not wrapped in DoubleCheck, so every get() on it reaches the module again instead of reusing
    // a cached function.
    this.currentTimeFuncProvider = SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory.create(sdkModuleParam);
    this.queueingDebugActionProvider = DoubleCheck.provider(QueueingDebugAction_Factory.create(isOverlayBuildProvider, currentTimeFuncProvider));
    this.noOpDebugActionProvider = DoubleCheck.provider(NoOpDebugAction_Factory.create());
    this.shouldUseDebugActionTypeProvider = DoubleCheck.provider(ActionRecorderModule_ProvideShouldUseDebugActionType$core_productionNormalReleaseFactory.create(actionRecorderModuleParam, isOverlayBuildProvider));
    // Receives the same queueing and no-op instances as the action provider, together with the
    // decision link. The recorder selects between the two using the decision.
    this.actionRecorderProvider = DoubleCheck.provider(ActionRecorderModule_ProvideActionRecorder$core_productionNormalReleaseFactory.create(actionRecorderModuleParam, queueingDebugActionProvider, noOpDebugActionProvider, shouldUseDebugActionTypeProvider));
    this.contextProvider = DoubleCheck.provider(SdkModule_ProvidesContextFactory.create(sdkModuleParam));
    this.workspaceIdProvider = DoubleCheck.provider(SdkModule_ProvideWorkspaceId$core_productionNormalReleaseFactory.create(sdkModuleParam));
    this.databaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabase$core_productionNormalReleaseFactory.create(workspaceIdProvider, contextProvider));
    // The DAO link is not memoized, but the database it reads from is, so repeated get() calls all
    // go through one database.
    this.errorDaoProvider = DatabaseModule_ProvideErrorDao$core_productionNormalReleaseFactory.create(databaseProvider);
    this.configProvider = DoubleCheck.provider(ConfigProviderImpl_Factory.create());
    // The error DAO, config and time links must already exist, so the database and config are
    // linked before this line.
    this.errorRecorderProvider = DoubleCheck.provider(ErrorRecorderImpl_Factory.create(errorDaoProvider, configProvider, currentTimeFuncProvider));
    this.userIdProviderProvider = DoubleCheck.provider(UserIdProviderImpl_Factory.create());
    this.scriptProvider = DoubleCheck.provider(ScriptProviderImpl_Factory.create());
    this.platformProvider = DoubleCheck.provider(PlatformProviderImpl_Factory.create(contextProvider));
    this.packageNameProvider = DoubleCheck.provider(SdkModule_ProvidePackageNameFactory.create(sdkModuleParam));
    this.appVersionNameProvider = DoubleCheck.provider(SdkModule_ProvideAppVersionName$core_productionNormalReleaseFactory.create(sdkModuleParam, packageNameProvider));
    this.manufacturerProvider = DoubleCheck.provider(SdkModule_ProvideManufacturerFactory.create(sdkModuleParam));
    this.buildTypeProvider = DoubleCheck.provider(SdkModule_ProvideBuildTypeFactory.create(sdkModuleParam));
    this.loggerProvider = DoubleCheck.provider(ConfigurationProviderModule_ProvideLogger$core_productionNormalReleaseFactory.create());
    this.jobProvider = DoubleCheck.provider(CoroutinesModule_ProvideJob$core_productionNormalReleaseFactory.create(parentCoroutineScopeProvider));
    // Depends on the job, which in turn depends on the parent scope, so the three lines keep this
    // order.
    this.mainCoroutineScopeProvider = CoroutinesModule_ProvideMainCoroutineScope$core_productionNormalReleaseFactory.create(jobProvider);
    this.ioDispatcherProvider = DoubleCheck.provider(CoroutinesModule_ProvideIoDispatcher$core_productionNormalReleaseFactory.create());
    // Takes twelve inputs, from the error recorder to the time function, so every one of those
    // lines must appear above it.
    this.errorReporterProvider = DoubleCheck.provider(ErrorReporterImpl_Factory.create(errorRecorderProvider, userIdProviderProvider, scriptProvider, platformProvider, packageNameProvider, appVersionNameProvider, manufacturerProvider, buildTypeProvider, loggerProvider, mainCoroutineScopeProvider, ioDispatcherProvider, currentTimeFuncProvider));
    this.jitterSubjectProvider = DoubleCheck.provider(SdkModule_ProvideJitterSubject$core_productionNormalReleaseFactory.create(sdkModuleParam));
    this.networkConnectivityProviderProvider = DoubleCheck.provider(NetworkConnectivityProviderImpl_Factory.create(contextProvider, errorReporterProvider, currentTimeFuncProvider, jitterSubjectProvider));
    this.moshiProvider = DoubleCheck.provider(NetworkModule_ProvideMoshi$core_productionNormalReleaseFactory.create(networkModuleParam));
    this.errorAdapterProvider = DoubleCheck.provider(ConfigurationProviderModule_ProvideErrorAdapter$core_productionNormalReleaseFactory.create(moshiProvider));
    this.networkErrorHandlerProvider = DoubleCheck.provider(NetworkErrorHandlerImpl_Factory.create(networkConnectivityProviderProvider, errorAdapterProvider, loggerProvider, errorReporterProvider));
    this.jitterDistributorProvider = DoubleCheck.provider(NetworkModule_ProvideJitterDistributor$core_productionNormalReleaseFactory.create(networkModuleParam));
    this.actionProvider = DoubleCheck.provider(ActionRecorderModule_ProvideActionProvider$core_productionNormalReleaseFactory.create(actionRecorderModuleParam, queueingDebugActionProvider, noOpDebugActionProvider, shouldUseDebugActionTypeProvider));
    this.sdkVersionProvider = DoubleCheck.provider(SdkModule_ProvideSdkVersionFactory.create(sdkModuleParam));
    this.repositoryProvider = DoubleCheck.provider(NetworkModule_ProvideRepository$core_productionNormalReleaseFactory.create(networkModuleParam, contextProvider, moshiProvider));
    this.userAgentProvider = DoubleCheck.provider(UserAgentProviderImpl_Factory.create(platformProvider));
    this.clientContextProvider = DoubleCheck.provider(ClientContextProviderImpl_Factory.create(userAgentProvider, platformProvider));
    this.cache = DoubleCheck.provider(NetworkModule_ProvideCache$core_productionNormalReleaseFactory.create(networkModuleParam, contextProvider));
    this.queryStatesSubjectProvider = DoubleCheck.provider(SdkModule_ProvideQueryStatesSubjectFactory.create(sdkModuleParam));
    this.queryStatesProvider = MetricTrackerModule_ProvideQueryStates$core_productionNormalReleaseFactory.create(queryStatesSubjectProvider);
    // Wraps the network repository with Moshi and the error reporter, so both the reporter and the
    // repository must already exist.
    this.sdkRepositoryProvider = DoubleCheck.provider(SdkModule_ProvideRepositoryFactory$core_productionNormalReleaseFactory.create(sdkModuleParam, repositoryProvider, moshiProvider, errorReporterProvider));
    this.metricTrackerRepositoryProvider = DoubleCheck.provider(MetricTrackerModule_ProvideRepository$core_productionNormalReleaseFactory.create(sdkRepositoryProvider));
    this.eventDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideEventDao$core_productionNormalReleaseFactory.create(databaseProvider));
    this.metricDao = DatabaseModule_ProvideMetricDao$core_productionNormalReleaseFactory.create(databaseProvider);
    this.randomNumberFrom1To100GeneratorProvider = DoubleCheck.provider(MetricTrackerModule_ProvideRandomNumberFrom1To100Generator$core_productionNormalReleaseFactory.create());
    this.dateProvider = SdkModule_ProvideDate$core_productionNormalReleaseFactory.create(sdkModuleParam);
    this.deviceArchitectureProvider = DoubleCheck.provider(SdkModule_ProvideDeviceArchitectureFactory.create(sdkModuleParam));
    // The cast only changes the static type this create method expects;
    // DefaultMetricUpdater_Factory.create() is made inline and is not stored anywhere else.
    this.metricTrackerImplProvider = DoubleCheck.provider(NetworkModule_ProvideMetricTrackerImpl$core_productionNormalReleaseFactory.create(networkModuleParam, queryStatesProvider, configProvider, userIdProviderProvider, metricTrackerRepositoryProvider, eventDaoProvider, metricDao, clientContextProvider, errorReporterProvider, (javax.inject.Provider) DefaultMetricUpdater_Factory.create(), randomNumberFrom1To100GeneratorProvider, dateProvider, deviceArchitectureProvider));
    // The tracker wrapper is linked before the main client because the client builder takes it.
    this.metricTracker = DoubleCheck.provider(NetworkModule_ProvideMetricTracker$core_productionNormalReleaseFactory.create(networkModuleParam, metricTrackerImplProvider));
    this.baseUrl = DoubleCheck.provider(NetworkModule_ProvidesBaseUrlFactory.create(networkModuleParam));
    this.cdnBaseUrl = DoubleCheck.provider(NetworkModule_ProvidesCdnBaseUrlFactory.create(networkModuleParam));
    this.delayRequestInterceptorProvider = DelayRequestInterceptor_Factory.create(jitterSubjectProvider, currentTimeFuncProvider);
    this.defaultHeadersInterceptor = NetworkModule_ProvideDefaultHeadersInterceptor$core_productionNormalReleaseFactory.create(networkModuleParam, userAgentProvider, platformProvider, contextProvider);
    // Takes both base URLs and both interceptors, which is why they are linked just above.
    this.api = DoubleCheck.provider(NetworkModule_ProvideApi$core_productionNormalReleaseFactory.create(networkModuleParam, moshiProvider, cache, metricTracker, baseUrl, cdnBaseUrl, delayRequestInterceptorProvider, defaultHeadersInterceptor));
    this.tpdDao = DatabaseModule_ProvideTpdDao$core_productionNormalReleaseFactory.create(databaseProvider);
    this.thirdPartyDataUsageRecorderProvider = ThirdPartyDataUsageRecorder_Factory.create(queryStatesSubjectProvider, configProvider, errorReporterProvider, tpdDao, loggerProvider, dateProvider);
    this.thirdPartyDataApiProvider = DoubleCheck.provider(ThirdPartyDataModule_ProvideThirdPartyDataApi$core_productionNormalReleaseFactory.create(api));
    this.thirdPartyDataUsagePublisherProvider = ThirdPartyDataUsagePublisher_Factory.create(thirdPartyDataApiProvider, tpdDao, networkConnectivityProviderProvider, networkErrorHandlerProvider, loggerProvider);
    this.lastActivityTimestampRepositoryProvider = DoubleCheck.provider(SessionIdModule_ProvideLastActivityTimestampRepositoryRepository$core_productionNormalReleaseFactory.create(sdkRepositoryProvider));
    this.sessionIdRepositoryProvider = DoubleCheck.provider(SessionIdModule_ProvideSessionIdRepository$core_productionNormalReleaseFactory.create(sdkRepositoryProvider));
    this.uuidProvider = SdkModule_ProvideUuidFactory.create(sdkModuleParam);
    this.sessionIdProviderProvider = DoubleCheck.provider(SessionIdProviderImpl_Factory.create(lastActivityTimestampRepositoryProvider, sessionIdRepositoryProvider, userIdProviderProvider, configProvider, loggerProvider, uuidProvider, currentTimeFuncProvider));
    this.eventAggregatorProvider = DoubleCheck.provider(EventAggregatorImpl_Factory.create(eventDaoProvider, actionRecorderProvider, jobProvider));
    this.eventSource = DoubleCheck.provider(StateSyncManagerModule_ProvideEventSource$core_productionNormalReleaseFactory.create(eventAggregatorProvider));
    // Built from the same eight arguments as the main client, yet kept as a separate scoped
    // client.
    this.cachedApi = DoubleCheck.provider(NetworkModule_ProvideCachedApi$core_productionNormalReleaseFactory.create(networkModuleParam, moshiProvider, cache, metricTracker, baseUrl, cdnBaseUrl, delayRequestInterceptorProvider, defaultHeadersInterceptor));
    this.contextualInformationApi = DoubleCheck.provider(EventTrackerModule_ProvideContextualInformationApi$core_productionNormalReleaseFactory.create(cachedApi));
    this.contextualInformationProviderProvider = DoubleCheck.provider(ContextualInformationProviderImpl_Factory.create(contextualInformationApi, ContextualInformationMapper_Factory.create(), ContextualInformationRequestMapper_Factory.create(), configProvider, ContextualFlagMapper_Factory.create()));
    this.eventProcessorProvider = DoubleCheck.provider(EventProcessor_Factory.create(sessionIdProviderProvider, metricTracker, eventSource, contextualInformationProviderProvider, loggerProvider));
    this.processedEvents = DoubleCheck.provider(StateSyncManagerModule_ProvideProcessedEvents$core_productionNormalReleaseFactory.create(eventProcessorProvider));
    this.processedEventHandlerProvider = DoubleCheck.provider(ProcessedEventHandlerImpl_Factory.create(loggerProvider, processedEvents, eventDaoProvider));
    this.lastSentStateRepositoryProvider = DoubleCheck.provider(StateSynchroniserModule_ProvideLastSentStateRepository$core_productionNormalReleaseFactory.create(sdkRepositoryProvider));
    this.externalStateRepositoryProvider = DoubleCheck.provider(SdkModule_ProvideExternalStateRepositoryRepository$core_productionNormalReleaseFactory.create(sdkModuleParam, sdkRepositoryProvider));
    this.deviceIdRepositoryProvider = DoubleCheck.provider(SdkModule_ProvideDeviceIdRepository$core_productionNormalReleaseFactory.create(sdkModuleParam, sdkRepositoryProvider));
    this.deviceIdProviderProvider = DeviceIdProviderImpl_Factory.create(deviceIdRepositoryProvider, uuidProvider);
    this.queryStateApi = DoubleCheck.provider(NetworkModule_ProvideQueryStateApi$core_productionNormalReleaseFactory.create(networkModuleParam, api));
    // The unscoped device-id link is cast only to fit this create signature; the state
    // synchroniser still takes the scoped state repositories and the shared query state API.
    this.stateSynchroniserProvider = DoubleCheck.provider(StateSynchroniserImpl_Factory.create(lastSentStateRepositoryProvider, externalStateRepositoryProvider, (javax.inject.Provider) deviceIdProviderProvider, configProvider, queryStateApi, networkErrorHandlerProvider, metricTracker, ioDispatcherProvider, currentTimeFuncProvider));
    this.migratedStateRepositoryProvider = DoubleCheck.provider(StateSynchroniserModule_ProvideMigratedStateRepositoryRepository$core_productionNormalReleaseFactory.create(sdkRepositoryProvider));
    // Gets its own device-id link through the same unscoped factory, plus the query state API and
    // error handler shared with the other synchroniser.
    this.legacyStateSynchroniserProvider = DoubleCheck.provider(LegacyStateSynchroniserImpl_Factory.create(migratedStateRepositoryProvider, (javax.inject.Provider) deviceIdProviderProvider, queryStateApi, networkErrorHandlerProvider));
    this.shouldPublishTransitionEventsProvider = ShouldPublishTransitionEventsProviderImpl_Factory.create(configProvider, parentCoroutineScopeProvider);
    this.segmentEventSchedulerProvider = DoubleCheck.provider(StateSyncManagerModule_ProvideSegmentEventScheduler$core_productionNormalReleaseFactory.create());
    this.segmentEventProcessorProvider = DoubleCheck.provider(SegmentEventProcessorImpl_Factory.create(eventDaoProvider, sessionIdProviderProvider, clientContextProvider, configProvider, (javax.inject.Provider) shouldPublishTransitionEventsProvider, eventAggregatorProvider, loggerProvider, segmentEventSchedulerProvider));
    // Unlike the main and cached clients, this one does not take the metric tracker.
    this.cdnRetrofit = DoubleCheck.provider(NetworkModule_ProvideCdnRetrofit$core_productionNormalReleaseFactory.create(networkModuleParam, moshiProvider, cache, baseUrl, cdnBaseUrl, delayRequestInterceptorProvider, defaultHeadersInterceptor));
    this.lookalikeDataApi = DoubleCheck.provider(NetworkModule_ProvideLookalikeDataApi$core_productionNormalReleaseFactory.create(networkModuleParam, cdnRetrofit));
    this.lookalikeDataRepositoryProvider = DoubleCheck.provider(StateSyncManagerModule_ProvideLookalikeDataRepository$core_productionNormalReleaseFactory.create(sdkRepositoryProvider));
    this.lookalikeDataProviderProvider = DoubleCheck.provider(LookalikeDataProviderImpl_Factory.create(workspaceIdProvider, lookalikeDataApi, sessionIdProviderProvider, lookalikeDataRepositoryProvider, networkErrorHandlerProvider));
    this.audienceMatchingApi = DoubleCheck.provider(ThirdPartyDataModule_ProvideAudienceMatchingApi$core_productionNormalReleaseFactory.create(api));
    this.thirdPartyDataRepositoryProvider = DoubleCheck.provider(ThirdPartyDataModule_ProvideThirdPartyDataRepository$core_productionNormalReleaseFactory.create(sdkRepositoryProvider));
    this.thirdPartyDataProvider = DoubleCheck.provider(ThirdPartyDataProviderImpl_Factory.create(audienceMatchingApi, sessionIdProviderProvider, thirdPartyDataRepositoryProvider, networkErrorHandlerProvider, userIdProviderProvider));
    this.thirdPartyDataEventProcessorProvider = DoubleCheck.provider(ThirdPartyDataEventProcessorImpl_Factory.create(eventDaoProvider, sessionIdProviderProvider, clientContextProvider, configProvider, errorReporterProvider));
    this.aliasDao = DatabaseModule_ProvideAliasDao$core_productionNormalReleaseFactory.create(databaseProvider);
    this.thirdPartyDataProcessorProvider = DoubleCheck.provider(ThirdPartyDataProcessorImpl_Factory.create(configProvider, thirdPartyDataProvider, thirdPartyDataEventProcessorProvider, aliasDao));
    this.identityApi = DoubleCheck.provider(NetworkModule_ProvideIdentityApi$core_productionNormalReleaseFactory.create(networkModuleParam, api));
    this.userIdRepositoryProvider = DoubleCheck.provider(SdkModule_ProvideUserIdRepository$core_productionNormalReleaseFactory.create(sdkModuleParam, sdkRepositoryProvider));
    this.fetchingUserIdProviderImplProvider = DoubleCheck.provider(FetchingUserIdProviderImpl_Factory.create(userIdProviderProvider, userIdRepositoryProvider, loggerProvider, uuidProvider));
    this.aliasPublisherProvider = AliasPublisher_Factory.create(identityApi, aliasDao, fetchingUserIdProviderImplProvider, networkErrorHandlerProvider, loggerProvider, actionRecorderProvider, mainCoroutineScopeProvider);
    this.internalQueryStatesRepositoryProvider = DoubleCheck.provider(StateSyncManagerModule_ProvideInternalQueryStatesRepository$core_productionNormalReleaseFactory.create(sdkRepositoryProvider));
    this.engineSchedulerProvider = DoubleCheck.provider(StateSyncManagerModule_ProvideEngineScheduler$core_productionNormalReleaseFactory.create());
    this.engineTrackerProvider = DoubleCheck.provider(SdkModule_ProvidesEngineTrackerFactory.create(sdkModuleParam));
    this.nativeStateSyncEngineProvider = DoubleCheck.provider(NativeStateSyncEngine_Factory.create(moshiProvider, engineSchedulerProvider, errorReporterProvider, loggerProvider, engineTrackerProvider));
    // Takes twenty links, so every service it names must be linked above this line. It receives
    // both synchronisers, both third-party processors and the shared query states subject.
    this.stateSyncManagerProvider = DoubleCheck.provider(StateSyncManager_Factory.create(queryStatesSubjectProvider, sessionIdProviderProvider, scriptProvider, configProvider, stateSynchroniserProvider, legacyStateSynchroniserProvider, eventProcessorProvider, segmentEventProcessorProvider, lookalikeDataProviderProvider, thirdPartyDataProcessorProvider, thirdPartyDataEventProcessorProvider, eventDaoProvider, aliasPublisherProvider, internalQueryStatesRepositoryProvider, externalStateRepositoryProvider, networkConnectivityProviderProvider, metricTracker, loggerProvider, engineSchedulerProvider, nativeStateSyncEngineProvider));
    this.eventApi = DoubleCheck.provider(NetworkModule_ProvideEventApi$core_productionNormalReleaseFactory.create(networkModuleParam, api));
    this.geoInformationProviderImplProvider = DoubleCheck.provider(GeoInformationProviderImpl_Factory.create(eventApi, currentTimeFuncProvider));
    this.watsonApi = DoubleCheck.provider(EventTrackerModule_ProvideWatsonApi$core_productionNormalReleaseFactory.create(cachedApi));
    this.watsonInformationProviderProvider = DoubleCheck.provider(WatsonInformationProviderImpl_Factory.create(watsonApi));
    // EnrichmentSourceProvider_Factory is created inline; it combines geo, contextual and
    // watsonApi sources with config and the network error handler.
    this.eventEnricherProvider = DoubleCheck.provider(EventEnricherImpl_Factory.create(configProvider, EnrichmentSourceProvider_Factory.create(geoInformationProviderImplProvider, contextualInformationProviderProvider, watsonInformationProviderProvider, configProvider, networkErrorHandlerProvider)));
    this.eventTrackerProvider = EventTrackerImpl_Factory.create(sessionIdProviderProvider, eventEnricherProvider, eventDaoProvider, eventAggregatorProvider, configProvider, errorReporterProvider, loggerProvider);
    this.eventPublisherProvider = EventPublisher_Factory.create(eventApi, eventDaoProvider, networkErrorHandlerProvider, metricTracker, loggerProvider, configProvider, actionRecorderProvider, mainCoroutineScopeProvider);
    this.metricApi = DoubleCheck.provider(SdkModule_ProvideMetricApi$core_productionNormalReleaseFactory.create(sdkModuleParam, api));
    this.enableMetricDateTimeProvider = DoubleCheck.provider(SdkModule_ProvidesEnableMetricDateTimeFactory.create(sdkModuleParam));
    this.metricPublisherProvider = MetricPublisher_Factory.create(metricApi, metricDao, networkErrorHandlerProvider, loggerProvider, configProvider, enableMetricDateTimeProvider, platformProvider);
    this.aliasExpiryHandlerProvider = AliasExpiryHandler_Factory.create(aliasDao, loggerProvider, currentTimeFuncProvider);
    this.eventPurgerProvider = EventPurger_Factory.create(userIdProviderProvider, eventDaoProvider);
    this.stateSyncScriptRepositoryProvider = DoubleCheck.provider(StateSyncManagerModule_ProvideStateSyncScriptRepository$core_productionNormalReleaseFactory.create(sdkRepositoryProvider));
    // The fetcher receives this wrapper rather than the script repository itself.
    this.lazyRepositoryProvider = DoubleCheck.provider(StateSyncManagerModule_ProvideLazyRepository$core_productionNormalReleaseFactory.create(stateSyncScriptRepositoryProvider));
    this.lazyNetworkErrorHandlerProvider = DoubleCheck.provider(StateSyncManagerModule_ProvideLazyNetworkErrorHandler$core_productionNormalReleaseFactory.create(networkErrorHandlerProvider));
    // Takes the cache, metric tracker, both base URLs and both interceptors, but no Moshi.
    this.cdnRetrofitBuilderProvider = DoubleCheck.provider(NetworkModule_ProvideCdnRetrofitBuilder$core_productionNormalReleaseFactory.create(networkModuleParam, cache, metricTracker, baseUrl, cdnBaseUrl, delayRequestInterceptorProvider, defaultHeadersInterceptor));
    this.retrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofit$core_productionNormalReleaseFactory.create(networkModuleParam, cdnRetrofitBuilderProvider));
    this.scriptApiProvider = DoubleCheck.provider(NetworkModule_ProvideScriptApi$core_productionNormalReleaseFactory.create(networkModuleParam, retrofitProvider));
    this.endpointProvider = DoubleCheck.provider(StateSyncManagerModule_ProvideEndpoint$core_productionNormalReleaseFactory.create(scriptApiProvider));
    this.fetchingScriptProvider = DoubleCheck.provider(FetchingScriptProvider_Factory.create(scriptProvider, workspaceIdProvider, lazyRepositoryProvider, configProvider, lazyNetworkErrorHandlerProvider, endpointProvider));
    this.errorApi = DoubleCheck.provider(NetworkModule_ProvideErrorApi$core_productionNormalReleaseFactory.create(networkModuleParam, api));
    this.errorPublisherProvider = ErrorPublisher_Factory.create(errorDaoProvider, errorApi, networkErrorHandlerProvider, loggerProvider);
    // Held in a local because RunningDependencies_Factory takes the same client-context link in
    // two consecutive parameters.
    Provider provider = clientContextProvider;
    // Collects most long-lived services, plus inline NoOpClmProvider and ActivationSegmentsMapper
    // factories. Because this link is unscoped, each get() would build a new RunningDependencies,
    // and inject() limits that to one per Lazy.
    this.runningDependenciesProvider = RunningDependencies_Factory.create(api, moshiProvider, configProvider, repositoryProvider, databaseProvider, loggerProvider, networkErrorHandlerProvider, provider, provider, actionRecorderProvider, parentCoroutineScopeProvider, NoOpClmProvider_Factory.create(), thirdPartyDataUsageRecorderProvider, thirdPartyDataUsagePublisherProvider, sessionIdProviderProvider, metricTrackerImplProvider, processedEventHandlerProvider, stateSyncManagerProvider, errorReporterProvider, eventTrackerProvider, eventPublisherProvider, metricPublisherProvider, aliasExpiryHandlerProvider, eventPurgerProvider, fetchingScriptProvider, lookalikeDataProviderProvider, errorPublisherProvider, fetchingUserIdProviderImplProvider, eventAggregatorProvider, contextualInformationProviderProvider, ActivationSegmentsMapper_Factory.create());
    this.configApiProvider = DoubleCheck.provider(ConfigurationProviderModule_ProvideConfigApi$core_productionNormalReleaseFactory.create(cdnRetrofit));
    this.organisationIdProvider = DoubleCheck.provider(ConfigurationProviderModule_ProvideOrganisationId$core_productionNormalReleaseFactory.create());
    this.configurationRepositoryProvider = DoubleCheck.provider(ConfigurationProviderModule_ProvideRepository$core_productionNormalReleaseFactory.create(organisationIdProvider, contextProvider, moshiProvider));
    this.repositoryAdapterProvider = DoubleCheck.provider(ConfigurationProviderModule_ProvideRepositoryAdapter$core_productionNormalReleaseFactory.create(moshiProvider, errorReporterProvider, configurationRepositoryProvider));
    // ConfigRepository is created inline from the config API and the repository adapter. The
    // fetcher also gets the shared configProvider, the same instance the Sdk receives at inject.
    this.fetchingConfigProvider = DoubleCheck.provider(FetchingConfigProvider_Factory.create(configProvider, workspaceIdProvider, ConfigRepository_Factory.create(configApiProvider, repositoryAdapterProvider), loggerProvider, networkErrorHandlerProvider));
  }

  /**
   * Fills the Sdk's fields in a fixed order. Each get() on a scoped provider builds that service
   * on first use and returns the same instance after, so a second Sdk injected from this component
   * shares those services. Objects created with new here are fresh on every call.
   */
  @Override
  public final void inject(Sdk sdk) {
    // The Sdk's scope is the same instance the shared job was built from.
    Sdk_MembersInjector.injectSdkScope(sdk, (CoroutineScope) parentCoroutineScopeProvider.get());
    // The recorder also held by the aggregator and the two publishers.
    Sdk_MembersInjector.injectDebugActionRecorder(sdk, (DebugActionRecorder) actionRecorderProvider.get());
    // First get() builds the handler, and with it whatever its construction pulls from
    // connectivity, the error adapter and the error reporter.
    Sdk_MembersInjector.injectNetworkErrorHandler(sdk, (NetworkErrorHandler) networkErrorHandlerProvider.get());
    // Cast to the concrete type for the Sdk; the jitter producer below receives the same instance
    // through its interface.
    Sdk_MembersInjector.injectConfigProvider(sdk, (ConfigProviderImpl) configProvider.get());
    // Built fresh each call. It shares the scoped jitter subject with connectivity and the delay
    // interceptor, and the time function comes straight from the kept SdkModule.
    Sdk_MembersInjector.injectJitterEndTimeProducer(sdk, new JitterEndTimeProducer((BehaviorSubject) jitterSubjectProvider.get(), (ConfigProvider) configProvider.get(), (ErrorReporter) errorReporterProvider.get(), (JitterDistributor) jitterDistributorProvider.get(), SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory.provideCurrentTimeFunc$core_productionNormalRelease(sdkModule)));
    // Action provider built from the same debug-action pair as the recorder.
    Sdk_MembersInjector.injectDebugActionProvider(sdk, (DebugActionProvider) actionProvider.get());
    // Built fresh from five scoped strings: manufacturer, build type, package name, app version
    // and SDK version.
    Sdk_MembersInjector.injectSdkEnabledProvider(sdk, new SdkEnabledProvider((String) manufacturerProvider.get(), (String) buildTypeProvider.get(), (String) packageNameProvider.get(), (String) appVersionNameProvider.get(), (String) sdkVersionProvider.get()));
    // The unwrapped network repository, not the SDK repository derived from it.
    Sdk_MembersInjector.injectRepository(sdk, (Repository) repositoryProvider.get());
    // The same database every DAO link reads from.
    Sdk_MembersInjector.injectDatabase(sdk, (WelredorDb) databaseProvider.get());
    Sdk_MembersInjector.injectLogger(sdk, (Logger) loggerProvider.get());
    // The same instance the running dependencies receive twice.
    Sdk_MembersInjector.injectClientContextProvider(sdk, (ClientContextProvider) clientContextProvider.get());
    // Made with new, so each inject() call gets its own updater instead of one from the component.
    Sdk_MembersInjector.injectMetricUpdater(sdk, new DefaultMetricUpdater());
    // DoubleCheck.lazy defers RunningDependencies until the Sdk first reads it and then caches it.
    // Each inject() call gets its own Lazy, so each Sdk builds one, while the scoped services
    // inside it are still shared.
    Sdk_MembersInjector.injectRunningDependencies(sdk, DoubleCheck.lazy(runningDependenciesProvider));
    // The config fetcher holding the same configProvider instance injected above.
    Sdk_MembersInjector.injectFetchingConfigProvider(sdk, (FetchingConfigProvider) fetchingConfigProvider.get());
    // The same instance the alias publisher and the running dependencies use.
    Sdk_MembersInjector.injectFetchingUserIdProviderImpl(sdk, (FetchingUserIdProviderImpl) fetchingUserIdProviderImplProvider.get());
  }
}
