// Stand-in for the PubMatic OpenWrap SDK (and its GAM event handler), which is not served:
// only the members the app calls; every auction and ad request answers "no ads available".
package com.pubmatic.openwrap.models;

import android.content.Context;

public class POWApplicationInfo {
    private String storeURL;
    public POWApplicationInfo(Context context) {}
    public void setStoreURL(String storeURL) { this.storeURL = storeURL; }
    public String getStoreURL() { return storeURL; }
}
