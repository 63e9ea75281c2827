// Stand-in for the Google Mobile Ads (GAM) public API of play-services-ads-api, which is not served:
// only the members the app calls; ad requests answer "no fill".
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdManagerAdRequest extends AdRequest {
    private final Map<String, List<String>> customTargeting;

    private AdManagerAdRequest(Map<String, List<String>> customTargeting) { this.customTargeting = customTargeting; }

    /** The key-values the request carries. */
    public Map<String, List<String>> getCustomTargeting() { return Collections.unmodifiableMap(customTargeting); }

    public static final class Builder {
        private final Map<String, List<String>> targeting = new HashMap<>();

        public Builder addCustomTargeting(String key, String value) {
            List<String> v = new ArrayList<>(); v.add(value); targeting.put(key, v); return this;
        }
        public Builder addCustomTargeting(String key, List<String> values) {
            targeting.put(key, new ArrayList<>(values)); return this;
        }
        public AdManagerAdRequest build() { return new AdManagerAdRequest(new HashMap<>(targeting)); }
    }
}
