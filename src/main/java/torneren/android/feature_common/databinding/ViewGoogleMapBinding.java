/*
 * Binds the view_google_map layout, a FrameLayout root holding a MapView with id mapView. inflate
 * creates the tree and hands its root to bind. bind requires the MapView and otherwise throws a
 * NullPointerException naming the missing id.
 */
package torneren.android.feature_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import torneren.android.feature_common.R;

public final class ViewGoogleMapBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final FrameLayout mapViewContainer;

  public ViewGoogleMapBinding(@NonNull FrameLayout rootView, @NonNull MapView mapView,
      @NonNull FrameLayout mapViewContainer) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.mapViewContainer = mapViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoogleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching happens through addView so bind
    // gets the inflated root, and attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.view_google_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoogleMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // mapViewContainer is the root cast again, so it and rootView are the same FrameLayout and
      // only mapView needs a lookup.
      FrameLayout mapViewContainer = (FrameLayout) rootView;

      return new ViewGoogleMapBinding((FrameLayout) rootView, mapView, mapViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
