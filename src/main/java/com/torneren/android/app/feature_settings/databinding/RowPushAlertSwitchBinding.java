/*
 * Wraps a settings row built from a ConstraintLayout root that holds a SwitchCompat with a title
 * and a description TextView. Both inflate overloads load the row_push_alert_switch layout and
 * pass its root to bind, which resolves the three children by id and returns an object whose final
 * fields point at them. A missing child does not yield a partly filled object; bind throws naming
 * that view.
 */
package com.torneren.android.app.feature_settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.feature_settings.R;

public final class RowPushAlertSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SwitchCompat alertSwitch;

  @NonNull
  public final TextView alertSwitchDescriptionTv;

  @NonNull
  public final TextView alertSwitchTitleTv;

  public RowPushAlertSwitchBinding(@NonNull ConstraintLayout root,
      @NonNull SwitchCompat alertSwitch, @NonNull TextView alertSwitchDescriptionTv,
      @NonNull TextView alertSwitchTitleTv) {
    this.root = root;
    this.alertSwitch = alertSwitch;
    this.alertSwitchDescriptionTv = alertSwitchDescriptionTv;
    this.alertSwitchTitleTv = alertSwitchTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RowPushAlertSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPushAlertSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view as the row itself while still
    // using parent to size it; addView then attaches it only on request and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.row_push_alert_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPushAlertSwitchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup overwrites id before it runs, so id always names the view being searched when
      // the break fires; if only alertSwitchTitleTv is absent, the first two lookups succeed and
      // that name ends up in the message.
      id = R.id.alertSwitch;
      SwitchCompat alertSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alertSwitch == null) {
        break missingId;
      }

      id = R.id.alertSwitchDescriptionTv;
      TextView alertSwitchDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (alertSwitchDescriptionTv == null) {
        break missingId;
      }

      id = R.id.alertSwitchTitleTv;
      TextView alertSwitchTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (alertSwitchTitleTv == null) {
        break missingId;
      }

      // Relies on the row's root being a ConstraintLayout; a different root type fails here with
      // ClassCastException instead of the missing-view message.
      return new RowPushAlertSwitchBinding((ConstraintLayout) rootView, alertSwitch,
          alertSwitchDescriptionTv, alertSwitchTitleTv);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable view name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
