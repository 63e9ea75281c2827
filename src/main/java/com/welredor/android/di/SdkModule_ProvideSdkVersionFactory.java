/*
 * Returns SdkModule's named SDK version string. get() delegates to a static helper that throws if
 * the module yields null.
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
public final class SdkModule_ProvideSdkVersionFactory implements Factory<String> {
  public final SdkModule module;

  public SdkModule_ProvideSdkVersionFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideSdkVersion(module);
  }

  public static SdkModule_ProvideSdkVersionFactory create(SdkModule module) {
    return new SdkModule_ProvideSdkVersionFactory(module);
  }

  /**
   * The same static path serves get() and callers that hold the module directly.
   */
  public static String provideSdkVersion(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSdkVersion());
  }
}
