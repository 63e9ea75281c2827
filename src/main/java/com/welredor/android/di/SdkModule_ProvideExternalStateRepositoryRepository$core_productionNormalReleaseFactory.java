/*
 * Builds the named adapter whose values are Pair<String, String> by feeding a
 * RepositoryAdapterFactory into SdkModule's provideExternalStateRepositoryRepository. The
 * component supplies the module and the factory provider once, through create or the constructor.
 * Each get() then resolves the factory and delegates to the static helper, which null-checks the
 * module's answer. The binding has the same shape as the device-id and user-id adapters, differing
 * only in value type and module method.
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

import kotlin.Pair;

/**
 * Scope and qualifier are metadata for the component. This class keeps no instance of its own
 * between get() calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SdkModule_ProvideExternalStateRepositoryRepository$core_productionNormalReleaseFactory implements Factory<NamedRepositoryAdapter<Pair<String, String>>> {
  public final SdkModule module;

  /**
   * Each get() calls this provider once, so a scoped factory upstream yields the same
   * RepositoryAdapterFactory every time.
   */
  public final Provider<RepositoryAdapterFactory> factoryProvider;

  public SdkModule_ProvideExternalStateRepositoryRepository$core_productionNormalReleaseFactory(
      SdkModule module, Provider<RepositoryAdapterFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public NamedRepositoryAdapter<Pair<String, String>> get() {
    return provideExternalStateRepositoryRepository$core_productionNormalRelease(module, factoryProvider.get());
  }

  public static SdkModule_ProvideExternalStateRepositoryRepository$core_productionNormalReleaseFactory create(
      SdkModule module, Provider<RepositoryAdapterFactory> factoryProvider) {
    return new SdkModule_ProvideExternalStateRepositoryRepository$core_productionNormalReleaseFactory(module, factoryProvider);
  }

  public static NamedRepositoryAdapter<Pair<String, String>> provideExternalStateRepositoryRepository$core_productionNormalRelease(
      SdkModule instance, RepositoryAdapterFactory factory) {
    // A null from the module surfaces here as NullPointerException, not as a null adapter
    // downstream.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalStateRepositoryRepository$core_productionNormalRelease(factory));
  }
}
