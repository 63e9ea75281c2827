/*
 * Assembles StateSynchroniserImpl for Dagger from nine providers: two repository adapters, a
 * device id provider, config, the query state API, network error handling, metrics, a coroutine
 * dispatcher and a clock function. The constructor and the static create() only record the
 * providers. get() resolves them all at once and hands the results, in the constructor's parameter
 * order, to newInstance(). newInstance() is the one place the synchroniser is constructed.
 */
package com.welredor.android.state;

import com.welredor.android.common.NamedRepositoryAdapter;
import com.welredor.android.config.ConfigProvider;
import com.welredor.android.engine.DeviceIdProvider;
import com.welredor.android.metrics.MetricTracker;
import com.welredor.android.network.NetworkErrorHandler;
import com.welredor.android.state.api.QueryStateApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * javax.inject.Named appears among the qualifiers of these dependencies, which lets two bindings
 * of the same type be told apart by name.
 */
@ScopeMetadata
@QualifierMetadata({
    "javax.inject.Named"
})
@DaggerGenerated
public final class StateSynchroniserImpl_Factory implements Factory<StateSynchroniserImpl> {
  // Two adapter providers share the raw type NamedRepositoryAdapter and differ only in type
  // argument: PersistedState here and Pair<String, String> on the next field. Generics stop them
  // from being swapped at compile time, but each needs its own binding.
  public final Provider<NamedRepositoryAdapter<PersistedState>> persistedStateAdapterProvider;

  public final Provider<NamedRepositoryAdapter<Pair<String, String>>> pairAdapterProvider;

  public final Provider<DeviceIdProvider> deviceIdProvider;

  public final Provider<ConfigProvider> configProvider;

  public final Provider<QueryStateApi> queryStateApiProvider;

  public final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  public final Provider<MetricTracker> metricTrackerProvider;

  public final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  // The provider yields the function itself, a no-argument Function0 returning a Long. It is not
  // invoked here, so each reading of the time happens wherever the synchroniser calls it, and a
  // fixed or stepping function can be bound in its place.
  public final Provider<Function0<Long>> currentTimeMillisSupplierProvider;

  public StateSynchroniserImpl_Factory(
      Provider<NamedRepositoryAdapter<PersistedState>> persistedStateAdapterProvider,
      Provider<NamedRepositoryAdapter<Pair<String, String>>> pairAdapterProvider,
      Provider<DeviceIdProvider> deviceIdProvider, Provider<ConfigProvider> configProvider,
      Provider<QueryStateApi> queryStateApiProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<MetricTracker> metricTrackerProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<Function0<Long>> currentTimeMillisSupplierProvider) {
    this.persistedStateAdapterProvider = persistedStateAdapterProvider;
    this.pairAdapterProvider = pairAdapterProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.configProvider = configProvider;
    this.queryStateApiProvider = queryStateApiProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    this.metricTrackerProvider = metricTrackerProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.currentTimeMillisSupplierProvider = currentTimeMillisSupplierProvider;
  }

  @Override
  public StateSynchroniserImpl get() {
    // All nine providers are resolved on every call, left to right, producing a new synchroniser
    // each time. A provider that throws stops the remaining ones from being asked.
    return newInstance(persistedStateAdapterProvider.get(), pairAdapterProvider.get(), deviceIdProvider.get(), configProvider.get(), queryStateApiProvider.get(), networkErrorHandlerProvider.get(), metricTrackerProvider.get(), coroutineDispatcherProvider.get(), currentTimeMillisSupplierProvider.get());
  }

  public static StateSynchroniserImpl_Factory create(
      Provider<NamedRepositoryAdapter<PersistedState>> persistedStateAdapterProvider,
      Provider<NamedRepositoryAdapter<Pair<String, String>>> pairAdapterProvider,
      Provider<DeviceIdProvider> deviceIdProvider, Provider<ConfigProvider> configProvider,
      Provider<QueryStateApi> queryStateApiProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<MetricTracker> metricTrackerProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<Function0<Long>> currentTimeMillisSupplierProvider) {
    return new StateSynchroniserImpl_Factory(persistedStateAdapterProvider, pairAdapterProvider, deviceIdProvider, configProvider, queryStateApiProvider, networkErrorHandlerProvider, metricTrackerProvider, coroutineDispatcherProvider, currentTimeMillisSupplierProvider);
  }

  // Usable directly with prepared dependencies, for example a CoroutineDispatcher and a time
  // function chosen by the caller; nothing is validated before the constructor runs.
  public static StateSynchroniserImpl newInstance(
      NamedRepositoryAdapter<PersistedState> persistedStateAdapter,
      NamedRepositoryAdapter<Pair<String, String>> pairAdapter,
      DeviceIdProvider deviceIdProvider, ConfigProvider configProvider,
      QueryStateApi queryStateApi, NetworkErrorHandler networkErrorHandler,
      MetricTracker metricTracker, CoroutineDispatcher coroutineDispatcher,
      Function0<Long> currentTimeMillisSupplier) {
    return new StateSynchroniserImpl(persistedStateAdapter, pairAdapter, deviceIdProvider, configProvider, queryStateApi, networkErrorHandler, metricTracker, coroutineDispatcher, currentTimeMillisSupplier);
  }
}
