/*
 * Exposes the module's overlay-build flag as a boxed Boolean binding. The factory holds only the
 * ActionRecorderModule and asks it again on every get(), so the value is whatever the module
 * returns at that moment.
 */
package com.welredor.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionRecorderModule_ProvideIsOverlayBuild$core_productionNormalReleaseFactory implements Factory<Boolean> {
  public final ActionRecorderModule module;

  public ActionRecorderModule_ProvideIsOverlayBuild$core_productionNormalReleaseFactory(
      ActionRecorderModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideIsOverlayBuild$core_productionNormalRelease(module);
  }

  public static ActionRecorderModule_ProvideIsOverlayBuild$core_productionNormalReleaseFactory create(
      ActionRecorderModule module) {
    return new ActionRecorderModule_ProvideIsOverlayBuild$core_productionNormalReleaseFactory(module);
  }

  // The module returns a primitive boolean, so no null check is applied here. get() boxes the
  // result into a Boolean.
  public static boolean provideIsOverlayBuild$core_productionNormalRelease(
      ActionRecorderModule instance) {
    return instance.provideIsOverlayBuild$core_productionNormalRelease();
  }
}
