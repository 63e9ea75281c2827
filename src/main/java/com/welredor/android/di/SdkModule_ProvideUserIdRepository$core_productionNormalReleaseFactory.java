/*
 * Supplies the named NamedRepositoryAdapter<String> binding backed by SdkModule's
 * provideUserIdRepository, built from a RepositoryAdapterFactory. The factory provider is stored
 * at construction and resolved on each get(). The static helper makes the module call and rejects
 * null. The shape matches the device-id binding, but the two differ by module method and
 * qualifier, so they are distinct bindings.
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

/**
 * The Named qualifier, whose value is held on the module method, keeps this binding separate from
 * other NamedRepositoryAdapter<String> bindings of the same type.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SdkModule_ProvideUserIdRepository$core_productionNormalReleaseFactory implements Factory<NamedRepositoryAdapter<String>> {
  public final SdkModule module;

  public final Provider<RepositoryAdapterFactory> factoryProvider;

  public SdkModule_ProvideUserIdRepository$core_productionNormalReleaseFactory(SdkModule module,
      Provider<RepositoryAdapterFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public NamedRepositoryAdapter<String> get() {
    // The module method receives the factory each time. This class does not cache the adapter it
    // returns.
    return provideUserIdRepository$core_productionNormalRelease(module, factoryProvider.get());
  }

  public static SdkModule_ProvideUserIdRepository$core_productionNormalReleaseFactory create(
      SdkModule module, Provider<RepositoryAdapterFactory> factoryProvider) {
    return new SdkModule_ProvideUserIdRepository$core_productionNormalReleaseFactory(module, factoryProvider);
  }

  public static NamedRepositoryAdapter<String> provideUserIdRepository$core_productionNormalRelease(
      SdkModule instance, RepositoryAdapterFactory factory) {
    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideUserIdRepository$core_productionNormalRelease(factory));
  }
}
