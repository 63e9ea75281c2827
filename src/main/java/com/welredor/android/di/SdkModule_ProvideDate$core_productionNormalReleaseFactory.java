/*
 * Supplies a Function0<Date> from SdkModule. The receiver invokes it to obtain a Date, and this
 * factory only null-checks the function.
 */
package com.welredor.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Date;

import kotlin.jvm.functions.Function0;

/**
 * The binding is unscoped and unqualified, so injection points ask for it purely by the
 * Function0<Date> type, and each get() calls the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SdkModule_ProvideDate$core_productionNormalReleaseFactory implements Factory<Function0<Date>> {
  public final SdkModule module;

  public SdkModule_ProvideDate$core_productionNormalReleaseFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public Function0<Date> get() {
    return provideDate$core_productionNormalRelease(module);
  }

  public static SdkModule_ProvideDate$core_productionNormalReleaseFactory create(SdkModule module) {
    return new SdkModule_ProvideDate$core_productionNormalReleaseFactory(module);
  }

  public static Function0<Date> provideDate$core_productionNormalRelease(SdkModule instance) {
    // Rejects a null function with NullPointerException. The Date it produces is not checked here.
    return Preconditions.checkNotNullFromProvides(instance.provideDate$core_productionNormalRelease());
  }
}
