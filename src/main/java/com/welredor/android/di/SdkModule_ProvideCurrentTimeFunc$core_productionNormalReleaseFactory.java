/*
 * Supplies a Function0<Long> from SdkModule, a function the receiver invokes to get a Long. This
 * factory never invokes it, and only checks that the function object itself is not null.
 */
package com.welredor.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.jvm.functions.Function0;

/**
 * Empty scope and qualifier metadata mean the binding is unscoped and unqualified, so it is
 * matched by its type alone and rebuilt on each get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory implements Factory<Function0<Long>> {
  public final SdkModule module;

  public SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public Function0<Long> get() {
    return provideCurrentTimeFunc$core_productionNormalRelease(module);
  }

  public static SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory create(
      SdkModule module) {
    return new SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory(module);
  }

  public static Function0<Long> provideCurrentTimeFunc$core_productionNormalRelease(
      SdkModule instance) {
    // Checks the function object for null, not the Long it later returns.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentTimeFunc$core_productionNormalRelease());
  }
}
