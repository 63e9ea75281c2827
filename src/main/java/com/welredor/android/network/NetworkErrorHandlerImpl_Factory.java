/*
 * Dagger factory for NetworkErrorHandlerImpl, built from a connectivity provider, a Moshi
 * JsonAdapter for RequestError, a logger and an error reporter. create() stores the four
 * Providers, and get() reads each of them on every call and passes the values, in constructor
 * order, to newInstance. Both scope and qualifier metadata are empty, so every get() yields a new,
 * unqualified handler.
 */
package com.welredor.android.network;

import com.welredor.android.common.model.RequestError;
import com.welredor.android.errorreporting.ErrorReporter;
import com.welredor.android.logging.Logger;
import com.squareup.moshi.JsonAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkErrorHandlerImpl_Factory implements Factory<NetworkErrorHandlerImpl> {
  public final Provider<NetworkConnectivityProvider> connectivityProvider;

  // Supplies the Moshi adapter for the RequestError type, passed to the handler as is.
  public final Provider<JsonAdapter<RequestError>> adapterProvider;

  public final Provider<Logger> loggerProvider;

  public final Provider<ErrorReporter> reporterProvider;

  public NetworkErrorHandlerImpl_Factory(
      Provider<NetworkConnectivityProvider> connectivityProvider,
      Provider<JsonAdapter<RequestError>> adapterProvider, Provider<Logger> loggerProvider,
      Provider<ErrorReporter> reporterProvider) {
    this.connectivityProvider = connectivityProvider;
    this.adapterProvider = adapterProvider;
    this.loggerProvider = loggerProvider;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public NetworkErrorHandlerImpl get() {
    // All four Providers are resolved on each call, so one factory can yield several handlers
    // whose dependencies depend on how those Providers are scoped.
    return newInstance(connectivityProvider.get(), adapterProvider.get(), loggerProvider.get(), reporterProvider.get());
  }

  public static NetworkErrorHandlerImpl_Factory create(
      Provider<NetworkConnectivityProvider> connectivityProvider,
      Provider<JsonAdapter<RequestError>> adapterProvider, Provider<Logger> loggerProvider,
      Provider<ErrorReporter> reporterProvider) {
    return new NetworkErrorHandlerImpl_Factory(connectivityProvider, adapterProvider, loggerProvider, reporterProvider);
  }

  public static NetworkErrorHandlerImpl newInstance(
      NetworkConnectivityProvider connectivityProvider, JsonAdapter<RequestError> adapter,
      Logger logger, ErrorReporter reporter) {
    return new NetworkErrorHandlerImpl(connectivityProvider, adapter, logger, reporter);
  }
}
