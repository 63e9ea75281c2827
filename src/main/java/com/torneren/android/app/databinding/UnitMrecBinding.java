/*
 * Binds the unit_mrec layout, giving typed access to its inner mrecAd layout and to the root
 * container, which is stored as both rootView and mrecAdContainer. inflate creates the layout and
 * hands it to bind, which requires one child by id and throws with its resource name when it is
 * absent.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.R;
import com.torneren.android.app.customview.sizechangedlistener.CustomLinearLayout;

public final class UnitMrecBinding implements ViewBinding {
  @NonNull
  public final CustomLinearLayout rootView;

  @NonNull
  public final LinearLayout mrecAd;

  @NonNull
  public final CustomLinearLayout mrecAdContainer;

  public UnitMrecBinding(@NonNull CustomLinearLayout rootView, @NonNull LinearLayout mrecAd,
      @NonNull CustomLinearLayout mrecAdContainer) {
    this.rootView = rootView;
    this.mrecAd = mrecAd;
    this.mrecAdContainer = mrecAdContainer;
  }

  @Override
  @NonNull
  public CustomLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitMrecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitMrecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-specific layout params;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.unit_mrec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitMrecBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mrecAd;
      LinearLayout mrecAd = ViewBindings.findChildViewById(rootView, id);
      if (mrecAd == null) {
        break missingId;
      }

      // The root is cast instead of searched, since the child lookup does not match the root
      // itself; a root that is not a CustomLinearLayout throws ClassCastException.
      CustomLinearLayout mrecAdContainer = (CustomLinearLayout) rootView;

      return new UnitMrecBinding((CustomLinearLayout) rootView, mrecAd, mrecAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
