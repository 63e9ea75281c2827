package net.sydalor.android.activations;

import com.welredor.android.activations.ActivationSegmentsMapper_Factory;

/**
 * Holds the one ActivationSegmentsMapper_Factory the factory's create() hands out (the factory keeps no state).
 */
public abstract class ContextHelper {
    public static final ActivationSegmentsMapper_Factory INSTANCE = new ActivationSegmentsMapper_Factory();
}
