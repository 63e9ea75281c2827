/*
 * Animator listener that moves a circular progress Ring on by one cycle each time the animation
 * repeats, while onAnimationStart sets the drawable's f back to zero.
 */
package net.sydalor.android.wb;

import android.animation.Animator;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

public final class ProgressAnimatorListener implements Animator.AnimatorListener {
    public final CircularProgressDrawable progressDrawable;
    public final Ring drawingState;

    public ProgressAnimatorListener(final CircularProgressDrawable progressDrawable, final Ring drawingState) {
        this.progressDrawable = progressDrawable;
        this.drawingState = drawingState;

    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(final Animator animator) {
        final CircularProgressDrawable progressDrawable = this.progressDrawable;
        final Ring state = drawingState;
        progressDrawable.a(1f, state, true);
        // Copying the end trim and rotation into the starting fields makes the next cycle begin
        // where this one stopped.
        state.startingStart = state.startTrim;
        state.startingEnd = state.endTrim;
        state.startingRotation = state.rotation;
        // Colours wrap: with three colours, index 2 becomes (2+1)%3 = 0. The colors array must be
        // non-empty, or the modulo throws ArithmeticException.
        state.setColorIndex((state.colorIndex + 1) % state.colors.length);
        // When g is set, it is cleared, the animator restarts with a 1332 ms duration and the
        // arrow is hidden; the f increment below is skipped.
        if (progressDrawable.g) {
            progressDrawable.g = false;
            animator.cancel();
            animator.setDuration(1332L);
            animator.start();
            if (state.showArrow) {
                state.showArrow = false;
            }
            return;
        }
        progressDrawable.f += 1.0f;
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        progressDrawable.f = 0.0f;
    }
}
