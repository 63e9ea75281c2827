/*
 * Holds a typed reference to each view of the search-location screen layout, so callers reach them
 * without repeated lookups. The inflate methods build the layout and pass its root to bind, which
 * finds each required child by id and hands them all to the constructor. bind can also be called
 * directly on a view tree that is already inflated. A lookup that finds nothing stops binding with
 * an exception naming the first id not found, so an instance returned by bind has all eighteen
 * fields set.
 */
package com.torneren.android.feature_search_location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torneren.android.app.customview.HTVErrorTimeoutView;
import com.torneren.android.app.customview.HTVErrorView;
import com.torneren.android.feature_search_location.R;

public final class ActivitySearchLocationBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind requires it to be a ConstraintLayout, and getRoot returns
   * it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView currentLocationIcon;

  @NonNull
  public final ConstraintLayout currentLocationLayout;

  @NonNull
  public final TextView currentLocationTextView;

  @NonNull
  public final View loadingFadeBackground;

  @NonNull
  public final RecyclerView locationsRecyclerView;

  @NonNull
  public final TextView locationsTextView;

  @NonNull
  public final TextView noLocationFoundMessageTV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView recentLocationTextView;

  @NonNull
  public final LinearLayout recentsLocationLayout;

  @NonNull
  public final RecyclerView recentsLocationRecyclerView;

  @NonNull
  public final TextView recentsTextView;

  @NonNull
  public final HTVErrorTimeoutView searchLocationErrorTimeoutView;

  @NonNull
  public final HTVErrorView searchLocationErrorView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton useMyLocationMessageButton;

  /**
   * Only stores the given views and does no lookup or null check of its own, so views passed here
   * directly are not verified the way bind verifies them.
   */
  public ActivitySearchLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView currentLocationIcon, @NonNull ConstraintLayout currentLocationLayout,
      @NonNull TextView currentLocationTextView, @NonNull View loadingFadeBackground,
      @NonNull RecyclerView locationsRecyclerView, @NonNull TextView locationsTextView,
      @NonNull TextView noLocationFoundMessageTV, @NonNull ProgressBar progressBar,
      @NonNull TextView recentLocationTextView, @NonNull LinearLayout recentsLocationLayout,
      @NonNull RecyclerView recentsLocationRecyclerView, @NonNull TextView recentsTextView,
      @NonNull HTVErrorTimeoutView searchLocationErrorTimeoutView,
      @NonNull HTVErrorView searchLocationErrorView, @NonNull SearchView searchView,
      @NonNull Toolbar toolbar, @NonNull MaterialButton useMyLocationMessageButton) {
    this.rootView = rootView;
    this.currentLocationIcon = currentLocationIcon;
    this.currentLocationLayout = currentLocationLayout;
    this.currentLocationTextView = currentLocationTextView;
    this.loadingFadeBackground = loadingFadeBackground;
    this.locationsRecyclerView = locationsRecyclerView;
    this.locationsTextView = locationsTextView;
    this.noLocationFoundMessageTV = noLocationFoundMessageTV;
    this.progressBar = progressBar;
    this.recentLocationTextView = recentLocationTextView;
    this.recentsLocationLayout = recentsLocationLayout;
    this.recentsLocationRecyclerView = recentsLocationRecyclerView;
    this.recentsTextView = recentsTextView;
    this.searchLocationErrorTimeoutView = searchLocationErrorTimeoutView;
    this.searchLocationErrorView = searchLocationErrorView;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.useMyLocationMessageButton = useMyLocationMessageButton;
  }

  /**
   * Returns the same root that was passed in, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * detached for the caller to place.
   */
  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater but attachment is left false, so the parent only
    // supplies layout params for the root and attachment happens in the next step. A true
    // attachToParent with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_search_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the layout root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchLocationBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a break leaves the block it still holds the id of
    // the view that was not found.
    int id;
    // Lookups run in a fixed order and the first missing view ends the block, so later views are
    // not searched. For example, if toolbar is the first absent view, id equals R.id.toolbar when
    // control reaches the message below.
    missingId: {
      id = R.id.currentLocationIcon;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none of them has the id.
      ImageView currentLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationIcon == null) {
        break missingId;
      }

      id = R.id.currentLocationLayout;
      ConstraintLayout currentLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationLayout == null) {
        break missingId;
      }

      id = R.id.currentLocationTextView;
      TextView currentLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationTextView == null) {
        break missingId;
      }

      id = R.id.loadingFadeBackground;
      View loadingFadeBackground = ViewBindings.findChildViewById(rootView, id);
      if (loadingFadeBackground == null) {
        break missingId;
      }

      id = R.id.locationsRecyclerView;
      RecyclerView locationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (locationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.locationsTextView;
      TextView locationsTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationsTextView == null) {
        break missingId;
      }

      id = R.id.noLocationFoundMessageTV;
      TextView noLocationFoundMessageTV = ViewBindings.findChildViewById(rootView, id);
      if (noLocationFoundMessageTV == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recentLocationTextView;
      TextView recentLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (recentLocationTextView == null) {
        break missingId;
      }

      id = R.id.recentsLocationLayout;
      LinearLayout recentsLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentsLocationLayout == null) {
        break missingId;
      }

      id = R.id.recentsLocationRecyclerView;
      RecyclerView recentsLocationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentsLocationRecyclerView == null) {
        break missingId;
      }

      id = R.id.recentsTextView;
      TextView recentsTextView = ViewBindings.findChildViewById(rootView, id);
      if (recentsTextView == null) {
        break missingId;
      }

      id = R.id.searchLocationErrorTimeoutView;
      HTVErrorTimeoutView searchLocationErrorTimeoutView = ViewBindings.findChildViewById(rootView, id);
      if (searchLocationErrorTimeoutView == null) {
        break missingId;
      }

      id = R.id.searchLocationErrorView;
      HTVErrorView searchLocationErrorView = ViewBindings.findChildViewById(rootView, id);
      if (searchLocationErrorView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.useMyLocationMessageButton;
      MaterialButton useMyLocationMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (useMyLocationMessageButton == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the bound view is not a ConstraintLayout,
      // even though every child was found.
      return new ActivitySearchLocationBinding((ConstraintLayout) rootView, currentLocationIcon,
          currentLocationLayout, currentLocationTextView, loadingFadeBackground,
          locationsRecyclerView, locationsTextView, noLocationFoundMessageTV, progressBar,
          recentLocationTextView, recentsLocationLayout, recentsLocationRecyclerView,
          recentsTextView, searchLocationErrorTimeoutView, searchLocationErrorView, searchView,
          toolbar, useMyLocationMessageButton);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/entry, so the message names the missing view rather than a raw number; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
