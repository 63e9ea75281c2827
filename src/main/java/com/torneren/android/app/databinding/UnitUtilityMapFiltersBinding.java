/*
 * Binds the unit_utility_map_filters layout, which is inflated straight into a container the
 * caller supplies rather than into a root of its own. inflate adds the layout's views to that
 * parent and then binds the parent itself, so rootView is the container and not a view created
 * here. bind finds six required children by id and throws NullPointerException naming the first
 * one that is absent.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torneren.android.app.R;

public final class UnitUtilityMapFiltersBinding implements ViewBinding {
  /**
   * Whatever view was passed to bind. After inflate this is the caller's parent container, so
   * getRoot returns that parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton mapFilterApplyBtn;

  @NonNull
  public final RecyclerView mapFilterRecycler;

  @NonNull
  public final MaterialButton mapFilterResetBtn;

  @NonNull
  public final Button utilityMapFilterCloseBtn;

  @NonNull
  public final View utilityMapFilterDivider;

  @NonNull
  public final TextView utilityMapFilterTitle;

  public UnitUtilityMapFiltersBinding(@NonNull View rootView,
      @NonNull MaterialButton mapFilterApplyBtn, @NonNull RecyclerView mapFilterRecycler,
      @NonNull MaterialButton mapFilterResetBtn, @NonNull Button utilityMapFilterCloseBtn,
      @NonNull View utilityMapFilterDivider, @NonNull TextView utilityMapFilterTitle) {
    this.rootView = rootView;
    this.mapFilterApplyBtn = mapFilterApplyBtn;
    this.mapFilterRecycler = mapFilterRecycler;
    this.mapFilterResetBtn = mapFilterResetBtn;
    this.utilityMapFilterCloseBtn = utilityMapFilterCloseBtn;
    this.utilityMapFilterDivider = utilityMapFilterDivider;
    this.utilityMapFilterTitle = utilityMapFilterTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent exists, because this layout is always inflated into an existing
   * container.
   */
  @NonNull
  public static UnitUtilityMapFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with a message naming
    // the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the inflated views to parent at
    // once, so they become children of parent.
    inflater.inflate(R.layout.unit_utility_map_filters, parent);
    // Binds parent itself, so lookups search every view parent holds, including views it had
    // before this call.
    return bind(parent);
  }

  @NonNull
  public static UnitUtilityMapFiltersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // As in the other bindings, id is updated before each lookup so the error can report the child
    // that failed.
    missingId: {
      id = R.id.mapFilterApplyBtn;
      MaterialButton mapFilterApplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterApplyBtn == null) {
        break missingId;
      }

      id = R.id.mapFilterRecycler;
      RecyclerView mapFilterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterRecycler == null) {
        break missingId;
      }

      id = R.id.mapFilterResetBtn;
      MaterialButton mapFilterResetBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterResetBtn == null) {
        break missingId;
      }

      id = R.id.utilityMapFilterCloseBtn;
      Button utilityMapFilterCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (utilityMapFilterCloseBtn == null) {
        break missingId;
      }

      id = R.id.utilityMapFilterDivider;
      View utilityMapFilterDivider = ViewBindings.findChildViewById(rootView, id);
      if (utilityMapFilterDivider == null) {
        break missingId;
      }

      id = R.id.utilityMapFilterTitle;
      TextView utilityMapFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (utilityMapFilterTitle == null) {
        break missingId;
      }

      // No cast is made because rootView is stored as a plain View, so any view type is accepted
      // as the root.
      return new UnitUtilityMapFiltersBinding(rootView, mapFilterApplyBtn, mapFilterRecycler,
          mapFilterResetBtn, utilityMapFilterCloseBtn, utilityMapFilterDivider,
          utilityMapFilterTitle);
    }
    // Only reached through a break. It converts the last assigned id into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
