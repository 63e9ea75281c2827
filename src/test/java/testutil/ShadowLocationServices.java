/*
 * Both statics are shared by every client and geocoder the app creates, so a test sets them before
 * the app asks. They keep their values into later tests until reassigned.
 */
package testutil;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's fused location for tests (Play services has no location provider under Robolectric):
 * the client's last location is {@link #location}, and location updates deliver it once on the looper given.
 * {@link DeviceGeocoder} answers every Geocoder the app creates with {@link #addresses}.
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {
    public static Location location;

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        // A dynamic proxy answers each client method by its name alone.
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    // This is null while no location is set.
                    if (method.getName().equals("getLastLocation")) return Tasks.forResult(location);
                    // Only the overload taking (request, callback, looper) delivers anything, and
                    // only when a location is set.
                    if (method.getName().equals("requestLocationUpdates") && args.length == 3 && args[1] instanceof LocationCallback && location != null) {
                        LocationCallback callback = (LocationCallback) args[1];
                        // It is delivered once; setting location later pushes nothing to the
                        // callback.
                        new Handler((Looper) args[2]).post(() -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location))));
                    }
                    // Any other Task-returning call completes at once with a null result.
                    return method.getReturnType() == com.google.android.gms.tasks.Task.class ? Tasks.forResult(null) : null;
                });
    }

    public static List<Address> addresses = Collections.emptyList();

    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // maxResults caps the list. With three addresses and maxResults 1, only the first is
            // returned.
            return addresses.subList(0, Math.min(maxResults, addresses.size()));
        }
    }
}
