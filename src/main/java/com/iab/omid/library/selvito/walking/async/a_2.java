/*
 * Abstract base for background tasks that carry session ids, a JSON object and a creation time,
 * which subclasses publish or compare.
 */
package com.iab.omid.library.selvito.walking.async;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class a_2 extends b_2 {
    protected final HashSet<String> c;

    protected final JSONObject d;

    protected final long e;

    public a_2(b_3 jsonCallback, HashSet<String> sessionIds, JSONObject json, long creationTime) {
        super(jsonCallback);
        // Copies the given ids, so later changes to the caller's set do not affect this task.
        this.c = new HashSet<String>(sessionIds);
        this.d = json;
        this.e = creationTime;
    }
}
