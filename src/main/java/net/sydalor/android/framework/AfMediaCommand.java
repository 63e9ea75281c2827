package net.sydalor.android.framework;

import com.welredor.android.di.StateSyncManagerModule_ProvideSegmentEventScheduler$core_productionNormalReleaseFactory;

/**
 * Holds the one StateSyncManagerModule_ProvideSegmentEventScheduler$core_productionNormalReleaseFactory the factory's create() hands out (the factory keeps no state).
 */
public abstract class AfMediaCommand {
    public static final StateSyncManagerModule_ProvideSegmentEventScheduler$core_productionNormalReleaseFactory segmentEventSchedulerFactory = new StateSyncManagerModule_ProvideSegmentEventScheduler$core_productionNormalReleaseFactory();
}
