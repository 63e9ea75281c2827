/*
 * Supplies LegacyStateSynchroniserImpl instances to Dagger from four providers: a
 * NamedRepositoryAdapter over pairs of strings, a DeviceIdProvider, a QueryStateApi and a
 * NetworkErrorHandler. The providers are captured at construction and only resolved inside get().
 * get() forwards the four results in fixed order to newInstance(), and from there to the
 * synchroniser's constructor.
 */
package com.welredor.android.state;

import com.welredor.android.common.NamedRepositoryAdapter;
import com.welredor.android.engine.DeviceIdProvider;
import com.welredor.android.network.NetworkErrorHandler;
import com.welredor.android.state.api.QueryStateApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.Pair;

@ScopeMetadata
@QualifierMetadata({
    "javax.inject.Named"
})
@DaggerGenerated
public final class LegacyStateSynchroniserImpl_Factory implements Factory<LegacyStateSynchroniserImpl> {
  // The adapter's element type is Pair<String, String>. Dagger matches a binding on the full
  // generic type plus any qualifier, so a binding for another NamedRepositoryAdapter type will not
  // satisfy this provider.
  public final Provider<NamedRepositoryAdapter<Pair<String, String>>> adapterProvider;

  public final Provider<DeviceIdProvider> deviceIdProvider;

  public final Provider<QueryStateApi> queryStateApiProvider;

  public final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  public LegacyStateSynchroniserImpl_Factory(
      Provider<NamedRepositoryAdapter<Pair<String, String>>> adapterProvider,
      Provider<DeviceIdProvider> deviceIdProvider, Provider<QueryStateApi> queryStateApiProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider) {
    this.adapterProvider = adapterProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.queryStateApiProvider = queryStateApiProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
  }

  @Override
  public LegacyStateSynchroniserImpl get() {
    // Every call asks each provider once, in argument order, and returns a new synchroniser; no
    // instance is kept between calls.
    return newInstance(adapterProvider.get(), deviceIdProvider.get(), queryStateApiProvider.get(), networkErrorHandlerProvider.get());
  }

  public static LegacyStateSynchroniserImpl_Factory create(
      Provider<NamedRepositoryAdapter<Pair<String, String>>> adapterProvider,
      Provider<DeviceIdProvider> deviceIdProvider, Provider<QueryStateApi> queryStateApiProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider) {
    return new LegacyStateSynchroniserImpl_Factory(adapterProvider, deviceIdProvider, queryStateApiProvider, networkErrorHandlerProvider);
  }

  // Lets callers build the synchroniser from ready objects without going through providers; the
  // arguments are passed on unchanged and unchecked.
  public static LegacyStateSynchroniserImpl newInstance(
      NamedRepositoryAdapter<Pair<String, String>> adapter, DeviceIdProvider deviceIdProvider,
      QueryStateApi queryStateApi, NetworkErrorHandler networkErrorHandler) {
    return new LegacyStateSynchroniserImpl(adapter, deviceIdProvider, queryStateApi, networkErrorHandler);
  }
}
