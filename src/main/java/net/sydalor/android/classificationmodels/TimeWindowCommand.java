package net.sydalor.android.classificationmodels;

import com.welredor.android.classificationmodels.NoOpClmProvider_Factory;

/**
 * Holds the one NoOpClmProvider_Factory the factory's create() hands out (the factory keeps no state).
 */
public abstract class TimeWindowCommand {
    public static final NoOpClmProvider_Factory INSTANCE = new NoOpClmProvider_Factory();
}
