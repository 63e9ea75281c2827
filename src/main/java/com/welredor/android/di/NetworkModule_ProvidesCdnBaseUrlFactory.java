/*
 * Exposes the CDN base URL string from NetworkModule as its own binding. It has no inputs, and a
 * null result is rejected in the static helper.
 */
package com.welredor.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvidesCdnBaseUrlFactory implements Factory<String> {
  public final NetworkModule module;

  public NetworkModule_ProvidesCdnBaseUrlFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesCdnBaseUrl(module);
  }

  public static NetworkModule_ProvidesCdnBaseUrlFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesCdnBaseUrlFactory(module);
  }

  public static String providesCdnBaseUrl(NetworkModule instance) {
    // Throws NullPointerException if the module returns a null CDN URL.
    return Preconditions.checkNotNullFromProvides(instance.providesCdnBaseUrl());
  }
}
