package net.sydalor.android.advertising;

import android.view.View;

import com.amazon.device.ads.DTBAdMRAIDController;

/**
 * Runnable that either blanks the ad view of a {@link DTBAdMRAIDController} or hides it.
 */
public final class CloseViewTask implements Runnable {
  public final int callbackType;
  public final DTBAdMRAIDController controller;

  /**
   * Constructor for the {@link CloseViewTask}.
   *
   * @param controller The {@link DTBAdMRAIDController} whose ad view is handled.
   * @param callbackType 0 loads a blank page into the ad view, any other value hides it.
   */
  public CloseViewTask(DTBAdMRAIDController controller, int callbackType) {
    this.callbackType = callbackType;
    this.controller = controller;
  }

  @Override
  public final void run() {
    switch (this.callbackType) {
      case 0:
        this.controller.getAdView().loadUrl("about:blank");
        return;
      default:
        View adView = this.controller.getAdView();
        if (adView != null) {
          // 8 is View.GONE, so the view is hidden and takes no layout space.
          adView.setVisibility(8);
        }
    }

  }
}
