/*
 * Gathers the device advertising identifier and a location for ad requests. The constructor reads
 * the Google Play Services ID through getAdvertisingIdInfoFromService and falls back to the Fire
 * OS adapter. It then records in DtbSharedPreferences whether the ID is new or changed, together
 * with the ID itself and the opt-out flag. The static location methods chain:
 * reduceLocationPrecision asks getBestLocation, which queries the GPS and network providers
 * through getLocationFromProvider and picks one fix, and the chosen fix is then rounded to fewer
 * decimal places. The class also acts as an expanded-ad listener whose callbacks take no action.
 */
package net.sydalor.android.advertising;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.amazon.aps.ads.privacy.ApsPrivacyManager;
import com.amazon.aps.shared.APSAnalytics;
import com.amazon.aps.shared.analytics.APSEventSeverity;
import com.amazon.aps.shared.analytics.APSEventType;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdExpandedListener;
import com.amazon.device.ads.DTBAdMRAIDExpandedController;
import com.amazon.device.ads.DTBAdView;
import com.amazon.device.ads.DtbCommonUtils;
import com.amazon.device.ads.DtbFireOSServiceAdapter;
import com.amazon.device.ads.DtbLog;
import com.amazon.device.ads.DtbSharedPreferences;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;

public final class AdvertisingHelper implements DTBAdExpandedListener {

    // Approximate accuracy in metres of a coordinate rounded to 0..6 decimal places
    public static final float[] accuracyLevels = {111000.0F, 11100.0F, 1110.0F, 111.0F, 11.1F, 1.11F, 0.111F};

    public AdvertisingHelper() {
        // The app context must already be registered with AdRegistration; without it, construction
        // fails with IllegalArgumentException.
        if (AdRegistration.getContext() == null) {
            DtbLog.debugError("unable to initialize advertising info without setting app context");
            throw new IllegalArgumentException(
                "unable to initialize advertising info without setting app context");
        } else if (!ApsPrivacyManager.INSTANCE.isSystemResourceAccessAllowed()) {
            // When the privacy manager forbids system resource access, no ID is read and nothing
            // is stored or flagged.
            return;
        }
        DtbLog.debug("Initializing advertising info using Google Play Service");
        AdvertisingIdInfo advertisingIdInfo = new AdvertisingIdInfo();
        // initialize Google Ad ID
        advertisingIdInfo = getAdvertisingIdInfoFromService();

        // Fallback to Amazon ADID
        if (advertisingIdInfo.getAdvertisingId() == null
                || advertisingIdInfo.getAdvertisingId().isEmpty()) {
            // A null or empty Google ID makes the Fire OS adapter the second source.
            advertisingIdInfo =
                    DtbFireOSServiceAdapter.newAdapter().getAdvertisingIdentifierInfo();

            // Clear old ad ID and opt out flag
            if (advertisingIdInfo.getAdvertisingId() == null
                    || advertisingIdInfo.getAdvertisingId().isEmpty()) {
                DtbLog.error("y",
                        "The Google Play Services Advertising Identifier feature is not available. Please include the google dependency / check the proguard rule");
                APSAnalytics.logEvent(APSEventSeverity.FATAL, APSEventType.LOG,
                        "The Google Play Services Advertising Identifier feature is not available");
                // Both sources failed, so an empty info leaves the ID and the limit flag null, and
                // the checks below skip saving either one.
                advertisingIdInfo = new AdvertisingIdInfo();
            }
        }
        // oldAdvertisingId holds the ID obtained above, while storedIdfa is the one saved by an
        // earlier run; comparing the two detects a new or changed ID.
        final String oldAdvertisingId = advertisingIdInfo.getAdvertisingId();
        final String storedIdfa = DtbSharedPreferences.getInstance().getIdfa();
        // If current adId is new and different from what we've stored, indicate so
        if (advertisingIdInfo.getAdvertisingId() != null
                && !DtbCommonUtils.isNullOrEmpty(oldAdvertisingId)) {
            // If no ID is stored yet, the ID is flagged as new; if a stored ID differs, it is
            // flagged as changed; if it is the same ID, neither flag is set.
            if (DtbCommonUtils.isNullOrEmpty(storedIdfa)) {
                DtbSharedPreferences.getInstance().saveIsAdIdNew(true);
                DtbLog.debug(
                        "Advertising identifier is new. Idfa=" + oldAdvertisingId);
            } else if (!DtbCommonUtils.isNullOrEmpty(storedIdfa)
                    && !storedIdfa.equals(oldAdvertisingId)) {
                DtbSharedPreferences.getInstance().saveIsAdIdChanged(true);
                DtbLog.debug(
                        "Advertising identifier has changed. CurrentIdfa="
                                + oldAdvertisingId + " storedIdfa=" + storedIdfa);
            }
        }

        // If there was a previous Ad ID but is not currently present, indicate new
        if (advertisingIdInfo.getAdvertisingId() == null
                && !DtbCommonUtils.isNullOrEmpty(storedIdfa)) {
            // An ID was stored before but none was found now, which is also reported as new; the
            // stored ID stays in place because the save below is skipped.
            DtbSharedPreferences.getInstance().saveIsAdIdNew(true);
        }
        // Save adId to SharedPreferences
        if (!DtbCommonUtils.isNullOrEmpty(oldAdvertisingId)) {
            DtbSharedPreferences.getInstance().saveIdfa(oldAdvertisingId);
        }
        // Save opt out flag
        if (advertisingIdInfo.limitAdTracking != null) {
            // limitAdTracking stays null when no source reported it, so a previously saved opt-out
            // value is left untouched.
            DtbSharedPreferences.getInstance()
                    .saveOptOut(advertisingIdInfo.limitAdTracking);
        }
        DtbLog.info("y", "Advertising identifier intialization process complete");
        DtbLog.debug(
                "Google AdId intialized using Google Play Service. AdvertisingIdentifier="
                        + oldAdvertisingId + " isLimitAdTrackingEnabled="
                        + advertisingIdInfo.limitAdTracking);
    }

