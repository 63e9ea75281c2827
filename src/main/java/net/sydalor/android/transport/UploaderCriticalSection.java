/*
 * Wraps one of two queries on uploader.c for a given TransportContext as a critical section for
 * SynchronizationGuard. execute returns the query's result as an Object.
 */
package net.sydalor.android.transport;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploaderCriticalSection implements SynchronizationGuard.CriticalSection {
    public final Uploader uploader;
    public final TransportContext context;
    /**
     * Set once at construction, so each instance always runs the same query.
     */
    public final int operation;

    @Override
    public final Object execute() {
        switch (this.operation) {
            case 0:
                final TransportContext context = this.context;
                return this.uploader.c.hasPendingEventsFor(context);
            default:
                final TransportContext context2 = this.context;
                // Any operation value other than 0, for example 1, lands here.
                return this.uploader.c.loadBatch(context2);
        }
    }

    // Operation 0 checks for pending events; any other value loads a batch.
    public UploaderCriticalSection(final Uploader hasPendingEvents, final TransportContext context, int person2) {
        this.operation = person2;
        this.uploader = hasPendingEvents;
        this.context = context;
    }

}
