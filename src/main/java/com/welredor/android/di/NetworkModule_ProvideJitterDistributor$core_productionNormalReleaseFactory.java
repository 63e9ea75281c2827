/*
 * Supplies a JitterDistributor that depends only on the module itself, so there are no providers
 * to resolve and get() goes straight to the static helper. The helper calls the module's
 * provideJitterDistributor$core_productionNormalRelease and throws a NullPointerException if it
 * returns null. Each call to get() invokes the module method again; the Singleton scope metadata
 * is not acted on here.
 */
package com.welredor.android.di;

import com.welredor.android.JitterDistributor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class NetworkModule_ProvideJitterDistributor$core_productionNormalReleaseFactory implements Factory<JitterDistributor> {
  public final NetworkModule module;

  public NetworkModule_ProvideJitterDistributor$core_productionNormalReleaseFactory(
      NetworkModule module) {
    this.module = module;
  }

  @Override
  public JitterDistributor get() {
    return provideJitterDistributor$core_productionNormalRelease(module);
  }

  public static NetworkModule_ProvideJitterDistributor$core_productionNormalReleaseFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideJitterDistributor$core_productionNormalReleaseFactory(module);
  }

  public static JitterDistributor provideJitterDistributor$core_productionNormalRelease(
      NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideJitterDistributor$core_productionNormalRelease());
  }
}
