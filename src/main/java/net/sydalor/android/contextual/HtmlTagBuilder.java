package net.sydalor.android.contextual;

import com.welredor.android.event.api.model.ContextualInformationRequestMapper_Factory;

/**
 * Holds the one ContextualInformationRequestMapper_Factory the factory's create() hands out (the factory keeps no state).
 */
public abstract class HtmlTagBuilder {
    public static final ContextualInformationRequestMapper_Factory INSTANCE = new ContextualInformationRequestMapper_Factory();
}
