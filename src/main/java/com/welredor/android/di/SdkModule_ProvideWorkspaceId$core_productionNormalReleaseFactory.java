/*
 * Returns SdkModule's named workspace id string. get() delegates to a static helper that throws
 * rather than returning null, so dependents of the workspace id can assume a non-null String.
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
public final class SdkModule_ProvideWorkspaceId$core_productionNormalReleaseFactory implements Factory<String> {
  public final SdkModule module;

  public SdkModule_ProvideWorkspaceId$core_productionNormalReleaseFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideWorkspaceId$core_productionNormalRelease(module);
  }

  public static SdkModule_ProvideWorkspaceId$core_productionNormalReleaseFactory create(
      SdkModule module) {
    return new SdkModule_ProvideWorkspaceId$core_productionNormalReleaseFactory(module);
  }

  /**
   * The value comes from the module on every call, so any caching is the module's or the
   * component's.
   */
  public static String provideWorkspaceId$core_productionNormalRelease(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkspaceId$core_productionNormalRelease());
  }
}
