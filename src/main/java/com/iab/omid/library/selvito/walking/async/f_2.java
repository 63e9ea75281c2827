/*
 * Task that publishes JSON only when it differs from the stored JSON. If it differs, it stores the
 * new object in the background and then sends it to the state publisher of each matching session.
 */
package com.iab.omid.library.selvito.walking.async;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

public class f_2 extends com.iab.omid.library.selvito.walking.async.a_2 {

    public f_2(b_3 jsonCallback, HashSet<String> sessionIds, JSONObject json, long creationTime) {
        super(jsonCallback, sessionIds, json, creationTime);
    }

    @Override
    public String doInBackground(Object... objects) {
        // Returning null here makes the completion step skip publishing.
        if (com.iab.omid.library.selvito.utils.c_2.h(d, b.a())) {
            return null; // no difference
        }

        // store the latest json object
        b.a(d);
        return d.toString();
    }

    @Override
    public void onPostExecute(String s) {
        // Null or empty results mean an unchanged JSON. Publishing is skipped, but the listener is
        // still notified so the queue advances.
        if (!TextUtils.isEmpty(s)) {
            b(s);
        }
        super.onPostExecute(s);
    }

    private void b(String s) {
        com.iab.omid.library.selvito.internal.c_2 treeWalker = com.iab.omid.library.selvito.internal.c_2.c();
        if (treeWalker != null) {
            for (com.iab.omid.library.selvito.adsession.a_2 session : treeWalker.b()) {
                if (c.contains(session.getAdSessionId())) {
                    session.getAdSessionStatePublisher().b(s, e);
                }
            }
        }
    }
}
