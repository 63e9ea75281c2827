/*
 * Runs queued tasks strictly one at a time on a single-thread executor. Each task reports
 * completion back here, which starts the next queued task.
 */
package com.iab.omid.library.selvito.walking.async;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class c_2 implements b_2.a_2 {
    private final ArrayDeque<b_2> c = new ArrayDeque<b_2>();
    /**
     * The running task, or null when idle; a new task starts immediately only while this is null.
     */
    private b_2 d = null;

    private final BlockingQueue<Runnable> a = new LinkedBlockingQueue<Runnable>();

    private final ThreadPoolExecutor b
            = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, a);

    private void a() {
        d = c.poll();
        if (d != null) {
            d.a(b);
        }
    }

    @Override
    public void a(b_2 task) {
        d = null;
        a();
    }

    public void b(b_2 task) {
        // Registers this as the listener before queuing, so the task's completion starts the next
        // one.
        task.a(this);
        c.add(task);
        if (d == null) {
            a();
        }
    }
}
