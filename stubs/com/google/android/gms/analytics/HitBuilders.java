// Stand-in for legacy Google Analytics (play-services-analytics), which is not served:
// only the members the app calls; hits are kept in memory on the tracker, nothing is sent.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    public static class HitBuilder<T extends HitBuilder<T>> {
        protected final Map<String, String> map = new HashMap<>();
        @SuppressWarnings("unchecked")
        public T setCustomDimension(int index, String dimension) { map.put("&cd" + index, dimension); return (T) this; }
        /**
         * This stub keeps the whole string as the hit's &dl field, unlike the Google Analytics
         * SDK, which parses the utm campaign parameters out of the URL into campaign fields.
         */
        @SuppressWarnings("unchecked")
        public T setCampaignParamsFromUrl(String utmParams) { if (utmParams != null) map.put("&dl", utmParams); return (T) this; }
        public Map<String, String> build() { return new HashMap<>(map); }
    }
    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() { map.put("&t", "screenview"); }
    }
    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() { map.put("&t", "event"); }
        public EventBuilder setCategory(String category) { map.put("&ec", category); return this; }
        public EventBuilder setAction(String action) { map.put("&ea", action); return this; }
        public EventBuilder setLabel(String label) { map.put("&el", label); return this; }
        public EventBuilder setValue(long value) { map.put("&ev", String.valueOf(value)); return this; }
    }
    public static class TimingBuilder extends HitBuilder<TimingBuilder> {
        public TimingBuilder() { map.put("&t", "timing"); }
        public TimingBuilder setCategory(String category) { map.put("&utc", category); return this; }
        public TimingBuilder setValue(long value) { map.put("&utt", String.valueOf(value)); return this; }
        public TimingBuilder setVariable(String variable) { map.put("&utv", variable); return this; }
    }
}
