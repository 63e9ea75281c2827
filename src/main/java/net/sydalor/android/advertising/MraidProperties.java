/*
 * Models an MRAID property as a name, a kind and a value. The state constructor names it state,
 * sets kind 0 and stores an MraidState, the name-only constructor sets kind 1, and the static
 * block builds the supports property whose value is a JSONObject of feature flags. Shared
 * instances for five states and for supports are created at class load.
 */
package net.sydalor.android.advertising;

import com.amazon.device.ads.SDKUtilities;

import org.json.JSONObject;

public final class MraidProperties {
    public static final MraidProperties loadingState = new MraidProperties(MraidState.LOADING);
    public static final MraidProperties defaultState = new MraidProperties(MraidState.DEFAULT);
    public static final MraidProperties hiddenState = new MraidProperties(MraidState.HIDDEN);
    public static final MraidProperties resizedState = new MraidProperties(MraidState.RESIZED);
    public static final MraidProperties expandedState = new MraidProperties(MraidState.EXPANDED);
    public static final MraidProperties supportsProperty;
    public final String name;
    public int kind;
    public Object value;

    public MraidProperties(String name) {
        this(name, (byte) 0);
        this.kind = 1;
    }

    public MraidProperties(MraidState stateValue) {
        this("state", (byte) 0);
        this.kind = 0;
        this.value = stateValue;
    }

    public MraidProperties(String name, byte b) {
        this.name = name;
    }

    static {
        MraidProperties mraidProperties = new MraidProperties("supports");
        JSONObject jsonObject = new JSONObject();

        // Attached before the puts, so supportsProperty receives the object even if a put throws;
        // tel comes from the device check, the rest are false.
        mraidProperties.value = jsonObject;

        try {
            jsonObject.put("tel", SDKUtilities.isTelSupported());
            jsonObject.put("sms", false);
            jsonObject.put("calendar", false);
            jsonObject.put("storePicture", false);
            jsonObject.put("inlineVideo", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        supportsProperty = mraidProperties;
    }
}
