/*
 * Supplies the Moshi instance by delegating to NetworkModule, with no other dependencies. get()
 * forwards to the static helper, which calls the module and rejects null.
 */
package com.welredor.android.di;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is metadata only. Each get() call invokes the module method again, since no
 * instance is held here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideMoshi$core_productionNormalReleaseFactory implements Factory<Moshi> {
  public final NetworkModule module;

  public NetworkModule_ProvideMoshi$core_productionNormalReleaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return provideMoshi$core_productionNormalRelease(module);
  }

  public static NetworkModule_ProvideMoshi$core_productionNormalReleaseFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideMoshi$core_productionNormalReleaseFactory(module);
  }

  public static Moshi provideMoshi$core_productionNormalRelease(NetworkModule instance) {
    // A null from the module becomes a NullPointerException here rather than reaching code that
    // injects Moshi.
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi$core_productionNormalRelease());
  }
}
