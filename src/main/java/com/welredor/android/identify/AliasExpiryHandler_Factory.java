/*
 * Builds AliasExpiryHandler objects from three providers: an alias DAO, a logger and a
 * Long-returning function. The constructor and create() only keep the providers. get() resolves
 * each one in turn and passes the results to newInstance(), the one place that calls the
 * AliasExpiryHandler constructor.
 */
package com.welredor.android.identify;

import com.welredor.android.identify.db.AliasDao;
import com.welredor.android.logging.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AliasExpiryHandler_Factory implements Factory<AliasExpiryHandler> {
  public final Provider<AliasDao> aliasDaoProvider;

  public final Provider<Logger> loggerProvider;

  /**
   * The Function0 itself is passed on, not a value it produced, so the Long is read each time the
   * handler invokes it.
   */
  public final Provider<Function0<Long>> timeProvider;

  public AliasExpiryHandler_Factory(Provider<AliasDao> aliasDaoProvider,
      Provider<Logger> loggerProvider, Provider<Function0<Long>> timeProvider) {
    this.aliasDaoProvider = aliasDaoProvider;
    this.loggerProvider = loggerProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public AliasExpiryHandler get() {
    // Arguments are matched to constructor parameters by position only, so this order must mirror
    // newInstance().
    return newInstance(aliasDaoProvider.get(), loggerProvider.get(), timeProvider.get());
  }

  public static AliasExpiryHandler_Factory create(Provider<AliasDao> aliasDaoProvider,
      Provider<Logger> loggerProvider, Provider<Function0<Long>> timeProvider) {
    return new AliasExpiryHandler_Factory(aliasDaoProvider, loggerProvider, timeProvider);
  }

  public static AliasExpiryHandler newInstance(AliasDao aliasDao, Logger logger,
      Function0<Long> time) {
    return new AliasExpiryHandler(aliasDao, logger, time);
  }
}
