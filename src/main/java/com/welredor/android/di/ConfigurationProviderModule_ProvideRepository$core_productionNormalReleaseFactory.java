/*
 * Builds the Repository from three inputs, the organisation id String, an Android Context and a
 * Moshi, via ConfigurationProviderModule.INSTANCE. The factory stores the three providers. On each
 * get() it resolves them in the order id, context, Moshi, calls the module, and then null-checks
 * the Repository it gets back.
 */
package com.welredor.android.di;

import android.content.Context;

import com.welredor.android.common.Repository;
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
public final class ConfigurationProviderModule_ProvideRepository$core_productionNormalReleaseFactory implements Factory<Repository> {
  public final Provider<String> organisationIdProvider;

  public final Provider<Context> contextProvider;

  public final Provider<Moshi> moshiProvider;

  public ConfigurationProviderModule_ProvideRepository$core_productionNormalReleaseFactory(
      Provider<String> organisationIdProvider, Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    this.organisationIdProvider = organisationIdProvider;
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Repository get() {
    // Arguments are evaluated left to right, so organisationIdProvider runs before contextProvider
    // and moshiProvider. If one of them throws, the later providers are never called.
    return provideRepository$core_productionNormalRelease(organisationIdProvider.get(), contextProvider.get(), moshiProvider.get());
  }

  public static ConfigurationProviderModule_ProvideRepository$core_productionNormalReleaseFactory create(
      Provider<String> organisationIdProvider, Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new ConfigurationProviderModule_ProvideRepository$core_productionNormalReleaseFactory(organisationIdProvider, contextProvider, moshiProvider);
  }

  // This method takes values that are already resolved, so it makes no provider calls. A null
  // Repository from the module is reported as a NullPointerException.
  public static Repository provideRepository$core_productionNormalRelease(String organisationId,
      Context context, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(ConfigurationProviderModule.INSTANCE.provideRepository$core_productionNormalRelease(organisationId, context, moshi));
  }
}
