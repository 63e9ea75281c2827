/*
 * Holds one shared AppMessagesImpl, created once when this class is initialized.
 */
package com.velsarix.android;

public abstract class ActivityInstanceHolder {

    public static final AppMessagesImpl instance = new AppMessagesImpl();
}
