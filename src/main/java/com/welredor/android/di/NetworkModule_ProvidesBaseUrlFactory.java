/*
 * Exposes the base URL string returned by NetworkModule as an injectable binding, with no
 * dependencies of its own.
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
public final class NetworkModule_ProvidesBaseUrlFactory implements Factory<String> {
  public final NetworkModule module;

  public NetworkModule_ProvidesBaseUrlFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesBaseUrl(module);
  }

  public static NetworkModule_ProvidesBaseUrlFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesBaseUrlFactory(module);
  }

  public static String providesBaseUrl(NetworkModule instance) {
    // A null URL from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesBaseUrl());
  }
}
