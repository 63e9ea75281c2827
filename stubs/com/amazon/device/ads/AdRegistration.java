// Stand-in for the Amazon Publisher Services DTB SDK (com.amazon.device.ads), which is not served:
// only the members the app calls; every bid request fails with "no fill".
package com.amazon.device.ads;

import android.content.Context;

public final class AdRegistration {
    private static AdRegistration instance;
    private final String appKey;
    private static boolean useGeoLocation;
    private static String[] mraidVersions = new String[0];
    private static MRAIDPolicy mraidPolicy = MRAIDPolicy.DFP;

    private AdRegistration(String appKey) { this.appKey = appKey; }

    public static synchronized AdRegistration getInstance(String appKey, Context context) {
        if (instance == null || !instance.appKey.equals(appKey)) instance = new AdRegistration(appKey);
        return instance;
    }
    public String getAppKey() { return appKey; }
    public static void useGeoLocation(boolean use) { useGeoLocation = use; }
    public static void setMRAIDSupportedVersions(String[] versions) { mraidVersions = versions; }
    public static void setMRAIDPolicy(MRAIDPolicy policy) { mraidPolicy = policy; }
    public static MRAIDPolicy getMRAIDPolicy() { return mraidPolicy; }
}
