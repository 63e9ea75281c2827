/*
 * Lists the ad commands, each carrying its camel-case action string in actionName; declaration
 * order fixes each constant's ordinal.
 */
package ima.external.payloads;

public enum AdCommand {
    REQUEST_AD("requestAd"),
    INIT_AD("initAd"),
    START_AD("startAd"),
    STOP_AD("stopAd"),
    RESIZE_AD("resizeAd"),
    PAUSE_AD("pauseAd"),
    RESUME_AD("resumeAd"),
    EXPAND_AD("expandAd"),
    COLLAPSE_AD("collapseAd"),
    SKIP_AD("skipAd"),
    SET_AD_VOLUME("setAdVolume"),
    DESTROY_AD("destroyAd");

    public final String actionName;

    AdCommand(String actionName) {
        this.actionName = actionName;
    }
}
