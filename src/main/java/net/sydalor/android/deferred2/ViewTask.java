/*
 * Runs one action on a LoadingPeriod, chosen by mode: 0 refreshes it, 1 reports to its callback,
 * and any other value sets its pending flag. The action runs only when run is called, not when the
 * task is created.
 */
package net.sydalor.android.deferred2;

import net.sydalor.android.mediasource.LoaderSource;
import net.sydalor.android.mediasource.LoadingPeriod;

public final class ViewTask implements Runnable {
    public final int mode;
    public final LoadingPeriod target;

    public ViewTask(LoadingPeriod view, int mode) {
        this.mode = mode;
        this.target = view;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                target.refresh();
                break;
            }
            case 1: {
                LoadingPeriod view = this.target;
                // Only report back while the period has not been released.
                if (!target.released) {
                    LoaderSource.Callback cb = view.callback;
                    // The callback is read from the period at run time and given the period
                    // itself.
                    cb.onContinue(view);
                }
                break;
            }
            default:{
                // Only sets the flag; any handling of pending is left to code that reads it.
                target.pending = true;
                break;
            }
        }
    }
}
