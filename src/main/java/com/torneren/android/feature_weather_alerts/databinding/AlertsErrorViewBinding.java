/*
 * Binds the alerts error layout. inflate loads it and passes the root to bind, which looks up the
 * image and two text views by id. If one is absent, bind fails with a NullPointerException naming
 * the first missing one.
 */
package com.torneren.android.feature_weather_alerts.databinding;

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

import com.torneren.android.feature_weather_alerts.R;

public final class AlertsErrorViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView alertsErrorIV;

  @NonNull
  public final TextView alertsErrorRefreshTV;

  @NonNull
  public final TextView alertsErrorTV;

  /**
   * Unlike the other bindings here, rootView is the last parameter, so direct callers must pass
   * the three children first.
   */
  public AlertsErrorViewBinding(ImageView alertsErrorIV,
      TextView alertsErrorRefreshTV, TextView alertsErrorTV, ConstraintLayout rootView) {
    this.rootView = rootView;
    this.alertsErrorIV = alertsErrorIV;
    this.alertsErrorRefreshTV = alertsErrorRefreshTV;
    this.alertsErrorTV = alertsErrorTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertsErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertsErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.alerts_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertsErrorViewBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so the error below can name the view that stopped the
    // search.
    int id;
    missingId: {
      id = R.id.alertsErrorIV;
      ImageView alertsErrorIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (alertsErrorIV == null) {
        break missingId;
      }

      id = R.id.alertsErrorRefreshTV;
      TextView alertsErrorRefreshTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertsErrorRefreshTV == null) {
        break missingId;
      }

      id = R.id.alertsErrorTV;
      TextView alertsErrorTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertsErrorTV == null) {
        break missingId;
      }

      // The root is cast last. A root other than a ConstraintLayout throws ClassCastException
      // after all children were found.
      return new AlertsErrorViewBinding(alertsErrorIV, alertsErrorRefreshTV, alertsErrorTV,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
