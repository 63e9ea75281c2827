// Stand-in for the PubMatic OpenWrap SDK (and its GAM event handler), which is not served:
// only the members the app calls; every auction and ad request answers "no ads available".
package com.pubmatic.sdk.common;

public class POBAdSize {
    private final int adWidth;
    private final int adHeight;
    public POBAdSize(int adWidth, int adHeight) { this.adWidth = adWidth; this.adHeight = adHeight; }
    public int getAdWidth() { return adWidth; }
    public int getAdHeight() { return adHeight; }
    @Override public String toString() { return adWidth + "x" + adHeight; }
}
