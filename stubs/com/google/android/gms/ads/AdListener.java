// Stand-in for the Google Mobile Ads (GAM) public API of play-services-ads-api, which is not served:
// only the members the app calls; ad requests answer "no fill".
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {}
    public void onAdClosed() {}
    public void onAdFailedToLoad(LoadAdError error) {}
    public void onAdImpression() {}
    public void onAdLoaded() {}
    public void onAdOpened() {}
}
