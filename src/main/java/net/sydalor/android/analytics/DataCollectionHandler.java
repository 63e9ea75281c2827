/*
 * Forwards a change to the default data-collection setting into the analytics connector. The
 * enabled flag from the event payload is passed to the connector's held object while the connector
 * class lock is held.
 */
package net.sydalor.android.analytics;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

public final class DataCollectionHandler implements EventHandler {
    /**
     * One shared instance serves as the event handler, since the class keeps no state of its own.
     */
    public static final DataCollectionHandler INSTANCE = new DataCollectionHandler();

    @Override
    public final void handle(Event event) {
        boolean enabled = ((DataCollectionDefaultChange) event.getPayload()).enabled;
        // The class lock guards the connector's static instance while it is read and used, and
        // checkNotNull throws if that instance is null at this point.
        synchronized (AnalyticsConnectorImpl.class) {
            AnalyticsConnectorImpl firebaseAnalyticsConnectorImpl = AnalyticsConnectorImpl.c;
            Preconditions.checkNotNull(firebaseAnalyticsConnectorImpl);
            firebaseAnalyticsConnectorImpl.a.zza(enabled);
        }
    }
}
