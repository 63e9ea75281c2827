/*
 * Binds the alerts screen layout to typed fields so callers avoid repeated view lookups. inflate
 * loads the layout and passes its root to bind. bind finds each required child by id, wraps the
 * app bar in its own AppbarMainBinding, and builds the binding only when all eight children are
 * found. The first absent child stops the search and raises a NullPointerException naming that id.
 * Casts raise ClassCastException when a view has an unexpected type.
 */
package com.torneren.android.feature_weather_alerts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.customview.HTVLoadingView;
import com.torneren.android.feature_weather_alerts.R;
import com.torneren.android.feature_weather_alerts.ui.views.AlertsErrorView;
import com.torneren.android.feature_weather_alerts.ui.views.NoAlertsView;

import torneren.android.feature_common.databinding.AppbarMainBinding;

public final class ActivityAlertsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout alertsAdFragContainer;

  /**
   * Holds the nested binding for the included app bar, not the raw view found under alertsAppbar.
   */
  @NonNull
  public final AppbarMainBinding alertsAppbar;

  @NonNull
  public final AlertsErrorView alertsErrorView;

  @NonNull
  public final HTVLoadingView alertsLoadingView;

  @NonNull
  public final View alertsLocationRuler;

  @NonNull
  public final TextView alertsLocationTV;

  @NonNull
  public final RecyclerView alertsRecycler;

  @NonNull
  public final NoAlertsView noAlertsView;

  public ActivityAlertsBinding(ConstraintLayout rootView,
      LinearLayout alertsAdFragContainer, AppbarMainBinding alertsAppbar,
      AlertsErrorView alertsErrorView, HTVLoadingView alertsLoadingView,
      View alertsLocationRuler, TextView alertsLocationTV,
      RecyclerView alertsRecycler, NoAlertsView noAlertsView) {
    this.rootView = rootView;
    this.alertsAdFragContainer = alertsAdFragContainer;
    this.alertsAppbar = alertsAppbar;
    this.alertsErrorView = alertsErrorView;
    this.alertsLoadingView = alertsLoadingView;
    this.alertsLocationRuler = alertsLocationRuler;
    this.alertsLocationTV = alertsLocationTV;
    this.alertsRecycler = alertsRecycler;
    this.noAlertsView = noAlertsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root itself, and parent only lends layout
    // params. When attachToParent is true the parent must be non-null, since addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.activity_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the first view that
    // was not found.
    int id;
    missingId: {
      id = R.id.alertsAdFragContainer;
      LinearLayout alertsAdFragContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (alertsAdFragContainer == null) {
        break missingId;
      }

      id = R.id.alertsAppbar;
      View alertsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (alertsAppbar == null) {
        break missingId;
      }
      // Runs only after the app bar view is found. Anything AppbarMainBinding.bind throws passes
      // straight out before the later lookups run.
      AppbarMainBinding binding_alertsAppbar = AppbarMainBinding.bind(alertsAppbar);

      id = R.id.alertsErrorView;
      AlertsErrorView alertsErrorView = (AlertsErrorView) ViewBindings.findChildViewById(rootView, id);
      if (alertsErrorView == null) {
        break missingId;
      }

      id = R.id.alertsLoadingView;
      HTVLoadingView alertsLoadingView = (HTVLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (alertsLoadingView == null) {
        break missingId;
      }

      id = R.id.alertsLocationRuler;
      View alertsLocationRuler = ViewBindings.findChildViewById(rootView, id);
      if (alertsLocationRuler == null) {
        break missingId;
      }

      id = R.id.alertsLocationTV;
      TextView alertsLocationTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertsLocationTV == null) {
        break missingId;
      }

      id = R.id.alertsRecycler;
      RecyclerView alertsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (alertsRecycler == null) {
        break missingId;
      }

      id = R.id.noAlertsView;
      NoAlertsView noAlertsView = (NoAlertsView) ViewBindings.findChildViewById(rootView, id);
      if (noAlertsView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new ActivityAlertsBinding((ConstraintLayout) rootView, alertsAdFragContainer,
          binding_alertsAppbar, alertsErrorView, alertsLoadingView, alertsLocationRuler,
          alertsLocationTV, alertsRecycler, noAlertsView);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the id.
    // For example, an absent recycler gives a name ending in id/alertsRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
