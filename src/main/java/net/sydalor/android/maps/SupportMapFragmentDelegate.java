/*
 * Forwards the lifecycle of a SupportMapFragment to a remote IMapFragmentDelegate and turns each
 * RemoteException into the unchecked RuntimeRemoteException. Methods that carry state build a
 * fresh Bundle, run zzcb.zzb from the caller's bundle into it before the remote call and back the
 * other way after it, so the delegate only ever receives the fresh bundle. onCreate also moves a
 * MapOptions parcelable from the fragment arguments into that bundle, and getMapAsync wraps the
 * client callback in a MapReadyStub before sending it.
 */
package net.sydalor.android.maps;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.MapLifecycleDelegate;
import com.google.android.gms.maps.internal.zzcb;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class SupportMapFragmentDelegate
    implements MapLifecycleDelegate
{
    public final IMapFragmentDelegate delegate;
    public final Fragment fragment;

    public SupportMapFragmentDelegate(SupportMapFragment mapFragment, IMapFragmentDelegate mapFragmentDelegate)
    {
        // Both arguments are checked for null here, so every later method uses delegate and
        // fragment without further checks.
        delegate = Preconditions.checkNotNull(mapFragmentDelegate);
        fragment = Preconditions.checkNotNull(mapFragment);
    }

    @Override
    public final void getMapAsync(OnMapReadyCallback readyCallback)
    {
        try
        {
            IMapFragmentDelegate mapFragmentDelegate = delegate;
            // The callback is wrapped with type 2 in a MapReadyStub, so the remote side calls the
            // stub rather than the client callback itself.
            MapReadyStub mapReadyStub = new MapReadyStub(readyCallback, 2);
            mapFragmentDelegate.getMapAsync(mapReadyStub);
            return;
        }
        catch (RemoteException e)
        {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        try
        {
            Bundle delegateBundle = new Bundle();
            // The delegate gets its own bundle; zzcb.zzb is applied from the saved state into it
            // now and from it back into the saved state after the remote onCreate.
            zzcb.zzb(savedInstanceState, delegateBundle);
            Bundle arguments = fragment.getArguments();
            // MapOptions is copied only when the fragment has arguments holding that key;
            // otherwise the delegate bundle gets no MapOptions entry.
            if (arguments != null && arguments.containsKey("MapOptions"))
            {
                android.os.Parcelable parcelable = arguments.getParcelable("MapOptions");
                zzcb.zzc(delegateBundle, "MapOptions", parcelable);
            }
            delegate.onCreate(delegateBundle);
            zzcb.zzb(delegateBundle, savedInstanceState);
            return;
        }
        catch (RemoteException e)
        {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        IObjectWrapper wrappedView;
        try
        {
            Bundle delegateBundle = new Bundle();
            zzcb.zzb(savedInstanceState, delegateBundle);
            // StrictMode is relaxed only for the remote call and restored afterwards
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
            try
            {
                wrappedView = delegate.onCreateView(ObjectWrapper.wrap(inflater), ObjectWrapper.wrap(container), delegateBundle);
            }
            finally
            {
                // Restoring in finally puts the caller's policy back even when the remote
                // onCreateView throws.
                StrictMode.setThreadPolicy(threadPolicy);
            }
            zzcb.zzb(delegateBundle, savedInstanceState);
        }
        catch (RemoteException e)
        {
            throw new RuntimeRemoteException(e);
        }
        // wrappedView is always assigned when this line runs, because a RemoteException leaves the
        // method through the throw above.
        return (View)ObjectWrapper.unwrap(wrappedView);
    }

    @Override
    public final void onDestroy()
    {
        try
        {
            // Plain lifecycle events like this one forward directly with no bundle handling; only
            // the RemoteException is translated.
            delegate.onDestroy();
            return;
        }
        catch (RemoteException e)
        {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroyView()
    {
        try
        {
            delegate.onDestroyView();
            return;
        }
        catch (RemoteException e)
        {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onInflate(Activity activity, Bundle attrs, Bundle savedInstanceState)
    {
        // attrs must be non-null; when it lacks MapOptions, getParcelable yields null and that
        // null is passed to the delegate as the options.
        GoogleMapOptions mapOptions = (GoogleMapOptions)attrs.getParcelable("MapOptions");
        try
        {
            Bundle delegateBundle = new Bundle();
            zzcb.zzb(savedInstanceState, delegateBundle);
            delegate.onInflate(ObjectWrapper.wrap(activity), mapOptions, delegateBundle);
            zzcb.zzb(delegateBundle, savedInstanceState);
            return;
        }
        catch (RemoteException e)
        {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onLowMemory()
    {
        try
        {
            delegate.onLowMemory();
            return;
        }
        catch (RemoteException e)
        {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onPause()
    {
        try
        {
            delegate.onPause();
            return;
        }
        catch (RemoteException e)
        {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onResume()
    {
        try
        {
            delegate.onResume();
            return;
        }
        catch (RemoteException e)
        {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        try
        {
            Bundle delegateBundle = new Bundle();
            // outState and a fresh bundle go through zzcb.zzb in both directions around the remote
            // call, so the delegate writes only into the fresh bundle.
            zzcb.zzb(outState, delegateBundle);
            delegate.onSaveInstanceState(delegateBundle);
            zzcb.zzb(delegateBundle, outState);
            return;
        }
        catch (RemoteException e)
        {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStart()
    {
        try
        {
            delegate.onStart();
            return;
        }
        catch (RemoteException e)
        {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStop()
    {
        try
        {
            delegate.onStop();
            return;
        }
        catch (RemoteException e)
        {
            throw new RuntimeRemoteException(e);
        }
    }
}
