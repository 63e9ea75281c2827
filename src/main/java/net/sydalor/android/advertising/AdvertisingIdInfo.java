package net.sydalor.android.advertising;

import com.amazon.aps.ads.privacy.ApsPrivacyManager;

public final class AdvertisingIdInfo {

    public String advertisingId;
    public Boolean limitAdTracking;

    /**
     * @return The advertisingId, or null if it could not be retrieved or access to system
     * resources is not allowed.
     */
    public final String getAdvertisingId() {

        // Checked on every read, so an ID stored earlier is hidden if access is later disallowed.
        if(ApsPrivacyManager.INSTANCE.isSystemResourceAccessAllowed()) {
            return advertisingId;
        }
        return null;
    }

}
