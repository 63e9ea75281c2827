package net.sydalor.android.binding;

import android.view.Choreographer;

import androidx.databinding.ViewDataBinding;

/**
 * A Choreographer frame callback that runs the binding's stored runnable.
 */
public final class FrameRunner implements Choreographer.FrameCallback {
    public final ViewDataBinding binding;

    public FrameRunner(ViewDataBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // The binding is held strongly, so it stays reachable for as long as this callback is
        // registered.
        this.binding.c.run();
    }
}
