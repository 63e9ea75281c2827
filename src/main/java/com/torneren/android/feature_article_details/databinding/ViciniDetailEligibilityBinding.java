/*
 * Wraps the eligibility layout, whose binding exposes only its root LinearLayout and does no child
 * lookups. inflate builds the tree and optionally attaches it, then bind wraps the root.
 */
package com.torneren.android.feature_article_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.feature_article_details.R;

public final class ViciniDetailEligibilityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ViciniDetailEligibilityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViciniDetailEligibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViciniDetailEligibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vicini_detail_eligibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViciniDetailEligibilityBinding bind(@NonNull View rootView) {
    // With no child views to look up, this null check is bind's only validation. The cast after it
    // throws ClassCastException for a root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViciniDetailEligibilityBinding((LinearLayout) rootView);
  }
}
