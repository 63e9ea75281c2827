/*
 * Singleton that records when the app last came to the foreground and pushes that time to active
 * sessions. The static block gives it its own ActivityLifecycleMonitor and an f_2 instance in
 * clock. init registers the monitor's callbacks, subscribes to it, starts it and takes the initial
 * foreground state. A change from background to foreground calls updateTimestamp, which keeps only
 * a newer time and, once initialized, sends a copy to each active session.
 */
package com.iab.omid.library.nativo.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import com.iab.omid.library.nativo.adsession.a_2;
import com.iab.omid.library.nativo.utils.f_2;

import java.util.Date;

public class SessionTracker implements ActivityLifecycleMonitor.StateListener {

    public static final SessionTracker instance;

    public boolean initialized;
    public boolean appInForeground;
    protected f_2 clock;
    public Date sessionStartTime;
    public ActivityLifecycleMonitor stateMonitor;

    static {
        SessionTracker app = new SessionTracker();
        ActivityLifecycleMonitor monitor = new ActivityLifecycleMonitor();
        app.clock = new f_2();
        app.stateMonitor = monitor;
        instance = app;
    }

    public static SessionTracker getInstance() {
        return instance;
    }

    public void init(@NonNull Context context) {
        ActivityLifecycleMonitor stateMonitor = this.stateMonitor;
        // Later calls are ignored, so callbacks are registered only once, and only when the
        // context is an Application.
        if (!this.initialized) {
            stateMonitor.registerCallbacks(context);
            stateMonitor.setListener(this);
            stateMonitor.start();
            this.appInForeground = stateMonitor.isInForeground();
            this.initialized = true;
        }
    }

    @Override
    public void onForegroundChanged(boolean inForeground) {
        if(!this.appInForeground && inForeground) {
            updateTimestamp();
        }
        this.appInForeground = inForeground;
    }

    public Date getLastUpdate() {
        Date date = this.sessionStartTime;
        // Returns a clone so callers cannot change the stored time.
        return date != null ? (Date)date.clone() : null;
    }

    public void updateTimestamp() {
        Date now = this.clock.a();
        // Only a later time replaces the stored one, so a reading equal to or earlier than the
        // stored time leaves both the timestamp and the sessions unchanged.
        if(sessionStartTime == null || now.after(sessionStartTime)) {
            this.sessionStartTime = now;

            if(this.initialized && now != null) {
                for (a_2 session : SessionRegistry.getInstance().getActiveSessions()) {
                    session.d().a(getLastUpdate());
                }
            }
        }
    }
}
