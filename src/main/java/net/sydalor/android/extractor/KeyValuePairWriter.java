/*
 * Writes two groups of values into one map, using two MapWriter.writePairs calls in a fixed order.
 */
package net.sydalor.android.extractor;

import java.util.HashMap;

import net.sydalor.android.maps.MapWriter;

public final class KeyValuePairWriter {
    public static void writeEntries(int privacyTransparencyFlags, HashMap keyValuePairs, String apiKey, int sdkVersion, String userAgent, int clientId, String bundleId, int errorCount, String errorMessage) {
        // First group: privacy flags, API key, SDK version and user agent; the second call adds
        // client id, bundle id, error count and message.
        MapWriter.writePairs(privacyTransparencyFlags, keyValuePairs, apiKey, sdkVersion, userAgent);
        MapWriter.writePairs(clientId, keyValuePairs, bundleId, errorCount, errorMessage);
    }
}
