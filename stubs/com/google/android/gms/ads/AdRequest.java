// Stand-in for the Google Mobile Ads (GAM) public API of play-services-ads-api, which is not served:
// only the members the app calls; ad requests answer "no fill".
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;
}
