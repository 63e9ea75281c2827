/*
 * Binds one alert row layout to typed fields. inflate loads the row and passes its root to bind,
 * which finds seven required children by id, including the LinearLayout detail row and a
 * constraint Barrier. bind then casts the root to ConstraintLayout. Lookups run in a fixed order
 * and stop at the first missing view, whose id is reported in a NullPointerException, so one
 * absent view hides any later ones.
 */
package com.torneren.android.feature_weather_alerts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.feature_weather_alerts.R;

public final class RowAlertBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView alertArrowTitleTv;

  @NonNull
  public final TextView alertBodyTv;

  @NonNull
  public final LinearLayout alertDetailsRow;

  @NonNull
  public final TextView alertDownArrowTV;

  @NonNull
  public final TextView alertExpiresTextTv;

  @NonNull
  public final TextView alertIssuedTextTv;

  /**
   * A Barrier is a ConstraintLayout helper that is still a View, so it is found by id like the
   * text views.
   */
  @NonNull
  public final Barrier alertsHeaderBarrier;

  public RowAlertBinding(ConstraintLayout rootView, TextView alertArrowTitleTv,
      TextView alertBodyTv, LinearLayout alertDetailsRow,
      TextView alertDownArrowTV, TextView alertExpiresTextTv,
      TextView alertIssuedTextTv, Barrier alertsHeaderBarrier) {
    this.rootView = rootView;
    this.alertArrowTitleTv = alertArrowTitleTv;
    this.alertBodyTv = alertBodyTv;
    this.alertDetailsRow = alertDetailsRow;
    this.alertDownArrowTV = alertDownArrowTV;
    this.alertExpiresTextTv = alertExpiresTextTv;
    this.alertIssuedTextTv = alertIssuedTextTv;
    this.alertsHeaderBarrier = alertsHeaderBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so the root comes back and can be bound. When attachToParent is
    // false the parent only provides layout params, and true requires a non-null parent.
    View root = inflater.inflate(R.layout.row_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAlertBinding bind(@NonNull View rootView) {
    // Records which id is being searched. A break from the labeled block leaves it set to the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.alertArrowTitleTv;
      TextView alertArrowTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertArrowTitleTv == null) {
        break missingId;
      }

      id = R.id.alertBodyTv;
      TextView alertBodyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertBodyTv == null) {
        break missingId;
      }

      id = R.id.alertDetailsRow;
      LinearLayout alertDetailsRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (alertDetailsRow == null) {
        break missingId;
      }

      id = R.id.alertDownArrowTV;
      TextView alertDownArrowTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertDownArrowTV == null) {
        break missingId;
      }

      id = R.id.alertExpiresTextTv;
      TextView alertExpiresTextTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertExpiresTextTv == null) {
        break missingId;
      }

      id = R.id.alertIssuedTextTv;
      TextView alertIssuedTextTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertIssuedTextTv == null) {
        break missingId;
      }

      id = R.id.alertsHeaderBarrier;
      // Each cast assumes the layout's declared type. A view with this id but another class throws
      // ClassCastException instead of the missing-view error.
      Barrier alertsHeaderBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (alertsHeaderBarrier == null) {
        break missingId;
      }

      return new RowAlertBinding((ConstraintLayout) rootView, alertArrowTitleTv, alertBodyTv,
          alertDetailsRow, alertDownArrowTV, alertExpiresTextTv, alertIssuedTextTv,
          alertsHeaderBarrier);
    }
    // Builds the message from the full resource name. For example, a missing alertBodyTv yields a
    // name ending in id/alertBodyTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
