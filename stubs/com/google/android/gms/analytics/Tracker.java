// Stand-in for legacy Google Analytics (play-services-analytics), which is not served:
// only the members the app calls; hits are kept in memory on the tracker, nothing is sent.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Tracker {
    private final Map<String, String> fields = new HashMap<>();
    private final List<Map<String, String>> sent = new ArrayList<>();

    Tracker(String trackingId) {
        fields.put("&tid", trackingId);
        fields.put("&cid", UUID.randomUUID().toString());
    }
    public String get(String key) { return fields.get(key); }
    public void set(String key, String value) { fields.put(key, value); }
    public void setScreenName(String screenName) { fields.put("&cd", screenName); }
    public void setSessionTimeout(long seconds) { fields.put("&sessionTimeout", String.valueOf(seconds)); }
    public void enableAdvertisingIdCollection(boolean enabled) { fields.put("&ate", enabled ? "1" : "0"); }
    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(fields);
        hit.putAll(params);
        sent.add(hit);
    }
    /** The hits given to send, in order. */
    public List<Map<String, String>> getSentHits() { return sent; }
}
