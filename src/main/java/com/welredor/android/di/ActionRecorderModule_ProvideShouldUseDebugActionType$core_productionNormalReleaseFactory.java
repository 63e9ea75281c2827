/*
 * Derives a Boolean, named for whether the debug action type should be used, from the
 * overlay-build flag via ActionRecorderModule. The factory keeps the module and the flag's
 * provider. On each get() it reads the flag and passes it to the module method, whose primitive
 * result is boxed on return.
 */
package com.welredor.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionRecorderModule_ProvideShouldUseDebugActionType$core_productionNormalReleaseFactory implements Factory<Boolean> {
  public final ActionRecorderModule module;

  public final Provider<Boolean> isOverlayBuildProvider;

  public ActionRecorderModule_ProvideShouldUseDebugActionType$core_productionNormalReleaseFactory(
      ActionRecorderModule module, Provider<Boolean> isOverlayBuildProvider) {
    this.module = module;
    this.isOverlayBuildProvider = isOverlayBuildProvider;
  }

  @Override
  public Boolean get() {
    // isOverlayBuildProvider is read here rather than in the constructor, so each get() sees the
    // provider's current value. A null Boolean fails when it is unboxed for the static call.
    return provideShouldUseDebugActionType$core_productionNormalRelease(module, isOverlayBuildProvider.get());
  }

  public static ActionRecorderModule_ProvideShouldUseDebugActionType$core_productionNormalReleaseFactory create(
      ActionRecorderModule module, Provider<Boolean> isOverlayBuildProvider) {
    return new ActionRecorderModule_ProvideShouldUseDebugActionType$core_productionNormalReleaseFactory(module, isOverlayBuildProvider);
  }

  public static boolean provideShouldUseDebugActionType$core_productionNormalRelease(
      ActionRecorderModule instance, boolean isOverlayBuild) {
    return instance.provideShouldUseDebugActionType$core_productionNormalRelease(isOverlayBuild);
  }
}
