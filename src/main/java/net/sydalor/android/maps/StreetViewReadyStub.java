/*
 * Adapts a street view panorama ready notification to a client callback: zzb wraps the incoming
 * IStreetViewPanoramaDelegate in a StreetViewPanorama and passes it to the stored
 * OnStreetViewPanoramaReadyCallback.
 */
package net.sydalor.android.maps;

import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate;
import com.google.android.gms.maps.internal.zzbs;

public final class StreetViewReadyStub extends zzbs
{
    public final OnStreetViewPanoramaReadyCallback callback;
    public final int type;

    public StreetViewReadyStub(OnStreetViewPanoramaReadyCallback readyCallback, int type)
    {
        super();
        this.type = type;
        callback = readyCallback;
    }

    @Override
    public final void zzb(IStreetViewPanoramaDelegate panoramaDelegate)
    {
        // Every value of type, 0, 1 or any other, leads to the same wrap and callback, so type
        // does not change what the callback receives.
        switch (type)
        {
        default:
        {
            StreetViewPanorama panorama = new StreetViewPanorama(panoramaDelegate);
            callback.onStreetViewPanoramaReady(panorama);
            return;
        }

        case 0:
        {
            StreetViewPanorama panorama = new StreetViewPanorama(panoramaDelegate);
            callback.onStreetViewPanoramaReady(panorama);
            break;
        }

        case 1:
        {
            StreetViewPanorama panorama = new StreetViewPanorama(panoramaDelegate);
            callback.onStreetViewPanoramaReady(panorama);
            break;
        }
        }
    }
}
