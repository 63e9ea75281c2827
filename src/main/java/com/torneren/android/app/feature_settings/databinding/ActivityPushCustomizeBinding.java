/*
 * Holds typed references to the push customization screen, which has an app bar inside an
 * AppBarLayout, a CoordinatorLayout content area, a LinearLayout container, a header text and an
 * ExpandableHeightListView. Callers either inflate the layout, optionally attaching it to a
 * parent, or pass an existing root to bind. bind resolves every child by id before it builds the
 * holder, so an instance never holds a null view. The included app bar is exposed as a nested
 * AppbarMainBinding rather than a raw view.
 */
package com.torneren.android.app.feature_settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torneren.android.app.customview.ExpandableHeightListView;
import com.torneren.android.app.feature_settings.R;

import torneren.android.feature_common.databinding.AppbarMainBinding;

public final class ActivityPushCustomizeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adFragContainer;

  @NonNull
  public final ExpandableHeightListView alertsListview;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CoordinatorLayout mainContentContainer;

  /**
   * Built by AppbarMainBinding.bind from the view with id pushCustomizationsAppbar, so its own
   * children are reachable through this nested binding.
   */
  @NonNull
  public final AppbarMainBinding pushCustomizationsAppbar;

  @NonNull
  public final TextView pushCustomizeAlertsHeaderTV;

  public ActivityPushCustomizeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adFragContainer, @NonNull ExpandableHeightListView alertsListview,
      @NonNull AppBarLayout appbarLayout, @NonNull CoordinatorLayout mainContentContainer,
      @NonNull AppbarMainBinding pushCustomizationsAppbar,
      @NonNull TextView pushCustomizeAlertsHeaderTV) {
    this.rootView = rootView;
    this.adFragContainer = adFragContainer;
    this.alertsListview = alertsListview;
    this.appbarLayout = appbarLayout;
    this.mainContentContainer = mainContentContainer;
    this.pushCustomizationsAppbar = pushCustomizationsAppbar;
    this.pushCustomizeAlertsHeaderTV = pushCustomizeAlertsHeaderTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attachToParent only triggers the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_push_customize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushCustomizeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // The first lookup is ad_frag_container, so if the root is not this layout at all, the error
    // names that id first. Each later lookup runs only after every earlier one succeeded, and
    // views already found are dropped when a break happens.
    missingId: {
      id = R.id.ad_frag_container;
      LinearLayout adFragContainer = ViewBindings.findChildViewById(rootView, id);
      if (adFragContainer == null) {
        break missingId;
      }

      id = R.id.alertsListview;
      ExpandableHeightListView alertsListview = ViewBindings.findChildViewById(rootView, id);
      if (alertsListview == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.mainContentContainer;
      CoordinatorLayout mainContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContentContainer == null) {
        break missingId;
      }

      id = R.id.pushCustomizationsAppbar;
      View pushCustomizationsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (pushCustomizationsAppbar == null) {
        break missingId;
      }
      // If the included app bar lacks one of its own required children, this nested bind throws
      // before the header text is looked up.
      AppbarMainBinding binding_pushCustomizationsAppbar = AppbarMainBinding.bind(pushCustomizationsAppbar);

      id = R.id.pushCustomizeAlertsHeaderTV;
      TextView pushCustomizeAlertsHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (pushCustomizeAlertsHeaderTV == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException here
      // even when all children were found.
      return new ActivityPushCustomizeBinding((RelativeLayout) rootView, adFragContainer,
          alertsListview, appbarLayout, mainContentContainer, binding_pushCustomizationsAppbar,
          pushCustomizeAlertsHeaderTV);
    }
    // id still holds the failed lookup, and getResourceName turns it into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