    /**
     * Returns the Google ID and its limit-ad-tracking flag, or an empty AdvertisingIdInfo on any
     * failure. Each caught exception is logged as a fatal analytics event rather than rethrown, so
     * the constructor always receives a non-null result.
     */
    private static AdvertisingIdInfo getAdvertisingIdInfoFromService() {
        AdvertisingIdClient.Info googleAdIdInfo;
        try {
            // AdvertisingIdClient must not be called on the main thread; doing so lands in the
            // IllegalStateException branch.
            googleAdIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(AdRegistration.getContext());
        } catch (IllegalStateException e) {
            APSAnalytics.logEvent(APSEventSeverity.FATAL, APSEventType.EXCEPTION,
                    "Retrieving the Google Play Services  caused Illegal State Exception ( be sure the call was made from a non-background thread).",
                    e);
            googleAdIdInfo = null;
        } catch (IOException e) {
            APSAnalytics.logEvent(APSEventSeverity.FATAL, APSEventType.EXCEPTION,
                    "Retrieving the Google Play Services Advertising Identifier caused an IOException.", e);
            googleAdIdInfo = null;
        } catch (GooglePlayServicesNotAvailableException e) {
            APSAnalytics.logEvent(APSEventSeverity.FATAL, APSEventType.EXCEPTION,
                    "Retrieving the Google Play Services Advertising Identifier caused a GooglePlayServicesNotAvailableException.",
                    e);
            // Returns at once with the same empty result the null check below would give.
            return new AdvertisingIdInfo();
        } catch (GooglePlayServicesRepairableException e) {
            APSAnalytics.logEvent(APSEventSeverity.FATAL, APSEventType.EXCEPTION,
                    "Retrieving the Google Play Services Advertising Identifier caused a GooglePlayServicesRepairableException.",
                    e);
            googleAdIdInfo = null;
        } catch (IllegalArgumentException e) {
            APSAnalytics.logEvent(APSEventSeverity.FATAL, APSEventType.EXCEPTION,
                    "Illegal Argument passed to getAdvertisingIdInfo", e);
            googleAdIdInfo = null;
        } catch (Exception e) {
            APSAnalytics.logEvent(APSEventSeverity.FATAL, APSEventType.EXCEPTION,
                    "Exception Occurred while retrieve Google Play Services Advertising Identifier", e);
            googleAdIdInfo = null;
        }
        if (googleAdIdInfo == null) {
            DtbLog.debug("The Google Play Services Advertising Identifier could not be retrieved.");
            return new AdvertisingIdInfo();
        }
        DtbLog.debug("The Google Play Services Advertising Identifier was successfully retrieved.");
        String id = googleAdIdInfo.getId();
        boolean limitAdTrackingEnabled = googleAdIdInfo.isLimitAdTrackingEnabled();
        DtbLog.debug(" Retrieved google ad id " + googleAdIdInfo.getId() + " and tracking enabled : "
                + googleAdIdInfo.isLimitAdTrackingEnabled());
        AdvertisingIdInfo advertisingIdInfo = new AdvertisingIdInfo();
        advertisingIdInfo.advertisingId = id;
        advertisingIdInfo.limitAdTracking = limitAdTrackingEnabled;
        return advertisingIdInfo;
    }

