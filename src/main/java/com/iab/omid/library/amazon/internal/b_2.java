/*
 * Shared foreground tracker that sends each foreground change to every registered ad session. A
 * started session whose root view has window focus also counts as foreground.
 */
package com.iab.omid.library.amazon.internal;

import android.view.View;

/**
 * Publishes the app's foreground state to all ad sessions.
 */
public class b_2 extends d_2 {

    public static final b_2 e = new b_2();

    public static b_2 g() {
        return e;
    }

    @Override
    public void b(boolean isForeground) {
        // Uses the full session list, so sessions that are not started yet also learn the state.
        for (com.iab.omid.library.amazon.adsession.a_2 adSession : c_2.c().b()) {
            adSession.getAdSessionStatePublisher().a(isForeground);
        }
    }

    @Override
    public boolean d() {
        // The base tracker calls this when process importance is not foreground.
        for (com.iab.omid.library.amazon.adsession.a_2 adSession : c_2.c().a()) {
            View rootView = adSession.c();
            if (rootView != null && rootView.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }

}
