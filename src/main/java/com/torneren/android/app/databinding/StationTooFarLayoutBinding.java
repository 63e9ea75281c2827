/*
 * Binds the station_too_far_layout, a LinearLayout root with one required text view. Both inflate
 * overloads end in bind, which finds that text view below the root and throws a
 * NullPointerException naming its resource when it is absent.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.R;

public final class StationTooFarLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView stationTooFarTextView;

  public StationTooFarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stationTooFarTextView) {
    this.rootView = rootView;
    this.stationTooFarTextView = stationTooFarTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationTooFarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationTooFarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the row, not the parent, is returned; the parent is used only for
    // layout params, and attaching with a null parent throws.
    View root = inflater.inflate(R.layout.station_too_far_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationTooFarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stationTooFarTextView;
      // findChildViewById searches beneath the root, so the root view itself is never matched by
      // this ID.
      TextView stationTooFarTextView = ViewBindings.findChildViewById(rootView, id);
      if (stationTooFarTextView == null) {
        break missingId;
      }

      // Casting the root means a top view that is not a LinearLayout gives a ClassCastException.
      return new StationTooFarLayoutBinding((LinearLayout) rootView, stationTooFarTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
