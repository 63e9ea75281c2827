/*
 * Binds the nowcast_on_demand layout, a LinearLayout holding call-to-action and title TextViews.
 * The nowcastOnDemand field is not looked up by ID but is the root itself, so rootView and
 * nowcastOnDemand refer to one object. Inflation always ends in bind, which reports the first
 * missing TextView by resource name.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.R;

public final class NowcastOnDemandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nowcastCta;

  /**
   * Same object as rootView, taken from the root in bind.
   */
  @NonNull
  public final LinearLayout nowcastOnDemand;

  @NonNull
  public final TextView nowcastTitle;

  public NowcastOnDemandBinding(@NonNull LinearLayout rootView, @NonNull TextView nowcastCta,
      @NonNull LinearLayout nowcastOnDemand, @NonNull TextView nowcastTitle) {
    this.rootView = rootView;
    this.nowcastCta = nowcastCta;
    this.nowcastOnDemand = nowcastOnDemand;
    this.nowcastTitle = nowcastTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NowcastOnDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NowcastOnDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nowcast_on_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NowcastOnDemandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nowcast_cta;
      TextView nowcastCta = ViewBindings.findChildViewById(rootView, id);
      if (nowcastCta == null) {
        break missingId;
      }

      // The root is cast here instead of being found by ID lookup, so id is not updated and this
      // step can never end the block. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout nowcastOnDemand = (LinearLayout) rootView;

      id = R.id.nowcast_title;
      TextView nowcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (nowcastTitle == null) {
        break missingId;
      }

      return new NowcastOnDemandBinding((LinearLayout) rootView, nowcastCta, nowcastOnDemand,
          nowcastTitle);
    }
    // Only nowcast_cta or nowcast_title can reach this line, because they are the only IDs
    // assigned to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
