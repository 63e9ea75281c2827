/*
 * Binds a TaskHost and a kind into a Runnable, so one of the host's two actions can be posted and
 * run later.
 */
package net.sydalor.android.dispatch3;

import net.sydalor.android.taskhost.TaskHost;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final TaskHost target;

    public ActionRunnable(TaskHost taskHost, int i) {
        this.kind = i;
        this.target = taskHost;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // kind 0 runs the primary action, any other kind the secondary one
        switch (this.kind) {
            case 0:
                this.target.onPrimaryAction();
                return;
            // Every kind other than 0, negatives included, lands here.
            default:
                this.target.onSecondaryAction();
                return;
        }
    }
}
