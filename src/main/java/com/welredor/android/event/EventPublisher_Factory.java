/*
 * Builds EventPublisher from eight dependencies: an EventApi, an EventDao, a NetworkErrorHandler,
 * a MetricTracker, a Logger, configuration, a DebugActionRecorder and a CoroutineScope. The
 * constructor or create records one Provider per dependency. Each get resolves them in that order
 * and calls newInstance, which passes the values unchanged to the EventPublisher constructor. The
 * binding is unscoped, so each get produces a separate publisher.
 */
package com.welredor.android.event;

import com.welredor.android.config.ConfigProvider;
import com.welredor.android.debug.DebugActionRecorder;
import com.welredor.android.event.api.EventApi;
import com.welredor.android.event.db.EventDao;
import com.welredor.android.logging.Logger;
import com.welredor.android.metrics.MetricTracker;
import com.welredor.android.network.NetworkErrorHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class EventPublisher_Factory implements Factory<EventPublisher> {
  public final Provider<EventApi> apiProvider;

  public final Provider<EventDao> daoProvider;

  public final Provider<NetworkErrorHandler> errorHandlerProvider;

  public final Provider<MetricTracker> metricTrackerProvider;

  public final Provider<Logger> loggerProvider;

  /**
   * This field is a Provider of ConfigProvider. In newInstance, the parameter with the same name
   * holds the ConfigProvider itself.
   */
  public final Provider<ConfigProvider> configProvider;

  public final Provider<DebugActionRecorder> recorderProvider;

  /**
   * Supplies the CoroutineScope that the publisher receives. It is resolved once per get.
   */
  public final Provider<CoroutineScope> scopeProvider;

  public EventPublisher_Factory(Provider<EventApi> apiProvider,
      Provider<EventDao> daoProvider,
      Provider<NetworkErrorHandler> errorHandlerProvider,
      Provider<MetricTracker> metricTrackerProvider,
      Provider<Logger> loggerProvider,
      Provider<ConfigProvider> configProvider,
      Provider<DebugActionRecorder> recorderProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.metricTrackerProvider = metricTrackerProvider;
    this.loggerProvider = loggerProvider;
    this.configProvider = configProvider;
    this.recorderProvider = recorderProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public EventPublisher get() {
    // All eight Providers are called on every get, left to right. If one throws, the remaining
    // ones are skipped and nothing is constructed.
    return newInstance(apiProvider.get(), daoProvider.get(), errorHandlerProvider.get(),
                       metricTrackerProvider.get(), loggerProvider.get(),
                       configProvider.get(), recorderProvider.get(), scopeProvider.get());
  }

  public static EventPublisher_Factory create(Provider<EventApi> apiProvider,
      Provider<EventDao> daoProvider,
      Provider<NetworkErrorHandler> errorHandlerProvider,
      Provider<MetricTracker> metricTrackerProvider,
      Provider<Logger> loggerProvider,
      Provider<ConfigProvider> configProvider,
      Provider<DebugActionRecorder> recorderProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new EventPublisher_Factory(apiProvider, daoProvider, errorHandlerProvider, metricTrackerProvider, loggerProvider, configProvider, recorderProvider, scopeProvider);
  }

  /**
   * Takes already-resolved values for callers that bypass the Providers. The eight parameters must
   * stay in the same order as the EventPublisher constructor.
   */
  public static EventPublisher newInstance(EventApi api, EventDao dao,
      NetworkErrorHandler networkErrorHandler, MetricTracker metricTracker, Logger logger,
      ConfigProvider configProvider, DebugActionRecorder recorder, CoroutineScope scope) {
    return new EventPublisher(api, dao, networkErrorHandler, metricTracker, logger, configProvider, recorder, scope);
  }
}
