/*
 * Fills the injectable fields of an already-built Sdk object from fifteen providers given at
 * construction. The constructor or create stores the providers, and injectMembers asks each one
 * for a value and hands it to a static per-field setter that writes the matching Sdk field
 * directly. The static setters can also be called on their own to set one field without going
 * through a provider. Every dependency is obtained eagerly while injectMembers runs, except
 * RunningDependencies, which is wrapped so that it is only produced when Sdk first asks for it.
 */
package com.welredor.android.internal;

import com.welredor.android.common.Repository;
import com.welredor.android.common.room.WelredorDb;
import com.welredor.android.config.ConfigProviderImpl;
import com.welredor.android.config.FetchingConfigProvider;
import com.welredor.android.config.SdkEnabledProvider;
import com.welredor.android.context.ClientContextProvider;
import com.welredor.android.debug.DebugActionProvider;
import com.welredor.android.debug.DebugActionRecorder;
import com.welredor.android.identify.FetchingUserIdProviderImpl;
import com.welredor.android.jitter.JitterEndTimeProducer;
import com.welredor.android.logging.Logger;
import com.welredor.android.metrics.MetricUpdater;
import com.welredor.android.network.NetworkErrorHandler;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata({
  "javax.inject.Named"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Sdk_MembersInjector implements MembersInjector<Sdk> {
  // Each provider is kept for the injector's lifetime and queried again on every injectMembers
  // call, so injecting two Sdk objects calls each get() twice; whether both receive the same
  // object depends on the binding behind the provider, not on this class.
  public final Provider<CoroutineScope> sdkScopeProvider;

  public final Provider<DebugActionRecorder> debugActionRecorderProvider;

  public final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  public final Provider<ConfigProviderImpl> configProviderProvider;

  public final Provider<JitterEndTimeProducer> jitterEndTimeProducerProvider;

  public final Provider<DebugActionProvider> debugActionProviderProvider;

  public final Provider<SdkEnabledProvider> sdkEnabledProviderProvider;

  public final Provider<Repository> repositoryProvider;

  public final Provider<WelredorDb> databaseProvider;

  public final Provider<Logger> loggerProvider;

  public final Provider<ClientContextProvider> clientContextProviderProvider;

  public final Provider<MetricUpdater> metricUpdaterProvider;

  // injectMembers never calls get() on this provider directly; it only wraps it in a Lazy, so
  // nothing is built from it at injection time.
  public final Provider<RunningDependencies> runningDependenciesProvider;

  public final Provider<FetchingConfigProvider> fetchingConfigProviderProvider;

  public final Provider<FetchingUserIdProviderImpl> fetchingUserIdProviderImplProvider;

  // The providers are stored without null checks, so a null provider causes no error here; it
  // fails only later, when injectMembers calls get() on it.
  public Sdk_MembersInjector(Provider<CoroutineScope> sdkScopeProvider,
      Provider<DebugActionRecorder> debugActionRecorderProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<ConfigProviderImpl> configProviderProvider,
      Provider<JitterEndTimeProducer> jitterEndTimeProducerProvider,
      Provider<DebugActionProvider> debugActionProviderProvider,
      Provider<SdkEnabledProvider> sdkEnabledProviderProvider,
      Provider<Repository> repositoryProvider, Provider<WelredorDb> databaseProvider,
      Provider<Logger> loggerProvider, Provider<ClientContextProvider> clientContextProviderProvider,
      Provider<MetricUpdater> metricUpdaterProvider,
      Provider<RunningDependencies> runningDependenciesProvider,
      Provider<FetchingConfigProvider> fetchingConfigProviderProvider,
      Provider<FetchingUserIdProviderImpl> fetchingUserIdProviderImplProvider) {
    this.sdkScopeProvider = sdkScopeProvider;
    this.debugActionRecorderProvider = debugActionRecorderProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    this.configProviderProvider = configProviderProvider;
    this.jitterEndTimeProducerProvider = jitterEndTimeProducerProvider;
    this.debugActionProviderProvider = debugActionProviderProvider;
    this.sdkEnabledProviderProvider = sdkEnabledProviderProvider;
    this.repositoryProvider = repositoryProvider;
    this.databaseProvider = databaseProvider;
    this.loggerProvider = loggerProvider;
    this.clientContextProviderProvider = clientContextProviderProvider;
    this.metricUpdaterProvider = metricUpdaterProvider;
    this.runningDependenciesProvider = runningDependenciesProvider;
    this.fetchingConfigProviderProvider = fetchingConfigProviderProvider;
    this.fetchingUserIdProviderImplProvider = fetchingUserIdProviderImplProvider;
  }

  // Does the same as the constructor and returns the result typed as the MembersInjector
  // interface; the fifteen arguments are forwarded positionally, so their order must stay in step
  // with the constructor's parameter list.
  public static MembersInjector<Sdk> create(Provider<CoroutineScope> sdkScopeProvider,
      Provider<DebugActionRecorder> debugActionRecorderProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<ConfigProviderImpl> configProviderProvider,
      Provider<JitterEndTimeProducer> jitterEndTimeProducerProvider,
      Provider<DebugActionProvider> debugActionProviderProvider,
      Provider<SdkEnabledProvider> sdkEnabledProviderProvider,
      Provider<Repository> repositoryProvider, Provider<WelredorDb> databaseProvider,
      Provider<Logger> loggerProvider, Provider<ClientContextProvider> clientContextProviderProvider,
      Provider<MetricUpdater> metricUpdaterProvider,
      Provider<RunningDependencies> runningDependenciesProvider,
      Provider<FetchingConfigProvider> fetchingConfigProviderProvider,
      Provider<FetchingUserIdProviderImpl> fetchingUserIdProviderImplProvider) {
    return new Sdk_MembersInjector(sdkScopeProvider, debugActionRecorderProvider, networkErrorHandlerProvider, configProviderProvider, jitterEndTimeProducerProvider, debugActionProviderProvider, sdkEnabledProviderProvider, repositoryProvider, databaseProvider, loggerProvider, clientContextProviderProvider, metricUpdaterProvider, runningDependenciesProvider, fetchingConfigProviderProvider, fetchingUserIdProviderImplProvider);
  }

  @Override
  public void injectMembers(Sdk instance) {
    // Fields are set one at a time in this order; if any provider's get() throws, the fields
    // before it are already assigned on instance and the ones after it are left untouched.
    injectSdkScope(instance, sdkScopeProvider.get());
    injectDebugActionRecorder(instance, debugActionRecorderProvider.get());
    injectNetworkErrorHandler(instance, networkErrorHandlerProvider.get());
    injectConfigProvider(instance, configProviderProvider.get());
    injectJitterEndTimeProducer(instance, jitterEndTimeProducerProvider.get());
    injectDebugActionProvider(instance, debugActionProviderProvider.get());
    injectSdkEnabledProvider(instance, sdkEnabledProviderProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectClientContextProvider(instance, clientContextProviderProvider.get());
    injectMetricUpdater(instance, metricUpdaterProvider.get());
    // DoubleCheck.lazy wraps the provider in a Lazy that calls get() at most once, on the first
    // Lazy.get(), and returns that cached value on later calls. Each injectMembers call creates a
    // new wrapper, so two injected Sdk objects only share one RunningDependencies if the provider
    // itself returns a shared one.
    injectRunningDependencies(instance, DoubleCheck.lazy(runningDependenciesProvider));
    injectFetchingConfigProvider(instance, fetchingConfigProviderProvider.get());
    injectFetchingUserIdProviderImpl(instance, fetchingUserIdProviderImplProvider.get());
  }

  // InjectedFieldSignature records which Sdk field this setter writes. The assignment is direct
  // rather than through a setter method, so each of these Sdk fields has to be reachable from this
  // package and must not be private.
  @InjectedFieldSignature("com.welredor.android.internal.Sdk.clientContextProvider")
  public static void injectClientContextProvider(Sdk instance,
      ClientContextProvider clientContextProvider) {
    instance.clientContextProvider = clientContextProvider;
  }

  @InjectedFieldSignature("com.welredor.android.internal.Sdk.configProvider")
  public static void injectConfigProvider(Sdk instance, ConfigProviderImpl configProvider) {
    instance.configProvider = configProvider;
  }

  @InjectedFieldSignature("com.welredor.android.internal.Sdk.database")
  public static void injectDatabase(Sdk instance, WelredorDb database) {
    instance.database = database;
  }

  @InjectedFieldSignature("com.welredor.android.internal.Sdk.debugActionProvider")
  public static void injectDebugActionProvider(Sdk instance,
      DebugActionProvider debugActionProvider) {
    instance.debugActionProvider = debugActionProvider;
  }

  @InjectedFieldSignature("com.welredor.android.internal.Sdk.debugActionRecorder")
  public static void injectDebugActionRecorder(Sdk instance,
      DebugActionRecorder debugActionRecorder) {
    instance.debugActionRecorder = debugActionRecorder;
  }

  @InjectedFieldSignature("com.welredor.android.internal.Sdk.fetchingConfigProvider")
  public static void injectFetchingConfigProvider(Sdk instance,
      FetchingConfigProvider fetchingConfigProvider) {
    instance.fetchingConfigProvider = fetchingConfigProvider;
  }

  @InjectedFieldSignature("com.welredor.android.internal.Sdk.fetchingUserIdProviderImpl")
  public static void injectFetchingUserIdProviderImpl(Sdk instance,
      FetchingUserIdProviderImpl fetchingUserIdProviderImpl) {
    instance.fetchingUserIdProviderImpl = fetchingUserIdProviderImpl;
  }

  @InjectedFieldSignature("com.welredor.android.internal.Sdk.jitterEndTimeProducer")
  public static void injectJitterEndTimeProducer(Sdk instance,
      JitterEndTimeProducer jitterEndTimeProducer) {
    instance.jitterEndTimeProducer = jitterEndTimeProducer;
  }

  @InjectedFieldSignature("com.welredor.android.internal.Sdk.logger")
  public static void injectLogger(Sdk instance, Logger logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature("com.welredor.android.internal.Sdk.metricUpdater")
  public static void injectMetricUpdater(Sdk instance, MetricUpdater metricUpdater) {
    instance.metricUpdater = metricUpdater;
  }

  // The @Named("default") qualifier means this field receives the NetworkErrorHandler bound under
  // the name default, not an unqualified or differently named one.
  @Named("default")
  @InjectedFieldSignature("com.welredor.android.internal.Sdk.networkErrorHandler")
  public static void injectNetworkErrorHandler(Sdk instance,
      NetworkErrorHandler networkErrorHandler) {
    instance.networkErrorHandler = networkErrorHandler;
  }

  // The field takes the Repository bound under the name configRepository; a Repository bound under
  // another name counts as a separate dependency and would not be used here.
  @Named("configRepository")
  @InjectedFieldSignature("com.welredor.android.internal.Sdk.repository")
  public static void injectRepository(Sdk instance, Repository repository) {
    instance.repository = repository;
  }

  // What is stored is the Lazy wrapper itself, so Sdk has to call get() on it to reach the
  // RunningDependencies object, and the first such call is the one that builds it.
  @InjectedFieldSignature("com.welredor.android.internal.Sdk.runningDependencies")
  public static void injectRunningDependencies(Sdk instance,
      Lazy<RunningDependencies> runningDependencies) {
    instance.runningDependencies = runningDependencies;
  }

  @InjectedFieldSignature("com.welredor.android.internal.Sdk.sdkEnabledProvider")
  public static void injectSdkEnabledProvider(Sdk instance, SdkEnabledProvider sdkEnabledProvider) {
    instance.sdkEnabledProvider = sdkEnabledProvider;
  }

  // The coroutine scope is the one bound under the name sdkScope, which is the provider
  // injectMembers uses first.
  @Named("sdkScope")
  @InjectedFieldSignature("com.welredor.android.internal.Sdk.sdkScope")
  public static void injectSdkScope(Sdk instance, CoroutineScope sdkScope) {
    instance.sdkScope = sdkScope;
  }
}
