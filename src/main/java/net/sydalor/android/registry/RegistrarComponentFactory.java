/*
 * Serves as one Firebase ComponentFactory class for several components, with the int given at
 * construction choosing what create returns from the container. Codes 0 to 6 pass the container to
 * static methods of the transport, installations and sessions registrars or build a user-agent
 * publisher; 7 to 9 return scheduled executors held lazily by ExecutorsRegistrar; any other code
 * returns the shared UI executor.
 */
package net.sydalor.android.registry;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Lazy;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

public final class RegistrarComponentFactory implements ComponentFactory {

    public final int kind;

    public RegistrarComponentFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (kind) {
            case 0:
                return TransportRegistrar.c(componentContainer);
            case 1:
                return TransportRegistrar.b(componentContainer);
            case 2:
                return TransportRegistrar.a(componentContainer);
            case 3:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            case 4:
                // The publisher is built from every LibraryVersionEntry registered in the
                // container together with the process-wide version registrar.
                return new DefaultUserAgentPublisher(componentContainer.setOf(net.sydalor.android.useragent.LibraryVersionEntry.class), GlobalLibraryVersionRegistrar.getInstance());
            case 5:
                return FirebaseSessionsRegistrar.b(componentContainer);
            case 6:
                return FirebaseSessionsRegistrar.a(componentContainer);
            case 7:
                // Lazy.get creates the executor on first use and returns the same instance
                // afterwards, so every factory with this code shares it.
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 8:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 9:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            default:
                {
                    Lazy executorLazy = ExecutorsRegistrar.a;
                    return UiExecutor.INSTANCE;
                }
        }
    }
}
