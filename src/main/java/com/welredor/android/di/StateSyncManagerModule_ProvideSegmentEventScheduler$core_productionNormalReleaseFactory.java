/*
 * Supplies a second Scheduler from StateSyncManagerModule; the provide method takes no inputs, so
 * the factory holds no fields.
 */
package com.welredor.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import net.sydalor.android.framework.AfMediaCommand;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class StateSyncManagerModule_ProvideSegmentEventScheduler$core_productionNormalReleaseFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideSegmentEventScheduler$core_productionNormalRelease();
  }

  /**
   * Returns the instance kept in the static field AfMediaCommand.segmentEventSchedulerFactory
   * rather than creating one.
   */
  public static StateSyncManagerModule_ProvideSegmentEventScheduler$core_productionNormalReleaseFactory create(
      ) {
    return AfMediaCommand.segmentEventSchedulerFactory;
  }

  /**
   * Throws if the module returns null.
   */
  public static Scheduler provideSegmentEventScheduler$core_productionNormalRelease() {
    return Preconditions.checkNotNullFromProvides(StateSyncManagerModule.INSTANCE.provideSegmentEventScheduler$core_productionNormalRelease());
  }
}
