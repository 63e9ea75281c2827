/*
 * Holds typed references to the views of the unit_utility_map layout so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its new root to
 * bind. bind finds each required child by id, wraps the two included sub-layouts in
 * StationTooFarLayoutBinding instances, and builds the object. bind can also be called on a view
 * that was inflated elsewhere. All fields are final and set once in the constructor, and a missing
 * child makes bind throw NullPointerException instead of returning a partial binding.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.torneren.android.app.R;
import com.torneren.android.app.customview.sizechangedlistener.CustomFrameLayout;
import com.torneren.android.app.feed.views.utilitymap.filter.UtilityMapFiltersView;

public final class UnitUtilityMapBinding implements ViewBinding {
  /**
   * Root of the layout, typed as CustomFrameLayout because bind casts the root view it is given to
   * that class.
   */
  @NonNull
  public final CustomFrameLayout rootView;

  @NonNull
  public final ImageView mapShadowAbove;

  @NonNull
  public final ImageView mapShadowBelow;

  @NonNull
  public final Button searchButton;

  /**
   * Holds a binding for an included sub-layout rather than a plain view. stationTooFarLayoutTimer
   * uses the same binding class, and each is bound separately from its own include root.
   */
  @NonNull
  public final StationTooFarLayoutBinding stationTooFarLayout;

  @NonNull
  public final StationTooFarLayoutBinding stationTooFarLayoutTimer;

  @NonNull
  public final ViewPager2 utilityMapCarousel;

  @NonNull
  public final MaterialButton utilityMapCollapseButton;

  @NonNull
  public final ConstraintLayout utilityMapContentLayout;

  @NonNull
  public final MaterialButton utilityMapExpandButton;

  @NonNull
  public final MaterialButton utilityMapFilterButton;

  @NonNull
  public final UtilityMapFiltersView utilityMapFilterLayout;

  @NonNull
  public final ConstraintLayout utilityMapHolder;

  @NonNull
  public final MaterialButton utilityMapLocationButton;

  public UnitUtilityMapBinding(@NonNull CustomFrameLayout rootView,
      @NonNull ImageView mapShadowAbove, @NonNull ImageView mapShadowBelow,
      @NonNull Button searchButton, @NonNull StationTooFarLayoutBinding stationTooFarLayout,
      @NonNull StationTooFarLayoutBinding stationTooFarLayoutTimer,
      @NonNull ViewPager2 utilityMapCarousel, @NonNull MaterialButton utilityMapCollapseButton,
      @NonNull ConstraintLayout utilityMapContentLayout,
      @NonNull MaterialButton utilityMapExpandButton,
      @NonNull MaterialButton utilityMapFilterButton,
      @NonNull UtilityMapFiltersView utilityMapFilterLayout,
      @NonNull ConstraintLayout utilityMapHolder,
      @NonNull MaterialButton utilityMapLocationButton) {
    this.rootView = rootView;
    this.mapShadowAbove = mapShadowAbove;
    this.mapShadowBelow = mapShadowBelow;
    this.searchButton = searchButton;
    this.stationTooFarLayout = stationTooFarLayout;
    this.stationTooFarLayoutTimer = stationTooFarLayoutTimer;
    this.utilityMapCarousel = utilityMapCarousel;
    this.utilityMapCollapseButton = utilityMapCollapseButton;
    this.utilityMapContentLayout = utilityMapContentLayout;
    this.utilityMapExpandButton = utilityMapExpandButton;
    this.utilityMapFilterButton = utilityMapFilterButton;
    this.utilityMapFilterLayout = utilityMapFilterLayout;
    this.utilityMapHolder = utilityMapHolder;
    this.utilityMapLocationButton = utilityMapLocationButton;
  }

  @Override
  @NonNull
  public CustomFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitUtilityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitUtilityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. Attaching is done
    // by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.unit_utility_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root, not parent, so lookups are limited to this layout's own views.
    return bind(root);
  }

  @NonNull
  public static UnitUtilityMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the lookup that failed.
      // For example, if both shadow images are found but searchButton is not, the loop breaks with
      // id equal to R.id.searchButton and the message names that view.
      id = R.id.mapShadowAbove;
      // The generic result is assigned to an ImageView here. If the view with this id has another
      // type, a ClassCastException is thrown at this assignment instead of a null being returned.
      ImageView mapShadowAbove = ViewBindings.findChildViewById(rootView, id);
      if (mapShadowAbove == null) {
        break missingId;
      }

      id = R.id.mapShadowBelow;
      ImageView mapShadowBelow = ViewBindings.findChildViewById(rootView, id);
      if (mapShadowBelow == null) {
        break missingId;
      }

      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.stationTooFarLayout;
      View stationTooFarLayout = ViewBindings.findChildViewById(rootView, id);
      if (stationTooFarLayout == null) {
        break missingId;
      }
      // The included layout is bound right away. Any exception from that bind propagates out of
      // this method before the later lookups run.
      StationTooFarLayoutBinding binding_stationTooFarLayout = StationTooFarLayoutBinding.bind(stationTooFarLayout);

      id = R.id.stationTooFarLayoutTimer;
      View stationTooFarLayoutTimer = ViewBindings.findChildViewById(rootView, id);
      if (stationTooFarLayoutTimer == null) {
        break missingId;
      }
      StationTooFarLayoutBinding binding_stationTooFarLayoutTimer = StationTooFarLayoutBinding.bind(stationTooFarLayoutTimer);

      id = R.id.utilityMapCarousel;
      ViewPager2 utilityMapCarousel = ViewBindings.findChildViewById(rootView, id);
      if (utilityMapCarousel == null) {
        break missingId;
      }

      id = R.id.utilityMapCollapseButton;
      MaterialButton utilityMapCollapseButton = ViewBindings.findChildViewById(rootView, id);
      if (utilityMapCollapseButton == null) {
        break missingId;
      }

      id = R.id.utilityMapContentLayout;
      ConstraintLayout utilityMapContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (utilityMapContentLayout == null) {
        break missingId;
      }

      id = R.id.utilityMapExpandButton;
      MaterialButton utilityMapExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (utilityMapExpandButton == null) {
        break missingId;
      }

      id = R.id.utilityMapFilterButton;
      MaterialButton utilityMapFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (utilityMapFilterButton == null) {
        break missingId;
      }

      id = R.id.utilityMapFilterLayout;
      UtilityMapFiltersView utilityMapFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (utilityMapFilterLayout == null) {
        break missingId;
      }

      id = R.id.utilityMapHolder;
      ConstraintLayout utilityMapHolder = ViewBindings.findChildViewById(rootView, id);
      if (utilityMapHolder == null) {
        break missingId;
      }

      id = R.id.utilityMapLocationButton;
      MaterialButton utilityMapLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (utilityMapLocationButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CustomFrameLayout. A root of any other type throws
      // ClassCastException, even after every child lookup has succeeded.
      return new UnitUtilityMapBinding((CustomFrameLayout) rootView, mapShadowAbove, mapShadowBelow,
          searchButton, binding_stationTooFarLayout, binding_stationTooFarLayoutTimer,
          utilityMapCarousel, utilityMapCollapseButton, utilityMapContentLayout,
          utilityMapExpandButton, utilityMapFilterButton, utilityMapFilterLayout,
          utilityMapHolder, utilityMapLocationButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
