package com.iab.omid.library.amazon.internal;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * This class provides a simple implementation for monitoring the app's foreground state.
 */
public class d_2 implements Application.ActivityLifecycleCallbacks {
    /**
     * Last known foreground state of the app.
     */
    protected boolean b;
    /**
     * While false, state changes are still recorded but no listener or override is notified.
     */
    public boolean c;
    public a_2 d;

    /**
     * Register the lifecycle callbacks with the provided context
     */
    public void a(@NonNull Context appContext) {
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * Set the state listener
     */
    public void a(a_2 stateListener) {
        this.d = stateListener;
    }

    /**
     * This method can be overridden to detect state changes
     */
    public void b(boolean isAppForeground) {

    }

    /**
     * Gets the current state of the app tracker
     */
    public boolean c() {
        return b;
    }

    /**
     * Check if the window of the view tree has focus
     */
    public boolean d() {
        return false;
    }

    public void e() {
        c = true;
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);
        // The app counts as foreground if the process importance says so or if a tracked view has
        // window focus.
        b = (myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || d());
        // The override is notified with the initial state even if it did not change.
        b(b);
    }

    public void f() {
        c = false;
        // The listener is dropped as well, so a later e() will not reach it until it is set again.
        d = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Called when any activity is started
        if (!b) {
            // Any activity start means foreground; repeated starts while already foreground do
            // nothing.
            b = true;
            if (c) {
                b(true);
                if (d != null) {
                    d.a(true);
                }
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        boolean isAppInForeground;
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);
        // Stopping one activity does not mean background, so the process importance is checked
        // again.
        isAppInForeground = (myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || d());

        if (b != isAppInForeground) {
            b = isAppInForeground;
            if (c) {
                b(isAppInForeground);
                if (d != null) {
                    d.a(isAppInForeground);
                }
            }
        }
    }

    public interface a_2 {
        void a(boolean state);
    }

}
