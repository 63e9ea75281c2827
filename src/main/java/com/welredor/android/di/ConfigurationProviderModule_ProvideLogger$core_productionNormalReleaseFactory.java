/*
 * Returns the Logger from ConfigurationProviderModule.INSTANCE. It needs no dependencies, so
 * create() hands out one shared factory instance. Each get() calls the module method again and
 * throws NullPointerException if that method returns null.
 */
package com.welredor.android.di;

import com.welredor.android.logging.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigurationProviderModule_ProvideLogger$core_productionNormalReleaseFactory implements Factory<Logger> {
  @Override
  public Logger get() {
    return provideLogger$core_productionNormalRelease();
  }

  public static ConfigurationProviderModule_ProvideLogger$core_productionNormalReleaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static Logger provideLogger$core_productionNormalRelease() {
    return Preconditions.checkNotNullFromProvides(ConfigurationProviderModule.INSTANCE.provideLogger$core_productionNormalRelease());
  }

  // This is a lazy holder: the shared factory is built when create() first reads INSTANCE, and JVM
  // class initialization makes that happen once across all threads.
  private static final class InstanceHolder {
    static final ConfigurationProviderModule_ProvideLogger$core_productionNormalReleaseFactory INSTANCE = new ConfigurationProviderModule_ProvideLogger$core_productionNormalReleaseFactory();
  }
}
