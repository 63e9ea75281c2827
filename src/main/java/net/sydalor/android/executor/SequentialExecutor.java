/*
 * Funnels runnables into a deque guarded by its own monitor and hands one shared worker object to
 * a delegate Executor when a handoff is due. The state field, starting at 1, records progress:
 * execute sets 2 before handing off, and 3 once the handoff went through and runCount is
 * unchanged.
 */
package net.sydalor.android.executor;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

import net.sydalor.android.tasks.RunnableTask;

public final class SequentialExecutor implements Executor {
    public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());
    public final ArrayDeque queue = new ArrayDeque();
    public int state;
    public long runCount;
    public final Executor executor;
    public final io.reactivex.internal.operators.single.e_2 worker = new io.reactivex.internal.operators.single.e_2(this, 22);

    public SequentialExecutor(Executor executor) {
        this.state = 1;
        this.runCount = 0L;
        this.executor = (Executor) Preconditions.checkNotNull(executor);
    }

    @Override
    public final void execute(Runnable runnable) {
        RunnableTask runnableTask;
        long submittedRunCount;
        Preconditions.checkNotNull(runnable);
        synchronized (this.queue) {
            int currentState = this.state;
            // In states 3 and 4 the runnable is queued as is, unwrapped, and the delegate is not
            // called.
            if (currentState == 4 || currentState == 3) {
                this.queue.add(runnable);
                return;
            }
            // Captured under the lock so the check after the handoff can see whether runCount
            // changed meanwhile.
            submittedRunCount = this.runCount;
            runnableTask = new RunnableTask(2, runnable);
            this.queue.add(runnableTask);
            this.state = 2;
        }
        try {
            this.executor.execute(this.worker);
        } catch (RuntimeException | Error error) {
            synchronized (this.queue) {
                int currentState = this.state;
                // The task is withdrawn only while state is still 1 or 2.
                boolean removed = (currentState == 1 || currentState == 2) && this.queue.removeLastOccurrence(runnableTask);
                // A rejection is swallowed only when the task could not be taken back from the queue.
                if (!(error instanceof RejectedExecutionException) || removed) {
                    throw error;
                }
                return;
            }
        }
        // The unlocked read skips the lock when state has already moved on; the locked recheck
        // sets 3 only if neither value changed since the handoff.
        if (this.state == 2) {
            synchronized (this.queue) {
                if (this.runCount == submittedRunCount && this.state == 2) {
                    this.state = 3;
                }
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SequentialExecutor@");
        sb.append(System.identityHashCode(this));
        sb.append("{");
        sb.append(this.executor);
        sb.append("}");
        return sb.toString();
    }
}
