/*
 * Singleton foreground monitor that links ActivityLifecycleMonitor to the session registry. It
 * forwards each foreground change to every registered session. It also counts the app as in the
 * foreground while the view of any active session has window focus.
 */
package com.iab.omid.library.nativo.internal;

import android.view.View;

import com.iab.omid.library.nativo.adsession.a_2;

public class FocusedAppState extends ActivityLifecycleMonitor {

    public static final FocusedAppState INSTANCE;

    static {
        INSTANCE = new FocusedAppState();
    }

    public static FocusedAppState getInstance() {
        return INSTANCE;
    }

    @Override
    public void notifyForegroundChanged(boolean inForeground) {
        for (a_2 session : SessionRegistry.getInstance().getAllSessions()) {
            session.d().a(inForeground);
        }
    }

    @Override
    public boolean hasFocusedView() {
        for (a_2 session : SessionRegistry.getInstance().getActiveSessions()) {
            View view = session.e();
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }

        return false;
    }
}
