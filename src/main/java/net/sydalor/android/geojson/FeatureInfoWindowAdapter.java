/*
 * Supplies Google Maps info-window contents built from a marker's title and snippet, while the map
 * keeps its default window frame.
 */
package net.sydalor.android.geojson;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.R;
import com.google.maps.android.data.Renderer;

/**
 * Displays an info window containing the contents of the Marker's Title and Snippet.
 * If the title is null then no info window will be displayed.
 */

public final class FeatureInfoWindowAdapter implements GoogleMap.InfoWindowAdapter  {

    public final Renderer renderer;

    public FeatureInfoWindowAdapter(Renderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public View getInfoContents(Marker marker) {
        String markerTitle = marker.getTitle();
        if(markerTitle == null) {
            return null;
        }
        View v = LayoutInflater.from(renderer.l).inflate(R.layout.amu_info_window, null);
        TextView textView = v.findViewById(R.id.window);
        StringBuilder markerContent = new StringBuilder(markerTitle);
        String snippet = marker.getSnippet();
        if(snippet != null) {
            // The snippet goes on its own line because the text is parsed as HTML. Title Park and
            // snippet Open give Park<br>Open, shown as two lines, and any markup in either string
            // is interpreted.
            markerContent.append("<br>").append(snippet);
        }
        textView.setText(Html.fromHtml(markerContent.toString()));
        return v;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null keeps the map's default window frame and makes it ask getInfoContents for
        // the inside.
        return null;
    }
}
