package net.sydalor.android.framework;

import com.welredor.android.di.MetricTrackerModule_ProvideRandomNumberFrom1To100Generator$core_productionNormalReleaseFactory;

/**
 * Holds the one MetricTrackerModule_ProvideRandomNumberFrom1To100Generator$core_productionNormalReleaseFactory the factory's create() hands out (the factory keeps no state).
 */
public abstract class AfLaunchCommand {
    public static final MetricTrackerModule_ProvideRandomNumberFrom1To100Generator$core_productionNormalReleaseFactory randomNumberGeneratorFactory = new MetricTrackerModule_ProvideRandomNumberFrom1To100Generator$core_productionNormalReleaseFactory();
}
