/*
 * Binds the no-alerts layout, whose ConstraintLayout root holds two required text views. bind
 * looks each one up by id and throws a NullPointerException naming the first missing one. inflate
 * feeds bind a freshly inflated root.
 */
package com.torneren.android.feature_weather_alerts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.feature_weather_alerts.R;

public final class NoAlertsViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView noAlertsIconTV;

  @NonNull
  public final TextView noAlertsTextTV;

  public NoAlertsViewBinding(ConstraintLayout rootView, TextView noAlertsIconTV,
      TextView noAlertsTextTV) {
    this.rootView = rootView;
    this.noAlertsIconTV = noAlertsIconTV;
    this.noAlertsTextTV = noAlertsTextTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoAlertsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoAlertsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind needs. Attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.no_alerts_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoAlertsViewBinding bind(@NonNull View rootView) {
    // Tracks the id being searched. If noAlertsIconTV is absent, the message names that id and
    // noAlertsTextTV is never looked up.
    int id;
    missingId: {
      id = R.id.noAlertsIconTV;
      TextView noAlertsIconTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noAlertsIconTV == null) {
        break missingId;
      }

      id = R.id.noAlertsTextTV;
      TextView noAlertsTextTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noAlertsTextTV == null) {
        break missingId;
      }

      return new NoAlertsViewBinding((ConstraintLayout) rootView, noAlertsIconTV, noAlertsTextTV);
    }
    // Reached only by a break, which turns the lookup failure into a NullPointerException carrying
    // the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
