/*
 * Singleton holding every known session and the subset that is active. It starts
 * MeasurementManager when the active list goes from empty to non-empty and stops it when the list
 * becomes empty again. Both getters return read-only views backed by the live lists, so they
 * reflect later changes.
 */
package com.iab.omid.library.nativo.internal;

import com.iab.omid.library.nativo.adsession.a_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class SessionRegistry {

    public static final SessionRegistry INSTANCE = new SessionRegistry();

    public final ArrayList<a_2> allSessions = new ArrayList<>();
    public final ArrayList<a_2> activeSessions = new ArrayList<>();

    public static SessionRegistry getInstance() {
        return INSTANCE;
    }

    public Collection<a_2> getActiveSessions() {
        return Collections.unmodifiableCollection(activeSessions);
    }

    public Collection<a_2> getAllSessions() {
        return Collections.unmodifiableCollection(allSessions);
    }

    public void addSession(a_2 session) {
        allSessions.add(session);
    }

    public void removeSession(a_2 session) {
        boolean wasActiveSessions = hasActiveSessions();
        allSessions.remove(session);
        // The session is removed from both lists; measurement stops only if this removal emptied
        // an active list that had entries.
        activeSessions.remove(session);

        if(wasActiveSessions && !hasActiveSessions()) {
            MeasurementManager.getInstance().stop();
        }
    }

    public void activateSession(a_2 session) {
        boolean hasActiveSessions = hasActiveSessions();
        // The flag is read before adding, so only the first activation into an empty list starts
        // measurement. ArrayList accepts duplicates, and remove drops one occurrence, so a session
        // activated twice keeps the list non-empty after one removeSession.
        activeSessions.add(session);

        if(!hasActiveSessions) {
            MeasurementManager.getInstance().start();
        }
    }

    public boolean hasActiveSessions() {
        return activeSessions.size() > 0;
    }
}
