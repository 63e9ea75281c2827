/*
 * Builds ErrorPublisher objects for Dagger from four providers. get() resolves an ErrorDao,
 * ErrorsApi, NetworkErrorHandler and Logger and passes them through newInstance to the
 * ErrorPublisher constructor, in that order.
 */
package com.welredor.android.internal.errorreporting;

import com.welredor.android.internal.errorreporting.api.ErrorsApi;
import com.welredor.android.internal.errorreporting.db.ErrorDao;
import com.welredor.android.logging.Logger;
import com.welredor.android.network.NetworkErrorHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Named appears in the qualifier metadata, so a named qualifier applies to one of these
 * dependencies. The empty ScopeMetadata means the factory carries no scope.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ErrorPublisher_Factory implements Factory<ErrorPublisher> {
  public final Provider<ErrorDao> errorDaoProvider;

  public final Provider<ErrorsApi> errorsApiProvider;

  public final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  public final Provider<Logger> loggerProvider;

  public ErrorPublisher_Factory(Provider<ErrorDao> errorDaoProvider,
      Provider<ErrorsApi> errorsApiProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider, Provider<Logger> loggerProvider) {
    this.errorDaoProvider = errorDaoProvider;
    this.errorsApiProvider = errorsApiProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    this.loggerProvider = loggerProvider;
  }

  // The factory keeps no instance. Every call asks the four providers in order, left to right, and
  // constructs a fresh ErrorPublisher.
  @Override
  public ErrorPublisher get() {
    return newInstance(errorDaoProvider.get(), errorsApiProvider.get(), networkErrorHandlerProvider.get(), loggerProvider.get());
  }

  public static ErrorPublisher_Factory create(Provider<ErrorDao> errorDaoProvider,
      Provider<ErrorsApi> errorsApiProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider, Provider<Logger> loggerProvider) {
    return new ErrorPublisher_Factory(errorDaoProvider, errorsApiProvider, networkErrorHandlerProvider, loggerProvider);
  }

  // Builds directly from values the caller already holds, skipping the providers entirely.
  public static ErrorPublisher newInstance(ErrorDao errorDao, ErrorsApi errorsApi,
      NetworkErrorHandler networkErrorHandler, Logger logger) {
    return new ErrorPublisher(errorDao, errorsApi, networkErrorHandler, logger);
  }
}
