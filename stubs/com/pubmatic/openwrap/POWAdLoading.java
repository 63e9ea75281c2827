// Stand-in for the PubMatic OpenWrap SDK (and its GAM event handler), which is not served:
// only the members the app calls; every auction and ad request answers "no ads available".
package com.pubmatic.openwrap;

/** The video bid loader's contract and its listener. */
public interface POWAdLoading {
    interface AdsLoaderListener {
        void onAdReceived(POWAdResponse response);
        void onAdFailed(int errorCode, String errorResponse);
    }
}
