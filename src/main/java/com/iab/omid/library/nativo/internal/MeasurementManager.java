/*
 * Lazily created singleton that runs measurement while sessions are active by passing device
 * volume and foreground changes on to other parts. init must run before start or stop, because it
 * builds the volume observer those methods use. start makes this the listener of FocusedAppState,
 * starts that monitor, calls h on TreeWalker and begins volume observation, which reports the
 * current volume at once. stop reverses these steps. Each volume change is stored and pushed to
 * every active session.
 */
package com.iab.omid.library.nativo.internal;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.nativo.adsession.a_2;
import com.iab.omid.library.nativo.devicevolume.VolumeCalculator;
import com.iab.omid.library.nativo.devicevolume.VolumeCalculatorFactory;
import com.iab.omid.library.nativo.devicevolume.VolumeListener;
import com.iab.omid.library.nativo.devicevolume.VolumeObserver;
import com.iab.omid.library.nativo.devicevolume.VolumeObserverFactory;
import com.iab.omid.library.nativo.walking.TreeWalker;

public class MeasurementManager implements ActivityLifecycleMonitor.StateListener, VolumeListener {
    public static MeasurementManager instance;

    public final VolumeObserverFactory observerFactory;
    public final VolumeCalculatorFactory calculatorFactory;

    public SessionRegistry sessionRegistry;
    public VolumeObserver volumeObserver;
    /**
     * Last reported volume ratio, from 0 to 1; it stays 0.0 until start triggers the first report
     * from the observer.
     */
    public float volume = 0.0f;

    public MeasurementManager(VolumeObserverFactory observerFactory, VolumeCalculatorFactory calculatorFactory) {
        this.observerFactory = observerFactory;
        this.calculatorFactory = calculatorFactory;
    }

    @Override
    public void onVolumeChanged(float deviceVolume) {
        this.volume = deviceVolume;
        // The registry is looked up on the first volume report and reused after that.
        if(this.sessionRegistry == null) {
            this.sessionRegistry = SessionRegistry.getInstance();
        }
        for (a_2 adSession : this.sessionRegistry.getActiveSessions()) {
            adSession.d().a(deviceVolume);
        }
    }

    public static MeasurementManager getInstance() {
        // The default factories are created only on first use; later calls return the same
        // instance.
        if(instance == null) {
            VolumeCalculatorFactory calculatorFactory = new VolumeCalculatorFactory();
            VolumeObserverFactory observerFactory = new VolumeObserverFactory();
            instance = new MeasurementManager(observerFactory, calculatorFactory);
        }
        return instance;
    }

    public float getVolume() {
        return volume;
    }

    public void init(Context context) {
        VolumeCalculator volumeCalculator = this.calculatorFactory.createCalculator();
        // new Handler() binds to the calling thread's Looper, so init must run on a thread that
        // has one, and volume callbacks then arrive on that thread.
        Handler handler = new Handler();
        volumeObserver = observerFactory.createObserver(handler, context, volumeCalculator, this);
    }

    @Override
    public void onForegroundChanged(boolean inForeground) {
        // Foreground calls h and background calls g on TreeWalker; start makes the same h call
        // when measurement begins.
        if(inForeground) {
            TreeWalker.getInstance().h();
        } else {
            TreeWalker.getInstance().g();
        }
    }

    public void start() {
        FocusedAppState.getInstance().setListener(this);
        FocusedAppState.getInstance().start();
        TreeWalker.getInstance().h();
        volumeObserver.startObserving();
    }

    public void stop() {
        TreeWalker.getInstance().j();
        FocusedAppState.getInstance().stop();
        volumeObserver.stopObserving();
    }
}
