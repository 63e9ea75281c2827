// Stand-in for the PubMatic OpenWrap SDK (and its GAM event handler), which is not served:
// only the members the app calls; every auction and ad request answers "no ads available".
package com.pubmatic.openwrap;

/** A video bid request: publisher, profile, ad unit and player size. */
public class POWAdRequest {
    public static class POWAdSize {
        private final int width;
        private final int height;
        public POWAdSize(int width, int height) { this.width = width; this.height = height; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
    }
    private final String publisherId;
    private final int profileId;
    private final String adUnitId;
    private final POWAdSize adSize;
    private boolean debugEnable;
    private boolean testEnable;
    private String userAgent;
    public POWAdRequest(String publisherId, int profileId, String adUnitId, POWAdSize adSize) {
        this.publisherId = publisherId; this.profileId = profileId; this.adUnitId = adUnitId; this.adSize = adSize;
    }
    public void setDebugEnable(boolean enable) { this.debugEnable = enable; }
    public void setTestEnable(boolean enable) { this.testEnable = enable; }
    public void setUserAgent(String userAgent) { this.userAgent = userAgent; }
    public String getPublisherId() { return publisherId; }
    public int getProfileId() { return profileId; }
    public String getAdUnitId() { return adUnitId; }
    public POWAdSize getAdSize() { return adSize; }
}
