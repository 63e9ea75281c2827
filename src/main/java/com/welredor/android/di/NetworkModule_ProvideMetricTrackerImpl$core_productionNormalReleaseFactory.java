/*
 * Builds the MetricTrackerImpl binding by collecting twelve dependencies and passing them, with
 * NetworkModule, to the module's provide method. The dependencies range from a QueryStates
 * Observable and two DAOs to Function0 suppliers and the device architecture. Each get() pulls one
 * value from every stored Provider and hands them to the static helper, which calls the module and
 * rejects a null result. The fields are set once in the constructor, and the factory holds no
 * other state.
 */
package com.welredor.android.di;

import com.welredor.android.common.NamedRepositoryAdapter;
import com.welredor.android.config.ConfigProvider;
import com.welredor.android.context.ClientContextProvider;
import com.welredor.android.device.DeviceArchitecture;
import com.welredor.android.errorreporting.ErrorReporter;
import com.welredor.android.event.db.EventDao;
import com.welredor.android.identify.UserIdProvider;
import com.welredor.android.metrics.MetricTrackerImpl;
import com.welredor.android.metrics.MetricUpdater;
import com.welredor.android.metrics.db.MetricDao;
import com.welredor.queryengine.queries.QueryStates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Observable;

import java.util.Date;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideMetricTrackerImpl$core_productionNormalReleaseFactory implements Factory<MetricTrackerImpl> {
  public final NetworkModule module;

  // The module receives the Observable itself, not a value read from it.
  public final Provider<Observable<QueryStates>> observableProvider;

  public final Provider<ConfigProvider> configProvider;

  public final Provider<UserIdProvider> userIdProvider;

  // The adapter is typed over Pair<String, Integer>. What the pair holds is decided by the module
  // and the tracker, not here.
  public final Provider<NamedRepositoryAdapter<Pair<String, Integer>>> namedRepositoryAdapterProvider;

  public final Provider<EventDao> eventDaoProvider;

  public final Provider<MetricDao> metricDaoProvider;

  public final Provider<ClientContextProvider> clientContextProvider;

  public final Provider<ErrorReporter> errorReporterProvider;

  public final Provider<MetricUpdater> metricUpdaterProvider;

  // The Function0 values are passed on as functions. This factory never calls invoke() on them, so
  // the tracker decides when the Integer and Date are produced.
  public final Provider<Function0<Integer>> integerFunctionProvider;

  public final Provider<Function0<Date>> dateFunctionProvider;

  public final Provider<DeviceArchitecture> deviceArchitectureProvider;

  // Stores the providers without calling them, so no dependency is built until get() runs. The
  // parameter order here must match create() and the static helper.
  public NetworkModule_ProvideMetricTrackerImpl$core_productionNormalReleaseFactory(
      NetworkModule module, Provider<Observable<QueryStates>> observableProvider,
      Provider<ConfigProvider> configProvider, Provider<UserIdProvider> userIdProvider,
      Provider<NamedRepositoryAdapter<Pair<String, Integer>>> namedRepositoryAdapterProvider,
      Provider<EventDao> eventDaoProvider, Provider<MetricDao> metricDaoProvider,
      Provider<ClientContextProvider> clientContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MetricUpdater> metricUpdaterProvider, Provider<Function0<Integer>> integerFunctionProvider,
      Provider<Function0<Date>> dateFunctionProvider,
      Provider<DeviceArchitecture> deviceArchitectureProvider) {
    this.module = module;
    this.observableProvider = observableProvider;
    this.configProvider = configProvider;
    this.userIdProvider = userIdProvider;
    this.namedRepositoryAdapterProvider = namedRepositoryAdapterProvider;
    this.eventDaoProvider = eventDaoProvider;
    this.metricDaoProvider = metricDaoProvider;
    this.clientContextProvider = clientContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.metricUpdaterProvider = metricUpdaterProvider;
    this.integerFunctionProvider = integerFunctionProvider;
    this.dateFunctionProvider = dateFunctionProvider;
    this.deviceArchitectureProvider = deviceArchitectureProvider;
  }

  @Override
  public MetricTrackerImpl get() {
    // Java evaluates these arguments left to right, so the providers are queried in declaration
    // order. If any provider throws, the later ones are not called and no tracker is built. Every
    // call repeats all twelve lookups.
    return provideMetricTrackerImpl$core_productionNormalRelease(module, observableProvider.get(), configProvider.get(), userIdProvider.get(), namedRepositoryAdapterProvider.get(), eventDaoProvider.get(), metricDaoProvider.get(), clientContextProvider.get(), errorReporterProvider.get(), metricUpdaterProvider.get(), integerFunctionProvider.get(), dateFunctionProvider.get(), deviceArchitectureProvider.get());
  }

  // Static equivalent of the constructor, taking the same providers in the same order.
  public static NetworkModule_ProvideMetricTrackerImpl$core_productionNormalReleaseFactory create(
      NetworkModule module,
      Provider<Observable<QueryStates>> observableProvider,
      Provider<ConfigProvider> configProvider,
      Provider<UserIdProvider> userIdProvider,
      Provider<NamedRepositoryAdapter<Pair<String, Integer>>> namedRepositoryAdapterProvider,
      Provider<EventDao> eventDaoProvider, Provider<MetricDao> metricDaoProvider,
      Provider<ClientContextProvider> clientContextProvider,
      Provider<ErrorReporter> errorReporterProvider, Provider<MetricUpdater> metricUpdaterProvider,
      Provider<Function0<Integer>> integerFunctionProvider,
      Provider<Function0<Date>> dateFunctionProvider,
      Provider<DeviceArchitecture> deviceArchitectureProvider) {
    return new NetworkModule_ProvideMetricTrackerImpl$core_productionNormalReleaseFactory(module, observableProvider, configProvider, userIdProvider, namedRepositoryAdapterProvider, eventDaoProvider, metricDaoProvider, clientContextProvider, errorReporterProvider, metricUpdaterProvider, integerFunctionProvider, dateFunctionProvider, deviceArchitectureProvider);
  }

  // Lets a caller that already holds resolved dependencies build the tracker without a factory
  // instance. The parameters map one-to-one, in order, onto the module method's.
  public static MetricTrackerImpl provideMetricTrackerImpl$core_productionNormalRelease(
      NetworkModule instance, Observable<QueryStates> observable, ConfigProvider configProvider,
      UserIdProvider userIdProvider,
      NamedRepositoryAdapter<Pair<String, Integer>> namedRepositoryAdapter, EventDao eventDao,
      MetricDao metricDao, ClientContextProvider clientContextProvider,
      ErrorReporter errorReporter, MetricUpdater metricUpdater,
      Function0<Integer> integerFunction, Function0<Date> dateFunction,
      DeviceArchitecture deviceArchitecture) {
    // Throws NullPointerException if the module method returns null, so a MetricTrackerImpl
    // obtained here is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideMetricTrackerImpl$core_productionNormalRelease(observable, configProvider, userIdProvider, namedRepositoryAdapter, eventDao, metricDao, clientContextProvider, errorReporter, metricUpdater, integerFunction, dateFunction, deviceArchitecture));
  }
}
