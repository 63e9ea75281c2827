/*
 * Completes an expand when the animated value reaches its end: each update asks the controller's l
 * for a float, and only at exactly 1.0 does it add the close indicator, call d with y.d and y.c in
 * device-independent pixels, set EXPANDED, report the expand command done and turn exposure and
 * scrolling back on.
 */
package net.sydalor.android.advertising;

import android.animation.ValueAnimator;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.amazon.device.ads.DTBAdUtil;

public final class ExpandAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final boolean closeIndicatorEnabled;
    public final int closeIndicatorId;
    public final DTBAdMRAIDBannerController controller;

    public ExpandAnimationListener(DTBAdMRAIDBannerController controller, int closeIndicatorId, boolean closeIndicatorEnabled) {
        this.controller = controller;
        this.closeIndicatorId = closeIndicatorId;
        this.closeIndicatorEnabled = closeIndicatorEnabled;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Intermediate frames fall through untouched, so these steps run once per frame that
        // yields exactly 1.0.
        if (this.controller.l(animation).floatValue() == 1.0f) {
            this.controller.addCloseIndicator(this.closeIndicatorId, 0, this.closeIndicatorEnabled);
            this.controller.d(DTBAdUtil.pixelsToDeviceIndependenPixels(this.controller.y.d), DTBAdUtil.pixelsToDeviceIndependenPixels(this.controller.y.c));
            this.controller.i(MraidState.EXPANDED);
            this.controller.commandCompleted("expand");
            this.controller.q = null;
            this.controller.getAdView().computeExposure(true);
            this.controller.getAdView().setScrollEnabled(true);
        }
    }
}
