/*
 * Serializes its JSON in the background, then sends the string and creation time to the state
 * publisher of each live session whose id is in its set.
 */
package com.iab.omid.library.selvito.walking.async;

import java.util.HashSet;

import org.json.JSONObject;

public class e_2 extends com.iab.omid.library.selvito.walking.async.a_2 {

    public e_2(b_3 jsonCallback, HashSet<String> sessionIds, JSONObject json, long creationTime) {
        super(jsonCallback, sessionIds, json, creationTime);
    }

    @Override
    public String doInBackground(Object... objects) {
        return d.toString();
    }

    @Override
    public void onPostExecute(String s) {
        // Publishes before the base notification, so the queue starts the next task only after
        // delivery.
        b(s);
        super.onPostExecute(s);
    }

    private void b(String s) {
        com.iab.omid.library.selvito.internal.c_2 treeWalker = com.iab.omid.library.selvito.internal.c_2.c();
        // With no walker instance, nothing is published.
        if (treeWalker != null) {
            for (com.iab.omid.library.selvito.adsession.a_2 session : treeWalker.b()) {
                if (c.contains(session.getAdSessionId())) {
                    session.getAdSessionStatePublisher().a(s, e);
                }
            }
        }
    }
}
