/*
 * Exposes the DeviceArchitecture value from SdkModule as a named singleton binding. get()
 * delegates to a static helper that rejects null.
 */
package com.welredor.android.di;

import com.welredor.android.device.DeviceArchitecture;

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
public final class SdkModule_ProvideDeviceArchitectureFactory implements Factory<DeviceArchitecture> {
  public final SdkModule module;

  public SdkModule_ProvideDeviceArchitectureFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public DeviceArchitecture get() {
    return provideDeviceArchitecture(module);
  }

  public static SdkModule_ProvideDeviceArchitectureFactory create(SdkModule module) {
    return new SdkModule_ProvideDeviceArchitectureFactory(module);
  }

  public static DeviceArchitecture provideDeviceArchitecture(SdkModule instance) {
    // A null DeviceArchitecture from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceArchitecture());
  }
}
