/*
 * Gives typed access to the unit_weather_ext_carousel_extended_item layout, whose root is a
 * ConstraintLayout holding two ImageViews and nine TextViews. inflate creates the layout, attaches
 * it when asked, and hands the new root to bind. bind checks the eleven children in declaration
 * order, casts the root, and returns the binding. If a child is missing, bind throws
 * NullPointerException naming the first one not found. Nothing here sets text or images; the
 * binding only locates views for other code to fill.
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

public final class UnitWeatherExtCarouselExtendedItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView extendedChancePrecipImg;

  @NonNull
  public final TextView extendedChancePrecipLabel;

  @NonNull
  public final TextView extendedChancePrecipValueTv;

  @NonNull
  public final TextView extendedConditionTv;

  @NonNull
  public final TextView extendedHighTemp;

  @NonNull
  public final TextView extendedHighTempValueTv;

  @NonNull
  public final ImageView extendedItemImg;

  @NonNull
  public final TextView extendedItemMonthDayTv;

  @NonNull
  public final TextView extendedItemWeekDayAlias;

  @NonNull
  public final TextView extendedLowTemp;

  @NonNull
  public final TextView extendedLowTempValueTv;

  /**
   * Assigns all twelve references as given. Non-null values are guaranteed only when the object
   * comes from bind.
   */
  public UnitWeatherExtCarouselExtendedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView extendedChancePrecipImg, @NonNull TextView extendedChancePrecipLabel,
      @NonNull TextView extendedChancePrecipValueTv, @NonNull TextView extendedConditionTv,
      @NonNull TextView extendedHighTemp, @NonNull TextView extendedHighTempValueTv,
      @NonNull ImageView extendedItemImg, @NonNull TextView extendedItemMonthDayTv,
      @NonNull TextView extendedItemWeekDayAlias, @NonNull TextView extendedLowTemp,
      @NonNull TextView extendedLowTempValueTv) {
    this.rootView = rootView;
    this.extendedChancePrecipImg = extendedChancePrecipImg;
    this.extendedChancePrecipLabel = extendedChancePrecipLabel;
    this.extendedChancePrecipValueTv = extendedChancePrecipValueTv;
    this.extendedConditionTv = extendedConditionTv;
    this.extendedHighTemp = extendedHighTemp;
    this.extendedHighTempValueTv = extendedHighTempValueTv;
    this.extendedItemImg = extendedItemImg;
    this.extendedItemMonthDayTv = extendedItemMonthDayTv;
    this.extendedItemWeekDayAlias = extendedItemWeekDayAlias;
    this.extendedLowTemp = extendedLowTemp;
    this.extendedLowTempValueTv = extendedLowTempValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitWeatherExtCarouselExtendedItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitWeatherExtCarouselExtendedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent, if given, only supplies layout params. Attaching, when
    // requested, is done separately below.
    View root = inflater.inflate(R.layout.unit_weather_ext_carousel_extended_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // here.
      parent.addView(root);
    }
    // Binds the inflated root rather than parent, so only this item's views are searched.
    return bind(root);
  }

  @NonNull
  public static UnitWeatherExtCarouselExtendedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // id is reassigned before each of the eleven lookups, so after a break it holds the id of
      // the first view not found.
      id = R.id.extendedChancePrecipImg;
      ImageView extendedChancePrecipImg = ViewBindings.findChildViewById(rootView, id);
      if (extendedChancePrecipImg == null) {
        break missingId;
      }

      id = R.id.extendedChancePrecipLabel;
      // Assigning the generic result to a TextView means a view of a non-TextView class with this
      // id throws ClassCastException here instead of reaching the break.
      TextView extendedChancePrecipLabel = ViewBindings.findChildViewById(rootView, id);
      if (extendedChancePrecipLabel == null) {
        break missingId;
      }

      id = R.id.extendedChancePrecipValueTv;
      TextView extendedChancePrecipValueTv = ViewBindings.findChildViewById(rootView, id);
      if (extendedChancePrecipValueTv == null) {
        break missingId;
      }

      id = R.id.extendedConditionTv;
      TextView extendedConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (extendedConditionTv == null) {
        break missingId;
      }

      // extendedHighTemp and extendedHighTempValueTv are separate required views with separate
      // ids. Both must be present, and the same holds for the two low-temperature views further
      // down.
      id = R.id.extendedHighTemp;
      TextView extendedHighTemp = ViewBindings.findChildViewById(rootView, id);
      if (extendedHighTemp == null) {
        break missingId;
      }

      id = R.id.extendedHighTempValueTv;
      TextView extendedHighTempValueTv = ViewBindings.findChildViewById(rootView, id);
      if (extendedHighTempValueTv == null) {
        break missingId;
      }

      id = R.id.extendedItemImg;
      ImageView extendedItemImg = ViewBindings.findChildViewById(rootView, id);
      if (extendedItemImg == null) {
        break missingId;
      }

      id = R.id.extendedItemMonthDayTv;
      TextView extendedItemMonthDayTv = ViewBindings.findChildViewById(rootView, id);
      if (extendedItemMonthDayTv == null) {
        break missingId;
      }

      id = R.id.extendedItemWeekDayAlias;
      TextView extendedItemWeekDayAlias = ViewBindings.findChildViewById(rootView, id);
      if (extendedItemWeekDayAlias == null) {
        break missingId;
      }

      id = R.id.extendedLowTemp;
      TextView extendedLowTemp = ViewBindings.findChildViewById(rootView, id);
      if (extendedLowTemp == null) {
        break missingId;
      }

      id = R.id.extendedLowTempValueTv;
      TextView extendedLowTempValueTv = ViewBindings.findChildViewById(rootView, id);
      if (extendedLowTempValueTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout or a subclass; any other root
      // throws ClassCastException.
      return new UnitWeatherExtCarouselExtendedItemBinding((ConstraintLayout) rootView,
          extendedChancePrecipImg, extendedChancePrecipLabel, extendedChancePrecipValueTv,
          extendedConditionTv, extendedHighTemp, extendedHighTempValueTv, extendedItemImg,
          extendedItemMonthDayTv, extendedItemWeekDayAlias, extendedLowTemp, extendedLowTempValueTv);
    }
    // Only reached after a break. getResourceName maps the failing id to its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
