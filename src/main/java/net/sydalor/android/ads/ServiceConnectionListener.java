/*
 * Forwards service connection callbacks to a ServiceBridge: each event is logged with the
 * component name through the bridge's logger, and then a task is submitted to the bridge, zzfuj
 * with the binder on connect and zzfuk on disconnect.
 */
package net.sydalor.android.ads;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.internal.ads.zzfuj;
import com.google.android.gms.internal.ads.zzfuk;

import java.util.Objects;

public final class ServiceConnectionListener implements ServiceConnection {
    public final ServiceBridge manager;

    public ServiceConnectionListener(ServiceBridge manager) {
        // A null bridge fails here with NullPointerException rather than at the first callback.
        Objects.requireNonNull(manager);
        this.manager = manager;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        ServiceBridge serviceBridgeManager = this.manager;
        serviceBridgeManager.logger.zzc("LmdServiceConnectionManager.onServiceConnected(%s)", name);
        // The binder is handed to the submitted task together with this listener.
        serviceBridgeManager.submit(new zzfuj(this, binder));
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName name) {
        ServiceBridge serviceBridgeManager = this.manager;
        serviceBridgeManager.logger.zzc("LmdServiceConnectionManager.onServiceDisconnected(%s)", name);
        serviceBridgeManager.submit(new zzfuk(this));
    }
}
