/*
 * Assembles ThirdPartyDataUsagePublisher for Dagger from a ThirdPartyDataApi, a ThirdPartyDataDao,
 * a NetworkConnectivityProvider, a NetworkErrorHandler and a Logger. Construction and create()
 * only keep the five providers. get() resolves them and passes the results through newInstance()
 * to the publisher's constructor, so the dependencies are fetched when a publisher is requested,
 * not when the factory is built.
 */
package com.welredor.android.thirdparty;

import com.welredor.android.logging.Logger;
import com.welredor.android.network.NetworkConnectivityProvider;
import com.welredor.android.network.NetworkErrorHandler;
import com.welredor.android.thirdparty.api.ThirdPartyDataApi;
import com.welredor.android.thirdparty.db.ThirdPartyDataDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * javax.inject.Named is recorded as a qualifier on these dependencies, so at least one of the five
 * is looked up by name as well as by type.
 */
@ScopeMetadata
@QualifierMetadata({
    "javax.inject.Named"
})
@DaggerGenerated
public final class ThirdPartyDataUsagePublisher_Factory implements Factory<ThirdPartyDataUsagePublisher> {
  public final Provider<ThirdPartyDataApi> thirdPartyDataApiProvider;

  public final Provider<ThirdPartyDataDao> thirdPartyDataDaoProvider;

  public final Provider<NetworkConnectivityProvider> networkConnectivityProvider;

  public final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  public final Provider<Logger> loggerProvider;

  public ThirdPartyDataUsagePublisher_Factory(
      Provider<ThirdPartyDataApi> thirdPartyDataApiProvider,
      Provider<ThirdPartyDataDao> thirdPartyDataDaoProvider,
      Provider<NetworkConnectivityProvider> networkConnectivityProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider, Provider<Logger> loggerProvider) {
    this.thirdPartyDataApiProvider = thirdPartyDataApiProvider;
    this.thirdPartyDataDaoProvider = thirdPartyDataDaoProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ThirdPartyDataUsagePublisher get() {
    // Providers are asked once each, in argument order, and a new publisher is returned per call.
    // An exception from any provider leaves the later ones unasked and no publisher built.
    return newInstance(thirdPartyDataApiProvider.get(), thirdPartyDataDaoProvider.get(), networkConnectivityProvider.get(), networkErrorHandlerProvider.get(), loggerProvider.get());
  }

  public static ThirdPartyDataUsagePublisher_Factory create(
      Provider<ThirdPartyDataApi> thirdPartyDataApiProvider,
      Provider<ThirdPartyDataDao> thirdPartyDataDaoProvider,
      Provider<NetworkConnectivityProvider> networkConnectivityProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider, Provider<Logger> loggerProvider) {
    return new ThirdPartyDataUsagePublisher_Factory(thirdPartyDataApiProvider, thirdPartyDataDaoProvider, networkConnectivityProvider, networkErrorHandlerProvider, loggerProvider);
  }

  // Builds a publisher directly from prepared objects, skipping the providers entirely.
  public static ThirdPartyDataUsagePublisher newInstance(ThirdPartyDataApi thirdPartyDataApi,
      ThirdPartyDataDao thirdPartyDataDao, NetworkConnectivityProvider networkConnectivityProvider,
      NetworkErrorHandler networkErrorHandler, Logger logger) {
    return new ThirdPartyDataUsagePublisher(thirdPartyDataApi, thirdPartyDataDao, networkConnectivityProvider, networkErrorHandler, logger);
  }
}
