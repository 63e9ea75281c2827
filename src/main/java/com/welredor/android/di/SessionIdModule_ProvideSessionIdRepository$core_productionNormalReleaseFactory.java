/*
 * Supplies the named NamedRepositoryAdapter<String> for session ids through SessionIdModule's
 * static INSTANCE. It is given a RepositoryAdapterFactory provider and nothing else. get()
 * resolves the factory on each call and hands it to the static helper, which invokes the module
 * method and rejects null.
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
public final class SessionIdModule_ProvideSessionIdRepository$core_productionNormalReleaseFactory implements Factory<NamedRepositoryAdapter<String>> {
  /**
   * Resolved lazily in get(), so the shared RepositoryAdapterFactory is built only when a
   * session-id adapter is requested.
   */
  public final Provider<RepositoryAdapterFactory> factoryProvider;

  public SessionIdModule_ProvideSessionIdRepository$core_productionNormalReleaseFactory(
      Provider<RepositoryAdapterFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public NamedRepositoryAdapter<String> get() {
    return provideSessionIdRepository$core_productionNormalRelease(factoryProvider.get());
  }

  public static SessionIdModule_ProvideSessionIdRepository$core_productionNormalReleaseFactory create(
      Provider<RepositoryAdapterFactory> factoryProvider) {
    return new SessionIdModule_ProvideSessionIdRepository$core_productionNormalReleaseFactory(factoryProvider);
  }

  public static NamedRepositoryAdapter<String> provideSessionIdRepository$core_productionNormalRelease(
      RepositoryAdapterFactory factory) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(SessionIdModule.INSTANCE.provideSessionIdRepository$core_productionNormalRelease(factory));
  }
}
