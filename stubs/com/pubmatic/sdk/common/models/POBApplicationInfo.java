// Stand-in for the PubMatic OpenWrap SDK (and its GAM event handler), which is not served:
// only the members the app calls; every auction and ad request answers "no ads available".
package com.pubmatic.sdk.common.models;

import java.net.URL;

public class POBApplicationInfo {
    private URL storeURL;
    public URL getStoreURL() { return storeURL; }
    public void setStoreURL(URL storeURL) { this.storeURL = storeURL; }
}
