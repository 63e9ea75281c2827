/*
 * Supplies the named NamedRepositoryAdapter<String> binding built by SessionIdModule's
 * provideLastActivityTimestampRepositoryRepository. No module field is kept, because the module is
 * reached through its static INSTANCE. Only the RepositoryAdapterFactory provider is stored. get()
 * resolves that factory and passes it to the static helper, which calls the module and null-checks
 * the result.
 */
package com.welredor.android.di;

import com.welredor.android.common.NamedRepositoryAdapter;
import com.welredor.android.common.RepositoryAdapterFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SessionIdModule_ProvideLastActivityTimestampRepositoryRepository$core_productionNormalReleaseFactory implements Factory<NamedRepositoryAdapter<String>> {
  /**
   * The only dependency. SessionIdModule is not injected, so create takes just this provider.
   */
  public final Provider<RepositoryAdapterFactory> factoryProvider;

  public SessionIdModule_ProvideLastActivityTimestampRepositoryRepository$core_productionNormalReleaseFactory(
      Provider<RepositoryAdapterFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public NamedRepositoryAdapter<String> get() {
    // The timestamp adapter is typed on String, so whatever it stores passes through as a String
    // value.
    return provideLastActivityTimestampRepositoryRepository$core_productionNormalRelease(factoryProvider.get());
  }

  public static SessionIdModule_ProvideLastActivityTimestampRepositoryRepository$core_productionNormalReleaseFactory create(
      Provider<RepositoryAdapterFactory> factoryProvider) {
    return new SessionIdModule_ProvideLastActivityTimestampRepositoryRepository$core_productionNormalReleaseFactory(factoryProvider);
  }

  public static NamedRepositoryAdapter<String> provideLastActivityTimestampRepositoryRepository$core_productionNormalRelease(
      RepositoryAdapterFactory factory) {
    // INSTANCE is the single module object. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(SessionIdModule.INSTANCE.provideLastActivityTimestampRepositoryRepository$core_productionNormalRelease(factory));
  }
}
