package net.sydalor.android.transport2;

import com.google.android.datatransport.TransportScheduleCallback;

/** Sends transport requests. */
public interface EventSender {
    /**
     * Sends a request.
     *
     * @param request request to be sent
     * @param callback callback for the scheduling result
     */
    void send(TransportRequest request, TransportScheduleCallback callback);
}
