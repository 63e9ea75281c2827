/*
 * Supplies ConfigProviderImpl objects, which take no dependencies. get returns a new object on
 * every call, so this factory does not itself enforce the recorded Singleton scope.
 */
package com.welredor.android.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.sydalor.android.config.ConfigProviderImplHolder;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigProviderImpl_Factory implements Factory<ConfigProviderImpl> {
  @Override
  public ConfigProviderImpl get() {
    return newInstance();
  }

  public static ConfigProviderImpl_Factory create() {
    // Returns the factory held in ConfigProviderImplHolder.INSTANCE rather than a new one.
    return ConfigProviderImplHolder.INSTANCE;
  }

  public static ConfigProviderImpl newInstance() {
    return new ConfigProviderImpl();
  }
}
