/*
 * Tracks whether the app is in the foreground from activity start and stop callbacks, and reports
 * changes to an optional StateListener and to the notifyForegroundChanged hook that subclasses
 * override. A started activity can only turn the state to foreground, while a stopped activity
 * makes it check the process importance and hasFocusedView again. Changes are recorded even before
 * start(), but they are reported only while started is true. start() takes an initial reading and
 * calls the hook; stop() clears started and drops the listener.
 */
package com.iab.omid.library.nativo.internal;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class ActivityLifecycleMonitor implements Application.ActivityLifecycleCallbacks {

    // Event listener
    public interface StateListener {
        /**
         *
         * @param inForeground is app in foreground from a device perspective.
         */
        void onForegroundChanged(boolean inForeground);
    }

    public StateListener listener;
    protected boolean inForeground;
    public boolean started;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        /* NOOP */
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        /* NOOP */
    }

    @Override
    public void onActivityPaused(Activity activity) {
        /* NOOP */
    }

    @Override
    public void onActivityResumed(Activity activity) {
        /* NOOP */
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        /* NOOP */
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Any started activity means foreground, so only the change from false to true matters;
        // later starts while already in the foreground do nothing.
        if (!this.inForeground) {
            inForeground = true;
            if (this.started) {
                notifyForegroundChanged(true);
                if (this.listener != null) {
                    this.listener.onForegroundChanged(true);
                }
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // One stopped activity does not mean the app left the foreground, so the state is computed
        // again: a foreground process or a focused view keeps it true.
        boolean inForeground = inForegroundApp() || hasFocusedView();
        if (inForeground != this.inForeground) {
            this.inForeground = inForeground;
            if (this.started) {
                notifyForegroundChanged(this.inForeground);
                if (this.listener != null) {
                    this.listener.onForegroundChanged(this.inForeground);
                }
            }
        }
    }

    public void registerCallbacks(@NonNull Context context) {
        if(context instanceof Application) {
            Application app = (Application) context;
            app.registerActivityLifecycleCallbacks(this);
        }
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    public void notifyForegroundChanged(boolean inForeground) {
        /* NOOP will be overridden to get notified */
    }

    public boolean isInForeground() {
        return this.inForeground;
    }

    private boolean inForegroundApp() {
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        android.app.ActivityManager.getMyMemoryState(appProcessInfo);

        // 100 is the platform's foreground importance level, so only a process running in the
        // foreground counts.
        return appProcessInfo.importance == 100;
    }

    /**
     * The base monitor has no views to check; FocusedAppState overrides this to look at the views
     * of active sessions.
     */
    public boolean hasFocusedView() {
        return false;
    }

    public void start() {
        this.started = true;
        this.inForeground = inForegroundApp() || hasFocusedView();
        // Only the hook receives the initial state here; the listener hears only about later
        // changes.
        notifyForegroundChanged(this.inForeground);
    }

    public void stop() {
        this.started = false;
        // Because the listener is cleared, a later start() needs setListener again before listener
        // callbacks resume.
        this.listener = null;
    }
}
