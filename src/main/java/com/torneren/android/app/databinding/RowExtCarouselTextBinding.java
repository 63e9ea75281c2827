/*
 * Binds the row_ext_carousel_text layout: a LinearLayout root with two TextViews for a forecast
 * day and its description. Callers get a binding either from inflate, which inflates unattached,
 * adds the view to the parent only when asked and then calls bind, or from bind on an existing
 * view. bind requires both TextViews and throws a NullPointerException naming the first ID it
 * cannot find.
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

public final class RowExtCarouselTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView forecastDayTv;

  @NonNull
  public final TextView forecastDescriptionTv;

  public RowExtCarouselTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView forecastDayTv, @NonNull TextView forecastDescriptionTv) {
    this.rootView = rootView;
    this.forecastDayTv = forecastDayTv;
    this.forecastDescriptionTv = forecastDescriptionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowExtCarouselTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowExtCarouselTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent takes effect through addView after inflation; passing true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_ext_carousel_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowExtCarouselTextBinding bind(@NonNull View rootView) {
    int id;
    // forecastDayTv is checked first, so when both TextViews are missing the message names
    // forecastDayTv.
    missingId: {
      id = R.id.forecastDayTv;
      TextView forecastDayTv = ViewBindings.findChildViewById(rootView, id);
      if (forecastDayTv == null) {
        break missingId;
      }

      id = R.id.forecastDescriptionTv;
      TextView forecastDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (forecastDescriptionTv == null) {
        break missingId;
      }

      // The view passed in must be a LinearLayout, or the cast throws ClassCastException.
      return new RowExtCarouselTextBinding((LinearLayout) rootView, forecastDayTv,
          forecastDescriptionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
