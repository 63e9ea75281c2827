package net.sydalor.android.geojson;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.maps.android.data.Feature;
import com.google.maps.android.data.Layer;
import com.google.maps.android.data.Renderer;

import java.text.DecimalFormat;

/**
 * Forwards clicks on markers, polygons and polylines to an OnFeatureClickListener
 * with the feature that the renderer holds for the clicked map object.
 */
public final class MapFeatureClickListener implements GoogleMap.OnPolygonClickListener,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnPolylineClickListener {

    /** The Renderer that maps map objects to features */
    public final Renderer renderer;

    /** The OnFeatureClickListener that receives the clicked features */
    public final Layer.OnFeatureClickListener featureClickListener;

    /**
     * Both arguments are kept as given; every click handler below dereferences them, so neither
     * may be null.
     */
    public MapFeatureClickListener(Renderer renderer, Layer.OnFeatureClickListener listener) {
        this.renderer = renderer;
        this.featureClickListener = listener;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        DecimalFormat format = Renderer.u;
        boolean isHandled = false;
        // The e lookup runs first and d only when e yields null; swapping the order changes which
        // feature is reported when both match.
        if (renderer.e(marker) != null) {
            // The lookup is repeated rather than cached, so the renderer is queried twice for the
            // same marker.
            featureClickListener.onFeatureClick(renderer.e(marker));
        } else if (renderer.d(marker) != null) {
            featureClickListener.onFeatureClick(renderer.d(marker));
        } else {
            // Resolve the clicked object first, then look up its feature
            featureClickListener.onFeatureClick(renderer.e(renderer.f(marker)));
        }
        // Always false, so the map still runs its default marker behaviour after the listener is
        // told.
        return isHandled;
    }

    @Override
    public void onPolygonClick(Polygon polygon) {
        DecimalFormat format = Renderer.u;
        // Same lookup order as for markers: e, then d, then e applied to the result of f.
        if (renderer.e(polygon) != null) {
            featureClickListener.onFeatureClick(renderer.e(polygon));
        } else if (renderer.d(polygon) != null) {
            featureClickListener.onFeatureClick(renderer.d(polygon));
        // Resolve the clicked object first, then look up its feature
        } else {
            featureClickListener.onFeatureClick(renderer.e(renderer.f(polygon)));
        }
    }

    @Override
    public void onPolylineClick(Polyline polyline) {
        DecimalFormat format = Renderer.u;
        // Same lookup order as for markers and polygons, so all three object kinds resolve
        // features alike.
        if (renderer.e(polyline) != null) {
            featureClickListener.onFeatureClick(renderer.e(polyline));
        } else if (renderer.d(polyline) != null) {
            featureClickListener.onFeatureClick(renderer.d(polyline));
        // Resolve the clicked object first, then look up its feature
        } else {
            featureClickListener.onFeatureClick(renderer.e(renderer.f(polyline)));
        }
    }
}
