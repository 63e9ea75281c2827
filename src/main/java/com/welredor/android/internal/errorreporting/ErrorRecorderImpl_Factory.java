/*
 * Builds ErrorRecorderImpl objects from three providers (an ErrorDao, a ConfigProvider and a time
 * source), handing each resolved value through newInstance to the constructor in that order.
 */
package com.welredor.android.internal.errorreporting;

import com.welredor.android.config.ConfigProvider;
import com.welredor.android.internal.errorreporting.db.ErrorDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

/**
 * The empty QualifierMetadata shows that none of these three dependencies is requested under a
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ErrorRecorderImpl_Factory implements Factory<ErrorRecorderImpl> {
  public final Provider<ErrorDao> errorDaoProvider;

  public final Provider<ConfigProvider> configProviderProvider;

  // The time source is a no-argument Kotlin function yielding a Long. The factory only passes it
  // along and never calls it.
  public final Provider<Function0<Long>> timeSourceProvider;

  public ErrorRecorderImpl_Factory(Provider<ErrorDao> errorDaoProvider,
      Provider<ConfigProvider> configProviderProvider,
      Provider<Function0<Long>> timeSourceProvider) {
    this.errorDaoProvider = errorDaoProvider;
    this.configProviderProvider = configProviderProvider;
    this.timeSourceProvider = timeSourceProvider;
  }

  // Each call resolves all three providers again and returns a new ErrorRecorderImpl, since
  // nothing is cached.
  @Override
  public ErrorRecorderImpl get() {
    return newInstance(errorDaoProvider.get(), configProviderProvider.get(), timeSourceProvider.get());
  }

  public static ErrorRecorderImpl_Factory create(Provider<ErrorDao> errorDaoProvider,
      Provider<ConfigProvider> configProviderProvider,
      Provider<Function0<Long>> timeSourceProvider) {
    return new ErrorRecorderImpl_Factory(errorDaoProvider, configProviderProvider, timeSourceProvider);
  }

  public static ErrorRecorderImpl newInstance(ErrorDao errorDao, ConfigProvider configProvider,
      Function0<Long> timeSource) {
    return new ErrorRecorderImpl(errorDao, configProvider, timeSource);
  }
}
