package net.sydalor.android.config;

import com.welredor.android.config.ConfigProviderImpl_Factory;

/**
 * Holds the one ConfigProviderImpl_Factory the factory's create() hands out (the factory keeps no state).
 */
public abstract class ConfigProviderImplHolder {
    public static final ConfigProviderImpl_Factory INSTANCE = new ConfigProviderImpl_Factory();
}
