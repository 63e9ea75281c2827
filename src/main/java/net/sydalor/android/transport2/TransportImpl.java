/*
 * Implements the datatransport Transport by packing each event into a TransportRequest with the
 * context, name, transformer and encoding given at construction. It then hands that request to the
 * runtime. schedule does the building and sending. send is schedule with a fixed ScheduleCallback
 * in place of a caller's callback.
 */
package net.sydalor.android.transport2;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import net.sydalor.android.callbacks.ScheduleCallback;

public final class TransportImpl implements Transport {
    public final TransportContext transportContext;
    public final String transportName;
    public final Encoding encoding;
    public final Transformer transformer;
    public final TransportRuntime runtime;

    public TransportImpl(
            TransportContext transportContext,
            String transportName,
            Encoding encoding,
            Transformer transformer,
            TransportRuntime runtime) {
        this.transportContext = transportContext;
        this.transportName = transportName;
        this.encoding = encoding;
        this.transformer = transformer;
        this.runtime = runtime;
    }

    @Override
    public final void schedule(Event event, TransportScheduleCallback callback) {
        // A new builder is made on each call, so separate schedule calls never share builder
        // state.
        TransportRequestBuilder builder = new TransportRequestBuilder();
        builder.setTransportContext(transportContext);
        builder.setEvent(event);
        builder.setTransportName(transportName);
        builder.setTransformer(transformer);
        builder.setEncoding(encoding);
        TransportRequest transportRequest = builder.build();
        // The caller's callback goes to runtime.send unchanged, so the scheduling result is
        // reported to it directly.
        runtime.send(transportRequest, callback);
    }

    @Override
    public final void send(Event event) {
        // The 14 is passed to ScheduleCallback as given; through send, the caller gets no callback
        // for the result.
        schedule(event, new ScheduleCallback(14));
    }
}
