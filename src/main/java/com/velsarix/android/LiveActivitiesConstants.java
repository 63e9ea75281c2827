/*
 * Exposes a shared LiveActivitiesImpl.Companion instance and a log tag taken from that class's
 * simple name.
 */
package com.velsarix.android;

public abstract class LiveActivitiesConstants {

    public static final LiveActivitiesImpl.Companion instance = new LiveActivitiesImpl.Companion();
    public static final String TAG = LiveActivitiesImpl.Companion.class.getSimpleName();
}
