/*
 * Assembles a RepositoryAdapter typed to SdkConfiguration from a Moshi, an ErrorReporter and a
 * Repository, through ConfigurationProviderModule.INSTANCE. The three providers are held from
 * construction and resolved only inside get(), in the order Moshi, ErrorReporter, Repository. The
 * resulting adapter must be non-null, or checkNotNullFromProvides throws. Nothing is cached, so
 * every get() pulls fresh dependencies and builds a new adapter, unless the providers themselves
 * reuse objects.
 */
package com.welredor.android.di;

import com.welredor.android.common.Repository;
import com.welredor.android.common.RepositoryAdapter;
import com.welredor.android.config.api.model.SdkConfiguration;
import com.welredor.android.errorreporting.ErrorReporter;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigurationProviderModule_ProvideRepositoryAdapter$core_productionNormalReleaseFactory implements Factory<RepositoryAdapter<SdkConfiguration>> {
  public final Provider<Moshi> moshiProvider;

  public final Provider<ErrorReporter> errorReporterProvider;

  // The Repository is held as a Provider, so it is not requested until get() runs. Constructing
  // this factory triggers no dependency work.
  public final Provider<Repository> repositoryProvider;

  public ConfigurationProviderModule_ProvideRepositoryAdapter$core_productionNormalReleaseFactory(
      Provider<Moshi> moshiProvider, Provider<ErrorReporter> errorReporterProvider,
      Provider<Repository> repositoryProvider) {
    this.moshiProvider = moshiProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RepositoryAdapter<SdkConfiguration> get() {
    // Left-to-right argument order matters for side effects: an exception from
    // errorReporterProvider stops repositoryProvider from ever being called.
    return provideRepositoryAdapter$core_productionNormalRelease(moshiProvider.get(), errorReporterProvider.get(), repositoryProvider.get());
  }

  public static ConfigurationProviderModule_ProvideRepositoryAdapter$core_productionNormalReleaseFactory create(
      Provider<Moshi> moshiProvider, Provider<ErrorReporter> errorReporterProvider,
      Provider<Repository> repositoryProvider) {
    return new ConfigurationProviderModule_ProvideRepositoryAdapter$core_productionNormalReleaseFactory(moshiProvider, errorReporterProvider, repositoryProvider);
  }

  public static RepositoryAdapter<SdkConfiguration> provideRepositoryAdapter$core_productionNormalRelease(
      Moshi moshi, ErrorReporter errorReporter, Repository repository) {
    return Preconditions.checkNotNullFromProvides(ConfigurationProviderModule.INSTANCE.provideRepositoryAdapter$core_productionNormalRelease(moshi, errorReporter, repository));
  }
}
