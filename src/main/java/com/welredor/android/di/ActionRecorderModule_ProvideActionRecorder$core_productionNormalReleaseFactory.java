/*
 * Produces the DebugActionRecorder from an ActionRecorderModule, passing along the queueing and
 * no-op action providers together with the overlay-build flag. Construction only stores the module
 * and the three providers. When get() runs, it reads the flag and hands the two action providers
 * over unresolved. Which action type gets instantiated is therefore up to the module method, and
 * the factory only guards against a null result.
 */
package com.welredor.android.di;

import com.welredor.android.debug.DebugActionRecorder;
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
public final class ActionRecorderModule_ProvideActionRecorder$core_productionNormalReleaseFactory implements Factory<DebugActionRecorder> {
  public final ActionRecorderModule module;

  public final Provider<QueueingDebugAction> queueingDebugActionProvider;

  public final Provider<NoOpDebugAction> noOpDebugActionProvider;

  public final Provider<Boolean> isOverlayBuildProvider;

  public ActionRecorderModule_ProvideActionRecorder$core_productionNormalReleaseFactory(
      ActionRecorderModule module, Provider<QueueingDebugAction> queueingDebugActionProvider,
      Provider<NoOpDebugAction> noOpDebugActionProvider,
      Provider<Boolean> isOverlayBuildProvider) {
    this.module = module;
    this.queueingDebugActionProvider = queueingDebugActionProvider;
    this.noOpDebugActionProvider = noOpDebugActionProvider;
    this.isOverlayBuildProvider = isOverlayBuildProvider;
  }

  @Override
  public DebugActionRecorder get() {
    // The flag is the only dependency resolved per call, and unboxing it means a null Boolean from
    // isOverlayBuildProvider raises NullPointerException here. Each call reaches the module
    // afresh; this class does no caching.
    return provideActionRecorder$core_productionNormalRelease(module, queueingDebugActionProvider, noOpDebugActionProvider, isOverlayBuildProvider.get());
  }

  public static ActionRecorderModule_ProvideActionRecorder$core_productionNormalReleaseFactory create(
      ActionRecorderModule module, Provider<QueueingDebugAction> queueingDebugActionProvider,
      Provider<NoOpDebugAction> noOpDebugActionProvider,
      Provider<Boolean> isOverlayBuildProvider) {
    return new ActionRecorderModule_ProvideActionRecorder$core_productionNormalReleaseFactory(module, queueingDebugActionProvider, noOpDebugActionProvider, isOverlayBuildProvider);
  }

  public static DebugActionRecorder provideActionRecorder$core_productionNormalRelease(
      ActionRecorderModule instance, Provider<QueueingDebugAction> queueingDebugAction,
      Provider<NoOpDebugAction> noOpDebugAction, boolean isOverlayBuild) {
    // checkNotNullFromProvides turns a null return from the module method into a
    // NullPointerException, so the recorder handed back is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideActionRecorder$core_productionNormalRelease(queueingDebugAction, noOpDebugAction, isOverlayBuild));
  }
}
