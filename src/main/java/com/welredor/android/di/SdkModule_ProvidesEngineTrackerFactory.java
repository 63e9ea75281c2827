/*
 * Returns SdkModule's EngineTracker as an unqualified binding that may be null. get() and the
 * static helper pass the module's result through unchanged.
 */
package com.welredor.android.di;

import com.welredor.android.engine.EngineTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesEngineTrackerFactory implements Factory<EngineTracker> {
  public final SdkModule module;

  public SdkModule_ProvidesEngineTrackerFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public @Nullable EngineTracker get() {
    return providesEngineTracker(module);
  }

  public static SdkModule_ProvidesEngineTrackerFactory create(SdkModule module) {
    return new SdkModule_ProvidesEngineTrackerFactory(module);
  }

  /**
   * Marked Nullable and not null-checked, so injection sites must tolerate a null EngineTracker.
   */
  public static @Nullable EngineTracker providesEngineTracker(SdkModule instance) {
    return instance.providesEngineTracker();
  }
}
