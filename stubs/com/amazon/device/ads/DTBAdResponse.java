// Stand-in for the Amazon Publisher Services DTB SDK (com.amazon.device.ads), which is not served:
// only the members the app calls; every bid request fails with "no fill".
package com.amazon.device.ads;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A bid answer (never produced by this stand-in, whose requests fail). */
public class DTBAdResponse {
    public String getBidId() { return ""; }
    public String getHost() { return ""; }
    public String getDefaultPricePoints() { return ""; }
    public Map<String, List<String>> getDefaultDisplayAdsRequestCustomParams() { return Collections.emptyMap(); }
    public Map<String, String> getDefaultVideoAdsRequestCustomParams() { return Collections.emptyMap(); }
}
