/*
 * Builds FetchingUserIdProviderImpl objects from four dependencies, one of them a
 * UserIdProviderImpl, which UserIdProviderImpl_Factory in this document can supply since a Factory
 * is a Provider. The constructor and create() only keep the providers. get() asks each for its
 * value and passes the four results, in order, to newInstance(), the single call into the
 * constructor.
 */
package com.welredor.android.identify;

import com.welredor.android.common.NamedRepositoryAdapter;
import com.welredor.android.logging.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

/**
 * The Singleton metadata marks the bound type as singleton-scoped, yet this class keeps no
 * instance: each get() builds a new object, so reuse has to come from the component holding this
 * factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class FetchingUserIdProviderImpl_Factory implements Factory<FetchingUserIdProviderImpl> {
  public final Provider<UserIdProviderImpl> userIdProviderImplProvider;

  public final Provider<NamedRepositoryAdapter<String>> namedRepositoryAdapterProvider;

  public final Provider<Logger> loggerProvider;

  /**
   * Yields a Function0<String>, separate from userIdProviderImplProvider; the function is passed
   * through uninvoked, so its string is produced whenever the built object calls it.
   */
  public final Provider<Function0<String>> userIdProvider;

  public FetchingUserIdProviderImpl_Factory(Provider<UserIdProviderImpl> userIdProviderImplProvider,
      Provider<NamedRepositoryAdapter<String>> namedRepositoryAdapterProvider,
      Provider<Logger> loggerProvider, Provider<Function0<String>> userIdProvider) {
    this.userIdProviderImplProvider = userIdProviderImplProvider;
    this.namedRepositoryAdapterProvider = namedRepositoryAdapterProvider;
    this.loggerProvider = loggerProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public FetchingUserIdProviderImpl get() {
    return newInstance(userIdProviderImplProvider.get(), namedRepositoryAdapterProvider.get(), loggerProvider.get(), userIdProvider.get());
  }

  public static FetchingUserIdProviderImpl_Factory create(
      Provider<UserIdProviderImpl> userIdProviderImplProvider,
      Provider<NamedRepositoryAdapter<String>> namedRepositoryAdapterProvider,
      Provider<Logger> loggerProvider, Provider<Function0<String>> userIdProvider) {
    return new FetchingUserIdProviderImpl_Factory(userIdProviderImplProvider, namedRepositoryAdapterProvider, loggerProvider, userIdProvider);
  }

  public static FetchingUserIdProviderImpl newInstance(UserIdProviderImpl userIdProviderImpl,
      NamedRepositoryAdapter<String> namedRepositoryAdapter, Logger logger,
      Function0<String> userIdProvider) {
    return new FetchingUserIdProviderImpl(userIdProviderImpl, namedRepositoryAdapter, logger, userIdProvider);
  }
}
