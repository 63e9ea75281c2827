/*
 * Wraps the activity_utility_map layout, whose only bound view is its top-level FrameLayout.
 * inflate creates the view and passes it to bind, which does no child lookups and stores the same
 * view as both root and utilityMapRoot.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.app.R;

public final class ActivityUtilityMapBinding implements ViewBinding {
  @NonNull
  public final FrameLayout utilityMapRoot;

  public final FrameLayout root;

  public ActivityUtilityMapBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout utilityMapRoot) {
    this.root = root;
    this.utilityMapRoot = utilityMapRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUtilityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUtilityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_utility_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUtilityMapBinding bind(@NonNull View rootView) {
    // Unlike the id-based bindings, the only check here is for a null root. A root that is not a
    // FrameLayout fails with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout utilityMapRoot = (FrameLayout) rootView;

    return new ActivityUtilityMapBinding(utilityMapRoot, utilityMapRoot);
  }
}
