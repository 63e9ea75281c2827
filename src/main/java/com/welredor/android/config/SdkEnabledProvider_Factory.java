/*
 * Builds SdkEnabledProvider objects from five String providers: organisation id, project id, app
 * id, API key and an SDK-enabled key. get reads each provider once, in that order, and passes the
 * strings to newInstance, which calls the constructor. A new object comes back on every call.
 */
package com.welredor.android.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SdkEnabledProvider_Factory implements Factory<SdkEnabledProvider> {
  public final Provider<String> organisationIdProvider;

  public final Provider<String> projectIdProvider;

  public final Provider<String> appIdProvider;

  public final Provider<String> apiKeyProvider;

  public final Provider<String> sdkEnabledKeyProvider;

  public SdkEnabledProvider_Factory(Provider<String> organisationIdProvider,
      Provider<String> projectIdProvider, Provider<String> appIdProvider,
      Provider<String> apiKeyProvider, Provider<String> sdkEnabledKeyProvider) {
    this.organisationIdProvider = organisationIdProvider;
    this.projectIdProvider = projectIdProvider;
    this.appIdProvider = appIdProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.sdkEnabledKeyProvider = sdkEnabledKeyProvider;
  }

  @Override
  public SdkEnabledProvider get() {
    // All five values have the type String, so only their position keeps them apart. Swapping two
    // arguments here or in create would still compile and would quietly give the object the wrong
    // values.
    return newInstance(organisationIdProvider.get(), projectIdProvider.get(), appIdProvider.get(), apiKeyProvider.get(), sdkEnabledKeyProvider.get());
  }

  public static SdkEnabledProvider_Factory create(Provider<String> organisationIdProvider,
      Provider<String> projectIdProvider, Provider<String> appIdProvider,
      Provider<String> apiKeyProvider, Provider<String> sdkEnabledKeyProvider) {
    return new SdkEnabledProvider_Factory(organisationIdProvider, projectIdProvider, appIdProvider, apiKeyProvider, sdkEnabledKeyProvider);
  }

  // apiKey is the only parameter marked Nullable, so a null from its provider goes straight
  // through to the constructor.
  public static SdkEnabledProvider newInstance(String organisationId, String projectId,
      String appId, @Nullable String apiKey, String sdkEnabledKey) {
    return new SdkEnabledProvider(organisationId, projectId, appId, apiKey, sdkEnabledKey);
  }
}
