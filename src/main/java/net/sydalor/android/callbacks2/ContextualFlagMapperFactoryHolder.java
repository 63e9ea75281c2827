package net.sydalor.android.callbacks2;

import com.welredor.android.event.ContextualFlagMapper_Factory;

/**
 * Holds the one ContextualFlagMapper_Factory the factory's create() hands out (the factory keeps no state).
 */
public abstract class ContextualFlagMapperFactoryHolder {
    public static final ContextualFlagMapper_Factory INSTANCE = new ContextualFlagMapper_Factory();
}
