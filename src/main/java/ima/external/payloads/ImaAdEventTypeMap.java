/*
 * Builds, when the class loads, a table from each IMA AdEvent.AdEventType ordinal to a case number
 * from 1 to 27. Entries for enum constants not named below stay 0. Each assignment sits in its own
 * try block. If the loaded IMA library lacks one of these constants, the NoSuchFieldError leaves
 * only that entry at 0 and class initialization still completes.
 */
package ima.external.payloads;

import com.google.ads.interactivemedia.v3.api.AdEvent;

public abstract class ImaAdEventTypeMap {
    /**
     * Indexed by AdEventType.ordinal(); a 0 means no case number was assigned to that constant.
     */
    public static final int[] $SwitchMap$com$google$ads$interactivemedia$v3$api$AdEvent$AdEventType;

    static {
        // Sized from the runtime enum's values(), so every ordinal of the loaded library is a
        // valid index, including constants not named here.
        int[] is = new int[AdEvent.AdEventType.values().length];
        try {
            // Example: if ALL_ADS_COMPLETED has ordinal 0, then is[0] becomes 1; the case numbers
            // follow the order of these blocks, not the enum's ordinals.
            is[AdEvent.AdEventType.ALL_ADS_COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdEvent.AdEventType.AD_BREAK_FETCH_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdEvent.AdEventType.CLICKED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdEvent.AdEventType.COMPLETED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdEvent.AdEventType.CUEPOINTS_CHANGED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdEvent.AdEventType.CONTENT_RESUME_REQUESTED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdEvent.AdEventType.FIRST_QUARTILE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdEvent.AdEventType.LOG.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdEvent.AdEventType.AD_BREAK_READY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdEvent.AdEventType.MIDPOINT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdEvent.AdEventType.PAUSED.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdEvent.AdEventType.RESUMED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdEvent.AdEventType.SKIPPABLE_STATE_CHANGED.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdEvent.AdEventType.SKIPPED.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdEvent.AdEventType.STARTED.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdEvent.AdEventType.TAPPED.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdEvent.AdEventType.ICON_TAPPED.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdEvent.AdEventType.ICON_FALLBACK_IMAGE_CLOSED.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdEvent.AdEventType.THIRD_QUARTILE.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdEvent.AdEventType.LOADED.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdEvent.AdEventType.AD_PROGRESS.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdEvent.AdEventType.AD_BUFFERING.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdEvent.AdEventType.AD_BREAK_STARTED.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdEvent.AdEventType.AD_BREAK_ENDED.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdEvent.AdEventType.AD_PERIOD_STARTED.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdEvent.AdEventType.AD_PERIOD_ENDED.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        // The field is assigned once, after every entry has been filled.
        $SwitchMap$com$google$ads$interactivemedia$v3$api$AdEvent$AdEventType = is;
    }
}
