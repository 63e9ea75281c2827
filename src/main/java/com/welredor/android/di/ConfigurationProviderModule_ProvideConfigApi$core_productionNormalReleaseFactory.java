/*
 * Creates the ConfigApi from a Retrofit instance by calling the singleton
 * ConfigurationProviderModule.INSTANCE, so no module object is injected. Only the Retrofit
 * provider is stored. It is read once per get(), and the resulting api is null-checked before it
 * is returned.
 */
package com.welredor.android.di;

import com.welredor.android.config.api.ConfigApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigurationProviderModule_ProvideConfigApi$core_productionNormalReleaseFactory implements Factory<ConfigApi> {
  public final Provider<Retrofit> retrofitProvider;

  public ConfigurationProviderModule_ProvideConfigApi$core_productionNormalReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigApi get() {
    return provideConfigApi$core_productionNormalRelease(retrofitProvider.get());
  }

  public static ConfigurationProviderModule_ProvideConfigApi$core_productionNormalReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ConfigurationProviderModule_ProvideConfigApi$core_productionNormalReleaseFactory(retrofitProvider);
  }

  // The Retrofit argument goes straight to the module. If the module method returns a null
  // ConfigApi, checkNotNullFromProvides throws NullPointerException instead of handing null to
  // consumers.
  public static ConfigApi provideConfigApi$core_productionNormalRelease(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ConfigurationProviderModule.INSTANCE.provideConfigApi$core_productionNormalRelease(retrofit));
  }
}
