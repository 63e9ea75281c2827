// Stand-in for the Google Mobile Ads (GAM) public API of play-services-ads-api, which is not served:
// only the members the app calls; ad requests answer "no fill".
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) { super(code, message, domain); }
}
