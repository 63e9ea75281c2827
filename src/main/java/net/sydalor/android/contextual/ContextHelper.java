package net.sydalor.android.contextual;

import com.welredor.android.event.api.model.ContextualInformationMapper_Factory;

/**
 * Holds the one ContextualInformationMapper_Factory the factory's create() hands out (the factory keeps no state).
 */
public abstract class ContextHelper {
    public static final ContextualInformationMapper_Factory INSTANCE = new ContextualInformationMapper_Factory();
}
