package net.sydalor.android.framework;

import com.welredor.android.di.StateSyncManagerModule_ProvideEngineScheduler$core_productionNormalReleaseFactory;

/**
 * Holds the one StateSyncManagerModule_ProvideEngineScheduler$core_productionNormalReleaseFactory the factory's create() hands out (the factory keeps no state).
 */
public abstract class IfSpecificPresentCommand {
    public static final StateSyncManagerModule_ProvideEngineScheduler$core_productionNormalReleaseFactory engineSchedulerFactory = new StateSyncManagerModule_ProvideEngineScheduler$core_productionNormalReleaseFactory();
}
