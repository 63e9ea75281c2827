/*
 * Passes every Activity lifecycle callback on as a command object to executor.a instead of doing
 * any work inline. Creation and save-state use AfNetworkCommand. The five visibility callbacks use
 * PreRollCallback with an int code from 0 to 4. Only the save-state callback reads a reply: a zzco
 * receiver goes to its command, and a non-null Bundle from it is merged into outState.
 */
package net.sydalor.android.measurement2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzco;
import com.google.android.gms.internal.measurement.zzfb;

public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    public final zzfb executor;

    public ActivityLifecycleListener(zzfb executor) {
        this.executor = executor;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        zzfb executor = this.executor;
        executor.a(new AfNetworkCommand(this, savedInstanceState, activity));
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        zzfb executor = this.executor;
        // The codes are 0 started, 1 resumed, 2 paused, 3 stopped and 4 destroyed, and
        // PreRollCallback gets the code with the activity.
        int callbackType = 4;
        executor.a(new PreRollCallback(this, activity, callbackType));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        zzfb executor = this.executor;
        int callbackType = 2;
        executor.a(new PreRollCallback(this, activity, callbackType));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        zzfb executor = this.executor;
        int callbackType = 1;
        executor.a(new PreRollCallback(this, activity, callbackType));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // The receiver is handed to the command so that a Bundle can come back to this method.
        zzco bundleReceiver = new zzco();
        zzfb executor = this.executor;
        executor.a(new AfNetworkCommand(this, activity, bundleReceiver));
        Bundle savedState = bundleReceiver.zze(50L);
        // A null result leaves outState exactly as the framework passed it.
        if(savedState == null) {
            return;
        }

        outState.putAll(savedState);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        zzfb executor = this.executor;
        int callbackType = 0;
        executor.a(new PreRollCallback(this, activity, callbackType));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        zzfb executor = this.executor;
        int callbackType = 3;
        executor.a(new PreRollCallback(this, activity, callbackType));
    }
}
