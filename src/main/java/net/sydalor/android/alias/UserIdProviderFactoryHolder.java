/*
 * Holds a single shared UserIdProviderImpl_Factory, created when this class initializes.
 */
package net.sydalor.android.alias;

import com.welredor.android.identify.UserIdProviderImpl_Factory;

public abstract class UserIdProviderFactoryHolder {
    public static final UserIdProviderImpl_Factory factory = new UserIdProviderImpl_Factory();
}
