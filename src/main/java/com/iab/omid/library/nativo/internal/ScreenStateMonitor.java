/*
 * Singleton that follows screen and lock state and notifies every registered session when the
 * combined value, locked or screen on, changes. register keeps only a weak reference to the
 * context and registers a receiver for screen on and off broadcasts. updateLockState reads the
 * lock state from the keyguard through that context.
 */
package com.iab.omid.library.nativo.internal;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.IntentFilter;

import com.iab.omid.library.nativo.adsession.a_2;

import java.lang.ref.WeakReference;

import net.sydalor.android.ads.HolderState;

public class ScreenStateMonitor {

    public static final ScreenStateMonitor INSTANCE;
    public WeakReference contextRef;
    public boolean screenOn = false;
    public boolean deviceLocked = false;

    static {
        INSTANCE = new ScreenStateMonitor();
    }

    public static ScreenStateMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * register must run first because contextRef is set only there. The stored screenOn is passed
     * as it is, so only the lock part can change the result. deviceLocked is updated after the
     * call so that the comparison still uses the old value.
     */
    public void updateLockState() {
        Context context = (Context)contextRef.get();
        if(context != null) {
            KeyguardManager keyguardManager = (KeyguardManager)context.getSystemService("keyguard");
            if(keyguardManager != null) {
                boolean currentDeviceLocked = keyguardManager.isDeviceLocked();
                this.updateScreenState(this.screenOn, currentDeviceLocked);
                this.deviceLocked = currentDeviceLocked;
            }
        }
    }

    public void register(Context context) {
        if(context == null) {
            return;
        }

        // The weak reference does not keep the context alive; once it is collected,
        // updateLockState does nothing.
        this.contextRef = new WeakReference<>(context);

        IntentFilter filter = new IntentFilter("android.intent.action.SCREEN_OFF");
        filter.addAction("android.intent.action.SCREEN_ON");

        context.registerReceiver(new HolderState(this, 8), filter);
    }

    public void updateScreenState(boolean screenOn, boolean isLockedOn) {
        // Sessions are only notified when the combined state flips
        boolean lastScreenValue = this.deviceLocked || this.screenOn;
        // For example, with deviceLocked and screenOn both false the last value is false, and a
        // call with isLockedOn true gives true, so every session is notified with true.
        boolean currentScreenValue = isLockedOn || screenOn;
        if(currentScreenValue != lastScreenValue) {
            for (a_2 session : SessionRegistry.getInstance().getAllSessions()) {
                session.d().b(currentScreenValue);
            }
        }
    }
}
