package net.sydalor.android.advertising;

import com.amazon.device.ads.DTBAdMRAIDInterstitialController;

/**
 * Runnable that forwards an interstitial event to the listener of a
 * {@link DTBAdMRAIDInterstitialController}.
 */
public final class InterstitialCallbackTask implements Runnable {
  public final int callbackType;
  public final DTBAdMRAIDInterstitialController controller;

  /**
   * Constructor for the {@link InterstitialCallbackTask}.
   *
   * @param controller The {@link DTBAdMRAIDInterstitialController} whose listener is called.
   * @param callbackType Integer representing the callback type.
   */
  public InterstitialCallbackTask(DTBAdMRAIDInterstitialController controller, int callbackType) {
    this.callbackType = callbackType;
    this.controller = controller;
  }

  @Override
  public final void run() {
    // The callback codes are numbered in a different order from BannerCallbackTask.
    switch (callbackType) {
      case 0:
        this.controller.o.onAdFailed(this.controller.n);
        return;
      case 1:
        this.controller.o.onAdClicked(this.controller.n);
        return;
      case 2:
        this.controller.o.onAdError(this.controller.n);
        return;
      case 3:
        this.controller.o.onAdLoaded(this.controller.n);
        return;
      case 4:
        this.controller.o.onImpressionFired(this.controller.n);
        return;
      case 5:
        this.controller.o.onAdLeftApplication(this.controller.n);
        return;
      case 6:
      // Code 6 and every unknown code report video completion.
      default:
        this.controller.o.onVideoCompleted(this.controller.n);
    }
  }
}
