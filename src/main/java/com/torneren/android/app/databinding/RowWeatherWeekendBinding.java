/*
 * Holds the views of the row_weather_weekend layout: a ConstraintLayout root with an image and two
 * text views. The inflate overloads create the row and pass it to bind, which finds the
 * description, the image and the title in that order and throws for the first one absent, naming
 * its resource.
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

public final class RowWeatherWeekendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView weekendRowDescriptionTv;

  @NonNull
  public final ImageView weekendRowImg;

  @NonNull
  public final TextView weekendRowTitleTv;

  /**
   * Parameters run image, description, title, root, which is not the field order, so a direct
   * caller must follow this order; bind already does.
   */
  public RowWeatherWeekendBinding(@NonNull ImageView weekendRowImg,
      @NonNull TextView weekendRowDescriptionTv, @NonNull TextView weekendRowTitleTv,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.weekendRowDescriptionTv = weekendRowDescriptionTv;
    this.weekendRowImg = weekendRowImg;
    this.weekendRowTitleTv = weekendRowTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWeatherWeekendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowWeatherWeekendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row itself; a supplied parent only
    // provides layout params until addView below attaches it on request.
    View root = inflater.inflate(R.layout.row_weather_weekend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWeatherWeekendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.weekendRowDescriptionTv;
      TextView weekendRowDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (weekendRowDescriptionTv == null) {
        break missingId;
      }

      id = R.id.weekendRowImg;
      ImageView weekendRowImg = ViewBindings.findChildViewById(rootView, id);
      if (weekendRowImg == null) {
        break missingId;
      }

      id = R.id.weekendRowTitleTv;
      TextView weekendRowTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (weekendRowTitleTv == null) {
        break missingId;
      }

      // The root is cast, so a layout whose top view is not a ConstraintLayout ends in
      // ClassCastException rather than the missing-view error.
      return new RowWeatherWeekendBinding(weekendRowImg, weekendRowDescriptionTv,
          weekendRowTitleTv, (ConstraintLayout) rootView);
    }
    // id here is the ID of the first view not found, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
