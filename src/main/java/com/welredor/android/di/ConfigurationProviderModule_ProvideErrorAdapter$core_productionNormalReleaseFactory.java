/*
 * Supplies a Moshi JsonAdapter for RequestError. The factory keeps the Moshi provider, pulls a
 * Moshi on each get(), and asks ConfigurationProviderModule.INSTANCE for the adapter, rejecting a
 * null result. Its QualifierMetadata is empty, so this binding carries no Named qualifier and is
 * keyed by type alone.
 */
package com.welredor.android.di;

import com.welredor.android.common.model.RequestError;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigurationProviderModule_ProvideErrorAdapter$core_productionNormalReleaseFactory implements Factory<JsonAdapter<RequestError>> {
  public final Provider<Moshi> moshiProvider;

  public ConfigurationProviderModule_ProvideErrorAdapter$core_productionNormalReleaseFactory(
      Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public JsonAdapter<RequestError> get() {
    // Each call requests a Moshi anew and passes it through. The adapter is not stored, so
    // repeated get() calls reach the module method every time.
    return provideErrorAdapter$core_productionNormalRelease(moshiProvider.get());
  }

  public static ConfigurationProviderModule_ProvideErrorAdapter$core_productionNormalReleaseFactory create(
      Provider<Moshi> moshiProvider) {
    return new ConfigurationProviderModule_ProvideErrorAdapter$core_productionNormalReleaseFactory(moshiProvider);
  }

  public static JsonAdapter<RequestError> provideErrorAdapter$core_productionNormalRelease(
      Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(ConfigurationProviderModule.INSTANCE.provideErrorAdapter$core_productionNormalRelease(moshi));
  }
}
