/*
 * Produces the DebugActionProvider by delegating to an ActionRecorderModule instance, handing it
 * both candidate action providers and the overlay-build flag. The factory holds the module and
 * three providers. get() resolves only the flag and leaves the queueing and no-op providers
 * unresolved, so no action object is created here. The module method decides which of them, if
 * any, to call, and its result is checked for null before it is returned.
 */
package com.welredor.android.di;

import com.welredor.android.debug.DebugActionProvider;
import com.welredor.android.debug.NoOpDebugAction;
import com.welredor.android.debug.QueueingDebugAction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class ActionRecorderModule_ProvideActionProvider$core_productionNormalReleaseFactory implements Factory<DebugActionProvider> {
  public final ActionRecorderModule module;

  public final Provider<QueueingDebugAction> queueingDebugActionProvider;

  public final Provider<NoOpDebugAction> noOpDebugActionProvider;

  public final Provider<Boolean> isOverlayBuildProvider;

  public ActionRecorderModule_ProvideActionProvider$core_productionNormalReleaseFactory(
      ActionRecorderModule module, Provider<QueueingDebugAction> queueingDebugActionProvider,
      Provider<NoOpDebugAction> noOpDebugActionProvider,
      Provider<Boolean> isOverlayBuildProvider) {
    this.module = module;
    this.queueingDebugActionProvider = queueingDebugActionProvider;
    this.noOpDebugActionProvider = noOpDebugActionProvider;
    this.isOverlayBuildProvider = isOverlayBuildProvider;
  }

  @Override
  public DebugActionProvider get() {
    // Only isOverlayBuildProvider.get() runs at this point. Its Boolean is unboxed, so a null flag
    // fails with NullPointerException before the module is reached.
    return provideActionProvider$core_productionNormalRelease(module, queueingDebugActionProvider, noOpDebugActionProvider, isOverlayBuildProvider.get());
  }

  public static ActionRecorderModule_ProvideActionProvider$core_productionNormalReleaseFactory create(
      ActionRecorderModule module, Provider<QueueingDebugAction> queueingDebugActionProvider,
      Provider<NoOpDebugAction> noOpDebugActionProvider,
      Provider<Boolean> isOverlayBuildProvider) {
    return new ActionRecorderModule_ProvideActionProvider$core_productionNormalReleaseFactory(module, queueingDebugActionProvider, noOpDebugActionProvider, isOverlayBuildProvider);
  }

  public static DebugActionProvider provideActionProvider$core_productionNormalRelease(
      ActionRecorderModule instance, Provider<QueueingDebugAction> queueingDebugAction,
      Provider<NoOpDebugAction> noOpDebugAction, boolean isOverlayBuild) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // DebugActionProvider returned from here is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideActionProvider$core_productionNormalRelease(queueingDebugAction, noOpDebugAction, isOverlayBuild));
  }
}
