package net.sydalor.android.holders;

import com.welredor.android.metrics.DefaultMetricUpdater_Factory;

/**
 * Holds the one DefaultMetricUpdater_Factory the factory's create() hands out (the factory keeps no state).
 */
public abstract class MetricUpdaterFactoryHolder {
    public static final DefaultMetricUpdater_Factory INSTANCE = new DefaultMetricUpdater_Factory();
}
