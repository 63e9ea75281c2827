/*
 * Returns SdkModule's named manufacturer string. get() delegates to a static helper that throws
 * instead of ever handing out null.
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
public final class SdkModule_ProvideManufacturerFactory implements Factory<String> {
  public final SdkModule module;

  public SdkModule_ProvideManufacturerFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideManufacturer(module);
  }

  public static SdkModule_ProvideManufacturerFactory create(SdkModule module) {
    return new SdkModule_ProvideManufacturerFactory(module);
  }

  /**
   * The static form lets callers with a module in hand obtain the value without building a
   * factory.
   */
  public static String provideManufacturer(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideManufacturer());
  }
}
