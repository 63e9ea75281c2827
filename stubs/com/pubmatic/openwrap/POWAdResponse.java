// Stand-in for the PubMatic OpenWrap SDK (and its GAM event handler), which is not served:
// only the members the app calls; every auction and ad request answers "no ads available".
package com.pubmatic.openwrap;

import org.json.JSONArray;
import org.json.JSONObject;

/** A bid answer (never produced by this stand-in, whose requests find no ads). */
public class POWAdResponse {
    public JSONArray getTargeting() { return null; }
    public JSONObject getResponseJson() { return null; }
}