    /**
     * Returns the provider's last known fix, or null when the location service is absent, the app
     * lacks permission, the provider name is unknown, or the provider has no cached fix.
     */
    public static Location getLocationFromProvider(Context context, String provider) {

        LocationManager locationManager =
                    (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if (locationManager != null) {
            try {
                return locationManager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                DtbLog.warn("y",
                        "Failed to retrieve location: No permissions to access "
                                + provider);
            } catch (IllegalArgumentException e) {
                DtbLog.warn("y",
                        "Failed to retrieve location: " + provider + "not found");
            }
        }
        return null;
    }

    public static Location getBestLocation() {
        Context context = AdRegistration.getContext();
        Location GPSLocation = getLocationFromProvider(context, LocationManager.GPS_PROVIDER);
        Location networkLocation =
                    getLocationFromProvider(context, LocationManager.NETWORK_PROVIDER);

        if (GPSLocation != null
                    && networkLocation != null) { // GPS and network location both available
            // distanceTo gives metres, so dividing by 1000 compares in kilometres; fixes up to 3
            // km apart count as the same place.
            float distance = GPSLocation.distanceTo(networkLocation) / 1000;
            boolean sameLocation = distance <= 3;

            if (sameLocation) {
                float GPSAccuracy =
                            GPSLocation.hasAccuracy() ? GPSLocation.getAccuracy() : Float.MAX_VALUE;
                float NetworkAccuracy =
                            networkLocation.hasAccuracy() ? networkLocation.getAccuracy()
                                        : Float.MAX_VALUE;
                // A smaller accuracy value means a tighter radius. A fix without accuracy counts
                // as Float.MAX_VALUE, and a tie goes to network. Example: GPS at 8 m and network
                // at 40 m, 2.5 km apart, returns GPS.
                if (GPSAccuracy < NetworkAccuracy) {
                    DtbLog.debug("y", "Setting location using GPS determined by accuracy");
                    return GPSLocation;
                } else {
                    DtbLog.debug("y",
                                "Setting location using network determined by accuracy");
                    return networkLocation;
                }
            } else {
                // For fixes far apart, the more recent timestamp wins, with ties going to network.
                if (GPSLocation.getTime() > networkLocation.getTime()) {
                    DtbLog.debug("y", "Setting location using GPS determined by time");
                    return GPSLocation;
                } else {
                    DtbLog.debug("y",
                                "Setting location using network determined by time");
                    return networkLocation;
                }
            }
        } else if (GPSLocation != null) { // only GPS location available
            DtbLog.debug("y", "Setting location using gps, network not available");
            return GPSLocation;
        } else if (networkLocation != null) { // only network location available
            DtbLog.debug("y", "Setting location using network, gps not available");
            return networkLocation;
        }
        // Neither provider gave a fix.
        return null;
    }

    /**
     * Fetches the best location and coarsens it so its accuracy is at least the requested radius
     * in metres. A fix already that coarse is returned unchanged. Otherwise the loop scans from 6
     * decimal places down and takes the most decimals whose level covers the precision lost. It
     * rounds both coordinates half-up to that scale and sets the accuracy to that level.
     */
    public static Location reduceLocationPrecision(float accuracy) {
        Location location = getBestLocation();
        if (location != null) {
            if (accuracy <= location.getAccuracy()) {
                return location;
            }
            // Example: requested 500 and fix accuracy 20 give precisionLost 480. Levels 0.111
            // through 111 are too small, and 1110 at i=2 fits, so latitude 51.507351 becomes 51.51
            // and accuracy becomes 1110.
            float precisionLost = accuracy - location.getAccuracy();
            for (int i = 6; i >= 0; i--) {
                if (precisionLost <= accuracyLevels[i]) {
                    BigDecimal lat = BigDecimal.valueOf(location.getLatitude());
                    BigDecimal lon = BigDecimal.valueOf(location.getLongitude());
                    lat = lat.setScale(i, RoundingMode.HALF_UP);
                    lon = lon.setScale(i, RoundingMode.HALF_UP);
                    location.setLatitude(lat.doubleValue());
                    location.setLongitude(lon.doubleValue());
                    location.setAccuracy(accuracyLevels[i]);
                    return location;
                }
            }
        }
        // Reached when there is no location, or when precisionLost exceeds 111000 so that no level
        // matches.
        return null;
    }

    /**
     * Takes no action when an ad view loads.
     */
    @Override
    public void onAdLoaded(DTBAdView dtbAdView) {

    }

    /**
     * Takes no action when an expanded controller is created.
     */
    @Override
    public void onCreateExpandedController(
                DTBAdMRAIDExpandedController dtbAdMRAIDExpandedController) {

    }

    /**
     * Builds a helper without the context check or any ID lookup; the int argument is not read.
     */
    public AdvertisingHelper(int i) {
    }
}
