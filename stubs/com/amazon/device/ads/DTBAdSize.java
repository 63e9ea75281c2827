// Stand-in for the Amazon Publisher Services DTB SDK (com.amazon.device.ads), which is not served:
// only the members the app calls; every bid request fails with "no fill".
package com.amazon.device.ads;

import org.json.JSONObject;

public class DTBAdSize {
    private final int width;
    private final int height;
    private final String slotUUID;
    private JSONObject pubSettings;
    public DTBAdSize(int width, int height, String slotUUID) { this.width = width; this.height = height; this.slotUUID = slotUUID; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public String getSlotUUID() { return slotUUID; }
    public void setPubSettings(JSONObject settings) { this.pubSettings = settings; }
    public JSONObject getPubSettings() { return pubSettings; }
    /** A video slot size. */
    public static class DTBVideo extends DTBAdSize {
        public DTBVideo(int width, int height, String slotUUID) { super(width, height, slotUUID); }
    }
}
