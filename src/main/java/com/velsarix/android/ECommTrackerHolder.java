/*
 * Holds one shared ECommTrackerImpl, created once when this class is initialized.
 */
package com.velsarix.android;

public abstract class ECommTrackerHolder {

    public static final ECommTrackerImpl instance = new ECommTrackerImpl();
}
