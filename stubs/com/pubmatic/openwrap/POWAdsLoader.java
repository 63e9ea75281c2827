// Stand-in for the PubMatic OpenWrap SDK (and its GAM event handler), which is not served:
// only the members the app calls; every auction and ad request answers "no ads available".
package com.pubmatic.openwrap;

import android.content.Context;

/** Loads a video bid: every request is answered on the listener with "no ads available". */
public class POWAdsLoader implements POWAdLoading {
    private AdsLoaderListener listener;
    public POWAdsLoader(Context context) {}
    public void setAdsLoaderListener(AdsLoaderListener listener) { this.listener = listener; }
    public void loadAd(POWAdRequest request) {
        AdsLoaderListener l = listener;
        if (l != null) l.onAdFailed(1002, "No ads available");
    }
    public void invalidate() { listener = null; }
}
