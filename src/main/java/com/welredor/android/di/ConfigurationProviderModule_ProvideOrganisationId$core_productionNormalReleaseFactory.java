/*
 * Exposes the organisation id String from ConfigurationProviderModule.INSTANCE under a Named
 * qualifier. It takes no inputs, so create() returns one shared factory. Every get() asks the
 * module again and rejects a null id.
 */
package com.welredor.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigurationProviderModule_ProvideOrganisationId$core_productionNormalReleaseFactory implements Factory<String> {
  @Override
  public String get() {
    return provideOrganisationId$core_productionNormalRelease();
  }

  public static ConfigurationProviderModule_ProvideOrganisationId$core_productionNormalReleaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provideOrganisationId$core_productionNormalRelease() {
    return Preconditions.checkNotNullFromProvides(ConfigurationProviderModule.INSTANCE.provideOrganisationId$core_productionNormalRelease());
  }

  // The holder class keeps the shared factory from being created until create() is first called.
  // The JVM initializes it once, even when callers arrive concurrently.
  private static final class InstanceHolder {
    static final ConfigurationProviderModule_ProvideOrganisationId$core_productionNormalReleaseFactory INSTANCE = new ConfigurationProviderModule_ProvideOrganisationId$core_productionNormalReleaseFactory();
  }
}
