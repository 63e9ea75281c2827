/*
 * Holds typed references to a settings row whose RelativeLayout root contains a title TextView, a
 * description TextView and an arrow ImageView. Both inflate overloads end in bind, which can also
 * be called on a row view that already exists; bind looks up each child by id and throws naming
 * the first one it cannot find. After construction the object only exposes the four views as final
 * fields.
 */
package com.torneren.android.app.feature_settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.feature_settings.R;

public final class RowPushAlertArrowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView alertArrowDescriptionTv;

  @NonNull
  public final TextView alertArrowTitleTv;

  @NonNull
  public final ImageView arrowRight;

  public RowPushAlertArrowBinding(@NonNull RelativeLayout root,
      @NonNull TextView alertArrowDescriptionTv, @NonNull TextView alertArrowTitleTv,
      @NonNull ImageView arrowRight) {
    this.root = root;
    this.alertArrowDescriptionTv = alertArrowDescriptionTv;
    this.alertArrowTitleTv = alertArrowTitleTv;
    this.arrowRight = arrowRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RowPushAlertArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPushAlertArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // while parent still supplies layout params; attaching is then done by hand, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_push_alert_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPushAlertArrowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent the exception names the
      // earliest: with the title and arrow both missing, id still holds alertArrowTitleTv at the
      // break.
      id = R.id.alertArrowDescriptionTv;
      TextView alertArrowDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (alertArrowDescriptionTv == null) {
        break missingId;
      }

      id = R.id.alertArrowTitleTv;
      TextView alertArrowTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (alertArrowTitleTv == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new RowPushAlertArrowBinding((RelativeLayout) rootView, alertArrowDescriptionTv,
          alertArrowTitleTv, arrowRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
