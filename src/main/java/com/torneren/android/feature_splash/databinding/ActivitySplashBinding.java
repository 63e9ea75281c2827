/*
 * Wraps the splash layout in a ViewBinding: inflate loads the layout and passes its root to bind,
 * which null-checks it and casts it to FrameLayout. The root itself is the tutorial view, so both
 * fields hold the same object.
 */
package com.torneren.android.feature_splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.feature_splash.R;

public final class ActivitySplashBinding implements ViewBinding {
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout welcomeTutorialRoot;

  public ActivitySplashBinding(FrameLayout rootView, FrameLayout welcomeTutorialRoot) {
    this.rootView = rootView;
    this.welcomeTutorialRoot = welcomeTutorialRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout root instead of the parent.
    // Attaching is then done by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused rather than searched for. A root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout welcomeTutorialRoot = (FrameLayout) rootView;

    return new ActivitySplashBinding((FrameLayout) rootView, welcomeTutorialRoot);
  }
}
