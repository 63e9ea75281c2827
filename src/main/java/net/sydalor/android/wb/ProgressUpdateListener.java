/*
 * Frame callback for the circular progress animation. Each update passes the animated value and
 * the shared Ring to the drawable's static c, then to its a with false, and invalidates the
 * drawable so it redraws.
 */
package net.sydalor.android.wb;

import android.animation.ValueAnimator;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircularProgressDrawable progressDrawable;
    public final Ring drawingState;

    public ProgressUpdateListener(final CircularProgressDrawable progressDrawable, final Ring drawingState) {
        this.progressDrawable = progressDrawable;
        this.drawingState = drawingState;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        // The cast needs an animator that produces Float values; any other type throws
        // ClassCastException.
        final float value = (Float) animation.getAnimatedValue();
        final Ring state = this.drawingState;
        CircularProgressDrawable.c(value, state);
        progressDrawable.a(value, state, false);
        progressDrawable.invalidateSelf();
    }
}
