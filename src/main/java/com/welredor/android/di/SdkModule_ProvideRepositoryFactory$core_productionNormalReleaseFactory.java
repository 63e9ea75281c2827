/*
 * Assembles the named RepositoryAdapterFactory that the adapter bindings depend on, from a
 * Repository, a Moshi instance and an ErrorReporter. The three providers are stored at
 * construction and resolved only inside get(). That call passes them with the module to the static
 * helper, which invokes SdkModule's provideRepositoryFactory and null-checks the result. The
 * device-id, user-id, external-state, session-id and last-activity adapters all take a
 * RepositoryAdapterFactory as input, so a failure here also blocks them.
 */
package com.welredor.android.di;

import com.welredor.android.common.Repository;
import com.welredor.android.common.RepositoryAdapterFactory;
import com.welredor.android.errorreporting.ErrorReporter;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only metadata here. get() creates through the module on every call, so
 * sharing one factory relies on the component's scoping.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SdkModule_ProvideRepositoryFactory$core_productionNormalReleaseFactory implements Factory<RepositoryAdapterFactory> {
  public final SdkModule module;

  /**
   * Resolving this provider can itself fail or build a new Repository, depending on how that
   * binding is scoped.
   */
  public final Provider<Repository> repositoryProvider;

  public final Provider<Moshi> moshiProvider;

  public final Provider<ErrorReporter> errorReporterProvider;

  public SdkModule_ProvideRepositoryFactory$core_productionNormalReleaseFactory(SdkModule module,
      Provider<Repository> repositoryProvider, Provider<Moshi> moshiProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.moshiProvider = moshiProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public RepositoryAdapterFactory get() {
    // Java evaluates arguments left to right, so the Repository is resolved first, then Moshi,
    // then ErrorReporter. An exception from an earlier provider skips the later ones.
    return provideRepositoryFactory$core_productionNormalRelease(module, repositoryProvider.get(), moshiProvider.get(), errorReporterProvider.get());
  }

  public static SdkModule_ProvideRepositoryFactory$core_productionNormalReleaseFactory create(
      SdkModule module, Provider<Repository> repositoryProvider, Provider<Moshi> moshiProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new SdkModule_ProvideRepositoryFactory$core_productionNormalReleaseFactory(module, repositoryProvider, moshiProvider, errorReporterProvider);
  }

  public static RepositoryAdapterFactory provideRepositoryFactory$core_productionNormalRelease(
      SdkModule instance, Repository repository, Moshi moshi, ErrorReporter errorReporter) {
    // NullPointerException is thrown here if the module returns null, so dependent adapters never
    // receive a null factory.
    return Preconditions.checkNotNullFromProvides(instance.provideRepositoryFactory$core_productionNormalRelease(repository, moshi, errorReporter));
  }
}
