/*
 * Exposes the build type string from SdkModule as a named binding with no inputs. The static
 * helper rejects a null value.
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
public final class SdkModule_ProvideBuildTypeFactory implements Factory<String> {
  public final SdkModule module;

  public SdkModule_ProvideBuildTypeFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideBuildType(module);
  }

  public static SdkModule_ProvideBuildTypeFactory create(SdkModule module) {
    return new SdkModule_ProvideBuildTypeFactory(module);
  }

  public static String provideBuildType(SdkModule instance) {
    // A null build type from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBuildType());
  }
}
