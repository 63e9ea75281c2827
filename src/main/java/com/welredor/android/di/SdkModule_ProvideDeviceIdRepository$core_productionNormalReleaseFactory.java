/*
 * Supplies the named NamedRepositoryAdapter<String> binding by passing a RepositoryAdapterFactory
 * to SdkModule's provideDeviceIdRepository method. get() pulls the factory from its provider at
 * call time and goes through the static helper. The helper rejects a null module result, so
 * injection sites receive either an adapter or an exception.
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
 * The Singleton scope and the Named qualifier are recorded only as metadata. get() does no caching
 * itself, so whether one adapter is reused depends on how the component wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SdkModule_ProvideDeviceIdRepository$core_productionNormalReleaseFactory implements Factory<NamedRepositoryAdapter<String>> {
  public final SdkModule module;

  /**
   * Stored but not dereferenced in the constructor, so the RepositoryAdapterFactory is first
   * requested when get() runs.
   */
  public final Provider<RepositoryAdapterFactory> factoryProvider;

  public SdkModule_ProvideDeviceIdRepository$core_productionNormalReleaseFactory(SdkModule module,
      Provider<RepositoryAdapterFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public NamedRepositoryAdapter<String> get() {
    return provideDeviceIdRepository$core_productionNormalRelease(module, factoryProvider.get());
  }

  public static SdkModule_ProvideDeviceIdRepository$core_productionNormalReleaseFactory create(
      SdkModule module, Provider<RepositoryAdapterFactory> factoryProvider) {
    return new SdkModule_ProvideDeviceIdRepository$core_productionNormalReleaseFactory(module, factoryProvider);
  }

  public static NamedRepositoryAdapter<String> provideDeviceIdRepository$core_productionNormalRelease(
      SdkModule instance, RepositoryAdapterFactory factory) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceIdRepository$core_productionNormalRelease(factory));
  }
}
