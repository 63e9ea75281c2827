/*
 * Pairs a map coordinate with a boxed Double weight; both are final and the weight may be null.
 */
package net.sydalor.android.geometry;

import com.google.android.gms.maps.model.LatLng;

public final class WeightedLatLng {
    public final LatLng position;
    public final Double weight;

    public WeightedLatLng(LatLng latLng, Double weight) {
        this.position = latLng;
        this.weight = weight;
    }
}
