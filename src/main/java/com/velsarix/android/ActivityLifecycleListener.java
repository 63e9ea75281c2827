/*
 * Callback contract that is told when an activity starts and when it stops.
 */
package com.velsarix.android;

import android.app.Activity;

public interface ActivityLifecycleListener {
    public void onActivityStarted(Activity activity);
    public void onActivityStopped(Activity activity);
}
