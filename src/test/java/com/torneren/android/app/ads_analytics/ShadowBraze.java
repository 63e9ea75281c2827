package com.torneren.android.app.ads_analytics;

import com.braze.Braze;
import com.braze.models.outgoing.BrazeProperties;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Analytics service stand-in for tests: Braze keeps the custom events it is given instead of sending them. */
@Implements(Braze.class)
public class ShadowBraze {
    public static final List<String> events = new ArrayList<>();
    public static final List<BrazeProperties> properties = new ArrayList<>();

    @Implementation
    protected void logCustomEvent(String name, BrazeProperties props) {
        events.add(name);
        properties.add(props);
    }
}
