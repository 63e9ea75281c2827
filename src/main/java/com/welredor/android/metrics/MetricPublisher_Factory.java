/*
 * Dagger factory that assembles a MetricPublisher from seven Providers: the metric API, its DAO, a
 * network error handler, a logger, config, a Boolean flag and a platform provider. create() stores
 * them, and get() reads each one on every call and passes the values, in constructor order, to
 * newInstance. Scope metadata is empty, so each get() builds a new publisher unless the component
 * caches it.
 */
package com.welredor.android.metrics;

import com.welredor.android.config.ConfigProvider;
import com.welredor.android.context.PlatformProvider;
import com.welredor.android.logging.Logger;
import com.welredor.android.metrics.api.MetricApi;
import com.welredor.android.metrics.db.MetricDao;
import com.welredor.android.network.NetworkErrorHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MetricPublisher_Factory implements Factory<MetricPublisher> {
  public final Provider<MetricApi> apiProvider;

  public final Provider<MetricDao> daoProvider;

  public final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  public final Provider<Logger> loggerProvider;

  public final Provider<ConfigProvider> configProvider;

  // The value is boxed here but unboxed when passed to newInstance, so a null from this Provider
  // throws NullPointerException inside get().
  public final Provider<Boolean> flagProvider;

  public final Provider<PlatformProvider> platformProvider;

  public MetricPublisher_Factory(Provider<MetricApi> apiProvider, Provider<MetricDao> daoProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider, Provider<Logger> loggerProvider,
      Provider<ConfigProvider> configProvider, Provider<Boolean> flagProvider,
      Provider<PlatformProvider> platformProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    this.loggerProvider = loggerProvider;
    this.configProvider = configProvider;
    this.flagProvider = flagProvider;
    this.platformProvider = platformProvider;
  }

  @Override
  public MetricPublisher get() {
    // All seven Providers are read on each call, in constructor order, so a new publisher gets
    // current values rather than ones fixed when the factory was made.
    return newInstance(apiProvider.get(), daoProvider.get(), networkErrorHandlerProvider.get(), loggerProvider.get(), configProvider.get(), flagProvider.get(), platformProvider.get());
  }

  public static MetricPublisher_Factory create(Provider<MetricApi> apiProvider,
      Provider<MetricDao> daoProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider, Provider<Logger> loggerProvider,
      Provider<ConfigProvider> configProvider, Provider<Boolean> flagProvider,
      Provider<PlatformProvider> platformProvider) {
    return new MetricPublisher_Factory(apiProvider, daoProvider, networkErrorHandlerProvider, loggerProvider, configProvider, flagProvider, platformProvider);
  }

  public static MetricPublisher newInstance(MetricApi api, MetricDao dao,
      NetworkErrorHandler networkErrorHandler, Logger logger, ConfigProvider configProvider,
      boolean flag, PlatformProvider platformProvider) {
    // The flag arrives as a primitive boolean here, so only true or false can reach the
    // constructor.
    return new MetricPublisher(api, dao, networkErrorHandler, logger, configProvider, flag, platformProvider);
  }
}
