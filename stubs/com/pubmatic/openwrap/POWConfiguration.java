// Stand-in for the PubMatic OpenWrap SDK (and its GAM event handler), which is not served:
// only the members the app calls; every auction and ad request answers "no ads available".
package com.pubmatic.openwrap;

import com.pubmatic.openwrap.models.POWApplicationInfo;

/** OpenWrap's global settings: the privacy strings and app info later requests carry. */
public final class POWConfiguration {
    private static final POWConfiguration INSTANCE = new POWConfiguration();
    private String ccpaString;
    private String gppString;
    private POWApplicationInfo appInfo;
    private POWConfiguration() {}
    public static POWConfiguration getInstance() { return INSTANCE; }
    public void setCCPAString(String ccpa) { this.ccpaString = ccpa; }
    public String getCCPAString() { return ccpaString; }
    public void setGPPString(String gpp) { this.gppString = gpp; }
    public String getGPPString() { return gppString; }
    public void setAppInfo(POWApplicationInfo info) { this.appInfo = info; }
    public POWApplicationInfo getAppInfo() { return appInfo; }
}
