/*
 * Packs one banner controller action into a Runnable, with an integer code fixed at construction
 * choosing the branch in run. Codes 0, 2 and 8 blank the ad view and report the unload command
 * complete, codes 1 and 3 force an exposure recomputation, codes 4 to 7 forward one listener event
 * carrying the controller's n, and any other code fires open and then left-application.
 */
package net.sydalor.android.advertising;

import com.amazon.device.ads.DTBAdMRAIDBannerController;

/**
 * Runs a banner controller action or banner listener callback selected by an action code.
 */
public final class BannerCallbackTask implements Runnable {
    public final int callbackType;
    public final DTBAdMRAIDBannerController controller;

    /**
     * Constructor for the {@link BannerCallbackTask}.
     *
     * @param controller The {@link DTBAdMRAIDBannerController} that will handle the callback.
     * @param callbackType Integer representing the callback type.
     */
    public BannerCallbackTask(DTBAdMRAIDBannerController controller, int callbackType) {
        this.callbackType = callbackType;
        this.controller = controller;
    }

    @Override
    public final void run() {
        switch (this.callbackType) {
            case 0:
                this.controller.getAdView().loadUrl("about:blank");
                // Called after the blank load is requested, so the unload command is marked done
                // only once the view is being cleared.
                this.controller.commandCompleted("unload");
                return;
            case 1:
                this.controller.getAdView().computeExposure(true);
                return;
            case 2:
                this.controller.getAdView().loadUrl("about:blank");
                this.controller.commandCompleted("unload");
                return;
            case 3:
                this.controller.getAdView().computeExposure(true);
                return;
            case 4:
                this.controller.bannerListener.onAdFailed(this.controller.n);
                return;
            case 5:
                this.controller.bannerListener.onImpressionFired(this.controller.n);
                return;
            case 6:
                this.controller.bannerListener.onAdError(this.controller.n);
                return;
            case 7:
                this.controller.bannerListener.onAdLoaded(this.controller.n);
                return;
            case 8:
                this.controller.getAdView().loadUrl("about:blank");
                this.controller.commandCompleted("unload");
                return;
            // Any code outside 0 to 8, negative ones included, lands here and fires two events in
            // that order.
            default:
                this.controller.bannerListener.onAdOpen(this.controller.n);
                this.controller.bannerListener.onAdLeftApplication(this.controller.n);
        }
    }
}
