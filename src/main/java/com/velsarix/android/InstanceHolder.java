/*
 * Holds one shared PushNotificationsImpl, created once when this class is initialized.
 */
package com.velsarix.android;

public abstract class InstanceHolder {

    public static final PushNotificationsImpl instance = new PushNotificationsImpl();
}
