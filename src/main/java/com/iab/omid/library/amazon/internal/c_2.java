package com.iab.omid.library.amazon.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Tracks the ad sessions in the system and which of them are started
 */
public class c_2 {

    public static final c_2 c = new c_2();
    public final ArrayList<com.iab.omid.library.amazon.adsession.a_2> a = new ArrayList<>();
    public final ArrayList<com.iab.omid.library.amazon.adsession.a_2> b = new ArrayList<>();

    public static c_2 c() {
        return c;
    }

    /**
     * Returns the sessions that are started
     *
     * @return <code>Collection</code>
     */
    public Collection<com.iab.omid.library.amazon.adsession.a_2> a() {
        return Collections.unmodifiableCollection(b);
    }

    /**
     * Returns a completed set of sessions (started or not)
     *
     * @return <code>Collection</code>
     */
    public Collection<com.iab.omid.library.amazon.adsession.a_2> b() {
        return Collections.unmodifiableCollection(a);
    }

    /**
     * Adds an ad session to the internal list
     */
    public void a(com.iab.omid.library.amazon.adsession.a_2 adSession) {
        a.add(adSession);
    }

    /**
     * Removes an ad session from the internal lists
     */
    public void b(com.iab.omid.library.amazon.adsession.a_2 adSession) {
        // The state before removal is recorded so the stop happens only on the transition from
        // some started sessions to none.
        boolean wereSessionsActive = d();
        a.remove(adSession);
        b.remove(adSession);


        if (wereSessionsActive && !d()) {
            // Removing the last started session stops the shared tracking.
            i.c().e();
        }
    }

    /**
     * Adds an ad session to the internal list of sessions that are started.
     */
    public void c(com.iab.omid.library.amazon.adsession.a_2 adSession) {
        // Tracking is started only when the first session becomes started.
        boolean hadActiveSessions = d();
        // Nothing prevents adding the same session twice; remove takes out one occurrence per
        // call.
        b.add(adSession);

        if (!hadActiveSessions) {
            i.c().d();
        }

    }

    public boolean d() {
        return (b.size() > 0);
    }
}
