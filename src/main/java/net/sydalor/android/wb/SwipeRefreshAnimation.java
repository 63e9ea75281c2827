/*
 * Animation whose applyTransformation drives a SwipeRefreshLayout according to its mode, calling
 * setAnimationProgress, d or both with the interpolated time.
 */
package net.sydalor.android.wb;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {
    public final int mode;
    public final SwipeRefreshLayout layout;

    public SwipeRefreshAnimation(final SwipeRefreshLayout layout, final int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    // 0: scale up, 1: scale down, 2: move to start, otherwise scale down from the stored scale while moving to start
    @Override
    public final void applyTransformation(final float time, final Transformation transformation) {
        switch (this.mode) {
            default:
                final SwipeRefreshLayout layout2 = this.layout;
                // Example: with x at 0.8 and time 0.25, progress is -0.8*0.25+0.8 = 0.6, falling
                // to 0 at time 1. d(time) runs after the scale is set.
                final float startScale = layout2.x;
                layout2.setAnimationProgress(-startScale * time + startScale);
                this.layout.d(time);
                return;
            case 2:
                this.layout.d(time);
                return;
            case 1:
                // At time 0.3, mode 1 gives 0.7 while mode 0 gives 0.3.
                this.layout.setAnimationProgress(1.0f - time);
                return;
            case 0:
                this.layout.setAnimationProgress(time);
        }
    }
}
