/*
 * Binds the nine id'd children of the unit_weather_hourly_carousel_item layout to final fields
 * under its ConstraintLayout root. inflate builds the tree and calls bind, which resolves each
 * child by id, casts the root and then constructs the binding, so any instance bind returns has
 * found every view. The first id not found ends binding with a NullPointerException naming it. A
 * child of the wrong class, or a root that isn't a ConstraintLayout, ends it with
 * ClassCastException instead.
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

public final class UnitWeatherHourlyCarouselItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView hourlyChancePrecipImg;

  /**
   * Labels and values are bound as separate TextViews with their own ids, such as
   * hourlyChancePrecipLabel and hourlyChancePrecipValueTv here.
   */
  @NonNull
  public final TextView hourlyChancePrecipLabel;

  @NonNull
  public final TextView hourlyChancePrecipValueTv;

  @NonNull
  public final TextView hourlyConditionTv;

  @NonNull
  public final TextView hourlyFeelsLikeLabel;

  @NonNull
  public final TextView hourlyFeelsLikeValueTv;

  @NonNull
  public final ImageView hourlyItemImg;

  @NonNull
  public final TextView hourlyItemTitle;

  @NonNull
  public final TextView hourlyTemperatureTv;

  public UnitWeatherHourlyCarouselItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView hourlyChancePrecipImg, @NonNull TextView hourlyChancePrecipLabel,
      @NonNull TextView hourlyChancePrecipValueTv, @NonNull TextView hourlyConditionTv,
      @NonNull TextView hourlyFeelsLikeLabel, @NonNull TextView hourlyFeelsLikeValueTv,
      @NonNull ImageView hourlyItemImg, @NonNull TextView hourlyItemTitle,
      @NonNull TextView hourlyTemperatureTv) {
    this.rootView = rootView;
    this.hourlyChancePrecipImg = hourlyChancePrecipImg;
    this.hourlyChancePrecipLabel = hourlyChancePrecipLabel;
    this.hourlyChancePrecipValueTv = hourlyChancePrecipValueTv;
    this.hourlyConditionTv = hourlyConditionTv;
    this.hourlyFeelsLikeLabel = hourlyFeelsLikeLabel;
    this.hourlyFeelsLikeValueTv = hourlyFeelsLikeValueTv;
    this.hourlyItemImg = hourlyItemImg;
    this.hourlyItemTitle = hourlyItemTitle;
    this.hourlyTemperatureTv = hourlyTemperatureTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitWeatherHourlyCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitWeatherHourlyCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view passed to bind is the item root because attachToRoot is false. parent, if non-null,
    // only supplies layout params unless attachToParent asks for addView, which then needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.unit_weather_hourly_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitWeatherHourlyCarouselItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the failing view. Checks go in
    // alphabetical order of id: when hourlyItemImg and hourlyTemperatureTv are both absent, only
    // hourlyItemImg is reported.
    missingId: {
      id = R.id.hourlyChancePrecipImg;
      // findChildViewById looks among rootView's descendants, and the result is cast to ImageView
      // on assignment, so another view class under this id throws ClassCastException.
      ImageView hourlyChancePrecipImg = ViewBindings.findChildViewById(rootView, id);
      if (hourlyChancePrecipImg == null) {
        break missingId;
      }

      id = R.id.hourlyChancePrecipLabel;
      TextView hourlyChancePrecipLabel = ViewBindings.findChildViewById(rootView, id);
      if (hourlyChancePrecipLabel == null) {
        break missingId;
      }

      id = R.id.hourlyChancePrecipValueTv;
      TextView hourlyChancePrecipValueTv = ViewBindings.findChildViewById(rootView, id);
      if (hourlyChancePrecipValueTv == null) {
        break missingId;
      }

      id = R.id.hourlyConditionTv;
      TextView hourlyConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (hourlyConditionTv == null) {
        break missingId;
      }

      id = R.id.hourlyFeelsLikeLabel;
      TextView hourlyFeelsLikeLabel = ViewBindings.findChildViewById(rootView, id);
      if (hourlyFeelsLikeLabel == null) {
        break missingId;
      }

      id = R.id.hourlyFeelsLikeValueTv;
      TextView hourlyFeelsLikeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (hourlyFeelsLikeValueTv == null) {
        break missingId;
      }

      id = R.id.hourlyItemImg;
      ImageView hourlyItemImg = ViewBindings.findChildViewById(rootView, id);
      if (hourlyItemImg == null) {
        break missingId;
      }

      id = R.id.hourlyItemTitle;
      TextView hourlyItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (hourlyItemTitle == null) {
        break missingId;
      }

      id = R.id.hourlyTemperatureTv;
      TextView hourlyTemperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTemperatureTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field declaration
      // order; adding a view means updating both this call and the constructor.
      return new UnitWeatherHourlyCarouselItemBinding((ConstraintLayout) rootView,
          hourlyChancePrecipImg, hourlyChancePrecipLabel, hourlyChancePrecipValueTv,
          hourlyConditionTv, hourlyFeelsLikeLabel, hourlyFeelsLikeValueTv, hourlyItemImg,
          hourlyItemTitle, hourlyTemperatureTv);
    }
    // Reached only when a lookup breaks out. The message ends with the package:type/entry name,
    // for example ...:id/hourlyItemTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
