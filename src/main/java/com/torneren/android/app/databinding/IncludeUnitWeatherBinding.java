/*
 * Wraps the views of the include_unit_weather layout in one holder. inflate builds the layout, and
 * bind looks up its three required children beneath the root and stores them with the root
 * ConstraintLayout in public final fields. If any child is missing, bind throws before an instance
 * is created.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.R;

public final class IncludeUnitWeatherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView forecastConditions;

  @NonNull
  public final TextView forecastTemperature;

  @NonNull
  public final ImageView weatherConditionsIcon;

  /**
   * The parameter order (icon first) differs from the field order, so bind must pass the views in
   * this order; swapping the two TextViews would still compile but would bind them the wrong way
   * round.
   */
  public IncludeUnitWeatherBinding(@NonNull ImageView weatherConditionsIcon,
      @NonNull TextView forecastConditions, @NonNull TextView forecastTemperature,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.forecastConditions = forecastConditions;
    this.forecastTemperature = forecastTemperature;
    this.weatherConditionsIcon = weatherConditionsIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUnitWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUnitWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to addView so that the returned view is the inflated root that bind needs, not the
    // parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.include_unit_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUnitWeatherBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a break leaves it on the first missing view. For example, if
    // only forecastTemperature is absent, the exception names that ID's full resource name.
    missingId: {
      id = R.id.forecastConditions;
      TextView forecastConditions = ViewBindings.findChildViewById(rootView, id);
      if (forecastConditions == null) {
        break missingId;
      }

      id = R.id.forecastTemperature;
      TextView forecastTemperature = ViewBindings.findChildViewById(rootView, id);
      if (forecastTemperature == null) {
        break missingId;
      }

      id = R.id.weatherConditionsIcon;
      ImageView weatherConditionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherConditionsIcon == null) {
        break missingId;
      }

      return new IncludeUnitWeatherBinding(weatherConditionsIcon, forecastConditions,
          forecastTemperature, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
