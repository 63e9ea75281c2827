/*
 * Creates ThirdPartyDataEventProcessorImpl for Dagger, feeding it an EventDao, a
 * SessionIdProvider, a ClientContextProvider, a ConfigProvider and an ErrorReporter taken from
 * five stored providers. get() resolves them and routes the results through newInstance(), the
 * only code that calls the processor's constructor. create() is a static shortcut for the
 * constructor.
 */
package com.welredor.android.thirdparty;

import com.welredor.android.config.ConfigProvider;
import com.welredor.android.context.ClientContextProvider;
import com.welredor.android.errorreporting.ErrorReporter;
import com.welredor.android.event.SessionIdProvider;
import com.welredor.android.event.db.EventDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata names javax.inject.Singleton, yet get() below still builds a new object on
 * every call. Keeping one instance for the component's life therefore depends on how this factory
 * is wrapped, not on this class. The empty qualifier metadata means none of the five dependencies
 * is qualified.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ThirdPartyDataEventProcessorImpl_Factory implements Factory<ThirdPartyDataEventProcessorImpl> {
  public final Provider<EventDao> eventDaoProvider;

  public final Provider<SessionIdProvider> sessionIdProvider;

  public final Provider<ClientContextProvider> clientContextProvider;

  public final Provider<ConfigProvider> configProvider;

  public final Provider<ErrorReporter> errorReporterProvider;

  public ThirdPartyDataEventProcessorImpl_Factory(Provider<EventDao> eventDaoProvider,
      Provider<SessionIdProvider> sessionIdProvider,
      Provider<ClientContextProvider> clientContextProvider, Provider<ConfigProvider> configProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.eventDaoProvider = eventDaoProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.clientContextProvider = clientContextProvider;
    this.configProvider = configProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public ThirdPartyDataEventProcessorImpl get() {
    // Providers are asked in argument order, once each per call, and any exception from one leaves
    // the rest unasked.
    return newInstance(eventDaoProvider.get(), sessionIdProvider.get(), clientContextProvider.get(), configProvider.get(), errorReporterProvider.get());
  }

  public static ThirdPartyDataEventProcessorImpl_Factory create(
      Provider<EventDao> eventDaoProvider, Provider<SessionIdProvider> sessionIdProvider,
      Provider<ClientContextProvider> clientContextProvider,
      Provider<ConfigProvider> configProvider, Provider<ErrorReporter> errorReporterProvider) {
    return new ThirdPartyDataEventProcessorImpl_Factory(eventDaoProvider, sessionIdProvider, clientContextProvider, configProvider, errorReporterProvider);
  }

  public static ThirdPartyDataEventProcessorImpl newInstance(EventDao eventDao,
      SessionIdProvider sessionIdProvider, ClientContextProvider clientContextProvider,
      ConfigProvider configProvider, ErrorReporter errorReporter) {
    return new ThirdPartyDataEventProcessorImpl(eventDao, sessionIdProvider, clientContextProvider, configProvider, errorReporter);
  }
}
