/*
 * Returns SdkModule's named package-name string. get() delegates to a static helper that throws
 * rather than passing null to injection sites.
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
public final class SdkModule_ProvidePackageNameFactory implements Factory<String> {
  public final SdkModule module;

  public SdkModule_ProvidePackageNameFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePackageName(module);
  }

  public static SdkModule_ProvidePackageNameFactory create(SdkModule module) {
    return new SdkModule_ProvidePackageNameFactory(module);
  }

  /**
   * The same path get() uses, exposed statically for callers that already hold the module.
   */
  public static String providePackageName(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePackageName());
  }
}
