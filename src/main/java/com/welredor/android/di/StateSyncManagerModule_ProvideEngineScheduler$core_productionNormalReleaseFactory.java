/*
 * Supplies a Scheduler from StateSyncManagerModule; the provide method takes no inputs, so the
 * factory holds no fields.
 */
package com.welredor.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import net.sydalor.android.framework.IfSpecificPresentCommand;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class StateSyncManagerModule_ProvideEngineScheduler$core_productionNormalReleaseFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideEngineScheduler$core_productionNormalRelease();
  }

  /**
   * Instead of building a factory, returns the one held in the static field
   * IfSpecificPresentCommand.engineSchedulerFactory, so every call yields the same reference.
   */
  public static StateSyncManagerModule_ProvideEngineScheduler$core_productionNormalReleaseFactory create(
      ) {
    return IfSpecificPresentCommand.engineSchedulerFactory;
  }

  /**
   * Static so callers can get the Scheduler without a factory instance; a null from the module
   * throws.
   */
  public static Scheduler provideEngineScheduler$core_productionNormalRelease() {
    return Preconditions.checkNotNullFromProvides(StateSyncManagerModule.INSTANCE.provideEngineScheduler$core_productionNormalRelease());
  }
}
