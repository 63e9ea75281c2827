// Stand-in for the Google Mobile Ads (GAM) public API of play-services-ads-api, which is not served:
// only the members the app calls; ad requests answer "no fill".
package com.google.android.gms.ads;

/** The activity GAM shows full-screen ads in; the app only checks for it. */
public class AdActivity extends android.app.Activity {
}
