/*
 * Supplies the okhttp3 Cache by resolving a Context at each get() and passing it to the module's
 * provideCache$core_productionNormalRelease, with a null result rejected by the static helper. Its
 * product has the same unqualified type that the Retrofit factories in this package request
 * through their Provider<Cache> parameters.
 */
package com.welredor.android.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Cache;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class NetworkModule_ProvideCache$core_productionNormalReleaseFactory implements Factory<Cache> {
  public final NetworkModule module;

  public final Provider<Context> contextProvider;

  public NetworkModule_ProvideCache$core_productionNormalReleaseFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // A Context is requested from the provider on each call, and nothing is stored between calls,
    // so the module method runs every time.
    return provideCache$core_productionNormalRelease(module, contextProvider.get());
  }

  public static NetworkModule_ProvideCache$core_productionNormalReleaseFactory create(
      NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideCache$core_productionNormalReleaseFactory(module, contextProvider);
  }

  public static Cache provideCache$core_productionNormalRelease(NetworkModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCache$core_productionNormalRelease(context));
  }
}
