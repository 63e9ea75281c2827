/*
 * Builds SessionIdProviderImpl from two NamedRepositoryAdapter<String> stores, a UserIdProvider,
 * configuration, a Logger, a Function0 returning String and a Function0 returning Long. The
 * constructor or create keeps one Provider for each dependency. Each get resolves all seven in
 * that order and passes them to newInstance, which forwards them unchanged to the
 * SessionIdProviderImpl constructor. Nothing is cached here, despite the Singleton scope metadata.
 */
package com.welredor.android.event;

import com.welredor.android.common.NamedRepositoryAdapter;
import com.welredor.android.config.ConfigProvider;
import com.welredor.android.identify.UserIdProvider;
import com.welredor.android.logging.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class SessionIdProviderImpl_Factory implements Factory<SessionIdProviderImpl> {
  /**
   * This field and secondAdapterProvider share one type, so only their positions keep the two
   * adapters apart.
   */
  public final Provider<NamedRepositoryAdapter<String>> adapterProvider;

  /**
   * Swapping this with adapterProvider in the constructor, get, create or newInstance would still
   * compile. However, each adapter would then reach the other constructor parameter.
   */
  public final Provider<NamedRepositoryAdapter<String>> secondAdapterProvider;

  public final Provider<UserIdProvider> userIdProvider;

  public final Provider<ConfigProvider> configProvider;

  public final Provider<Logger> loggerProvider;

  /**
   * Holds a Provider of a String-returning function. The function itself is passed on and is not
   * invoked here.
   */
  public final Provider<Function0<String>> idSupplierProvider;

  /**
   * Holds a Provider of a Long-returning function, which is also passed on without being called.
   */
  public final Provider<Function0<Long>> timeSupplierProvider;

  public SessionIdProviderImpl_Factory(Provider<NamedRepositoryAdapter<String>> adapterProvider,
      Provider<NamedRepositoryAdapter<String>> secondAdapterProvider,
      Provider<UserIdProvider> userIdProvider, Provider<ConfigProvider> configProvider,
      Provider<Logger> loggerProvider,
      Provider<Function0<String>> idSupplierProvider,
      Provider<Function0<Long>> timeSupplierProvider) {
    this.adapterProvider = adapterProvider;
    this.secondAdapterProvider = secondAdapterProvider;
    this.userIdProvider = userIdProvider;
    this.configProvider = configProvider;
    this.loggerProvider = loggerProvider;
    this.idSupplierProvider = idSupplierProvider;
    this.timeSupplierProvider = timeSupplierProvider;
  }

  @Override
  public SessionIdProviderImpl get() {
    // Resolves the seven Providers left to right. If any one throws, the later ones are never
    // called and no object is built.
    return newInstance(adapterProvider.get(), secondAdapterProvider.get(), userIdProvider.get(),
        configProvider.get(), loggerProvider.get(),
                       idSupplierProvider.get(), timeSupplierProvider.get());
  }

  public static SessionIdProviderImpl_Factory create(
      Provider<NamedRepositoryAdapter<String>> adapterProvider,
      Provider<NamedRepositoryAdapter<String>> secondAdapterProvider,
      Provider<UserIdProvider> userIdProvider,
      Provider<ConfigProvider> configProvider,
      Provider<Logger> loggerProvider,
      Provider<Function0<String>> idSupplierProvider,
      Provider<Function0<Long>> timeSupplierProvider) {
    return new SessionIdProviderImpl_Factory(adapterProvider, secondAdapterProvider,
                                             userIdProvider, configProvider, loggerProvider, idSupplierProvider, timeSupplierProvider);
  }

  /**
   * The first two parameters have the same type, so callers must pass the adapters in the order
   * the SessionIdProviderImpl constructor expects.
   */
  public static SessionIdProviderImpl newInstance(NamedRepositoryAdapter<String> adapter,
      NamedRepositoryAdapter<String> secondAdapter,
      UserIdProvider userIdProvider,
      ConfigProvider configProvider,
      Logger logger,
      Function0<String> idSupplier,
      Function0<Long> timeSupplier) {
    return new SessionIdProviderImpl(adapter, secondAdapter, userIdProvider,
                                     configProvider, logger, idSupplier, timeSupplier);
  }
}
