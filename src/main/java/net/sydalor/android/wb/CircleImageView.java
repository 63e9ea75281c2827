/*
 * Image view that relays its animation start and end callbacks to an optional listener and
 * recolours a shape background. Each hook runs the superclass first, then passes getAnimation() to
 * animationListener.
 */
package net.sydalor.android.wb;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class CircleImageView extends ImageView {
    /**
     * Optional; when null the hooks only run the superclass behaviour.
     */
    public Animation.AnimationListener animationListener;
    public int backgroundColor;

    @Override
    public final void onAnimationEnd() {
        super.onAnimationEnd();
        Animation.AnimationListener animationListener = this.animationListener;
        if (animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public final void onAnimationStart() {
        super.onAnimationStart();
        Animation.AnimationListener animationListener = this.animationListener;
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void setBackgroundColor(int color) {
        // Any other background, or none, makes the call a no-op: neither the ImageView colour nor
        // backgroundColor changes.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
            // Set after the paint so it holds the last colour actually applied.
            this.backgroundColor = color;
        }
    }

    public CircleImageView(Context context) {
        super(context);
    }
}
