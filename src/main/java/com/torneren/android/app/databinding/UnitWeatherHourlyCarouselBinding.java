/*
 * Gives typed access to the headline text, recycler and line view of the
 * unit_weather_hourly_carousel layout, whose root is a CustomLinearLayout. inflate creates the
 * tree and hands it to bind. bind resolves the three children by id and stops with a
 * NullPointerException naming the first one absent.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.R;
import com.torneren.android.app.customview.sizechangedlistener.CustomLinearLayout;

public final class UnitWeatherHourlyCarouselBinding implements ViewBinding {
  @NonNull
  public final CustomLinearLayout rootView;

  @NonNull
  public final TextView weatherHourlyHeadlineTv;

  @NonNull
  public final RecyclerView weatherHourlyRecycler;

  @NonNull
  public final View weatherHourlyTitleBottomLine;

  /**
   * Unlike the field order, the root comes last and the line view first. bind passes arguments in
   * this same order, so any reordering must change both.
   */
  public UnitWeatherHourlyCarouselBinding(@NonNull View weatherHourlyTitleBottomLine,
      @NonNull TextView weatherHourlyHeadlineTv, @NonNull RecyclerView weatherHourlyRecycler,
      @NonNull CustomLinearLayout rootView) {
    this.rootView = rootView;
    this.weatherHourlyHeadlineTv = weatherHourlyHeadlineTv;
    this.weatherHourlyRecycler = weatherHourlyRecycler;
    this.weatherHourlyTitleBottomLine = weatherHourlyTitleBottomLine;
  }

  @Override
  @NonNull
  public CustomLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitWeatherHourlyCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitWeatherHourlyCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.unit_weather_hourly_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitWeatherHourlyCarouselBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups go headline, recycler, line, so if both the recycler and the line are missing, only
    // the recycler's id is reported.
    missingId: {
      id = R.id.weatherHourlyHeadlineTv;
      TextView weatherHourlyHeadlineTv = ViewBindings.findChildViewById(rootView, id);
      if (weatherHourlyHeadlineTv == null) {
        break missingId;
      }

      id = R.id.weatherHourlyRecycler;
      RecyclerView weatherHourlyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (weatherHourlyRecycler == null) {
        break missingId;
      }

      id = R.id.weatherHourlyTitleBottomLine;
      View weatherHourlyTitleBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (weatherHourlyTitleBottomLine == null) {
        break missingId;
      }

      // The root cast to CustomLinearLayout happens last, after every child was found; a different
      // root class throws ClassCastException here.
      return new UnitWeatherHourlyCarouselBinding(weatherHourlyTitleBottomLine,
          weatherHourlyHeadlineTv, weatherHourlyRecycler, (CustomLinearLayout) rootView);
    }
    // getResourceName yields package:type/entry, for example ...:id/weatherHourlyRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
