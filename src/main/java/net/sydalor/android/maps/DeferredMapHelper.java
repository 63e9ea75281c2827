/*
 * Creates the remote view delegate behind either a MapView or a StreetViewPanoramaView, chosen by
 * which constructor built the helper. Each constructor fixes the mode, host container, context and
 * options. createDelegate later reads these to initialize maps, obtain the remote delegate through
 * zzcc.zza and hand a wrapped delegate to the listener. Callbacks collected in pendingCallbacks
 * before that moment are then replayed against the new delegate and the list is emptied. A call
 * made while getDelegate() is already non-null only stores the listener.
 */
package net.sydalor.android.maps;

import android.content.Context;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.StreetViewPanoramaView;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate;
import com.google.android.gms.maps.internal.zzcc;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeferredMapHelper extends DeferredLifecycleHelper
{
    public final FrameLayout container;
    public final Context context;
    public OnDelegateCreatedListener listener;
    // 0 hosts a MapView, 1 hosts a StreetViewPanoramaView
    public final int mode;
    /**
     * Holds GoogleMapOptions in mode 0 and StreetViewPanoramaOptions in mode 1; createDelegate
     * casts it to the type matching mode, so the two must agree.
     */
    public final AbstractSafeParcelable options;
    // callbacks queued until the delegate has been created
    public final ArrayList pendingCallbacks = new ArrayList();

    public DeferredMapHelper(MapView mapView, Context viewContext, GoogleMapOptions mapOptions)
    {
        super();
        mode = 0;
        container = mapView;
        context = viewContext;
        options = mapOptions;
    }

    public DeferredMapHelper(StreetViewPanoramaView panoramaView, Context viewContext, StreetViewPanoramaOptions panoramaOptions)
    {
        super();
        mode = 1;
        container = panoramaView;
        context = viewContext;
        options = panoramaOptions;
    }

    @Override
    public final void createDelegate(OnDelegateCreatedListener delegateCreatedListener)
    {
        // Mode 0 takes the map branch; mode 1, and any other value, takes the default street view
        // branch.
        switch (mode)
        {
        default:
            listener = delegateCreatedListener;
            // With no listener there is nobody to receive the delegate, and with a delegate
            // already present no second one is built; in both cases the listener is still stored
            // above.
            if (listener != null && getDelegate() == null)
            {
                try
                {
                    Context viewContext = context;
                    // GooglePlayServicesNotAvailableException from here is caught below and ends
                    // the call quietly, with no delegate and the queued callbacks left in place.
                    MapsInitializer.initialize(viewContext);
                    IStreetViewPanoramaViewDelegate panoramaViewDelegate = zzcc.zza(viewContext, null)
                            .zzi(ObjectWrapper.wrap(viewContext), (StreetViewPanoramaOptions)options);
                    // The loop that follows reads getDelegate(), so it relies on this listener
                    // having installed the new delegate by the time onDelegateCreated returns.
                    listener.onDelegateCreated(new StreetViewDelegate((StreetViewPanoramaView)container, panoramaViewDelegate));
                    Iterator iterator = pendingCallbacks.iterator();
                    do
                    {
                        if (!iterator.hasNext())
                        {
                            break;
                        }
                        OnStreetViewPanoramaReadyCallback readyCallback = (OnStreetViewPanoramaReadyCallback)iterator.next();
                        ((StreetViewDelegate)getDelegate()).getStreetViewPanoramaAsync(readyCallback);
                    } while (true);
                    pendingCallbacks.clear();
                }
                catch (RemoteException e)
                {
                    // Remote failures are rethrown unchecked as RuntimeRemoteException rather than
                    // swallowed like a missing Play services install.
                    throw new RuntimeRemoteException(e);
                }
                catch (GooglePlayServicesNotAvailableException e)
                {
                    return;
                }
                return;
            }
            break;

        case 0: 
            listener = delegateCreatedListener;
            if (listener == null || getDelegate() != null)
            {
                return;
            }
            try
            {
                Context viewContext = context;
                MapsInitializer.initialize(viewContext);
                IMapViewDelegate mapViewDelegate = zzcc.zza(viewContext, null)
                        .zzg(ObjectWrapper.wrap(viewContext), (GoogleMapOptions)options);
                // A null map delegate is tolerated here: the listener is not called,
                // pendingCallbacks keeps its entries and control falls through to the break.
                if (mapViewDelegate != null)
                {
                    listener.onDelegateCreated(new MapViewDelegate((MapView)container, mapViewDelegate));
                    Iterator iterator = pendingCallbacks.iterator();
                    do
                    {
                        if (!iterator.hasNext())
                        {
                            break;
                        }
                        OnMapReadyCallback readyCallback = (OnMapReadyCallback)iterator.next();
                        ((MapViewDelegate)getDelegate()).getMapAsync(readyCallback);
                    } while (true);
                    pendingCallbacks.clear();
                    return;
                }
            }
            catch (RemoteException e)
            {
                throw new RuntimeRemoteException(e);
            }
            catch (GooglePlayServicesNotAvailableException e)
            {
                return;
            }
            break;
        }
    }
}
