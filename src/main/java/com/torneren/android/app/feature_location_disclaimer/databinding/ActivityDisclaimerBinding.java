/*
 * Connects the disclaimer activity layout to typed fields. inflate builds the layout, then bind
 * finds the quit button and the disclaimerRoot frame under the LinearLayout root, failing with the
 * id of the first missing view.
 */
package com.torneren.android.app.feature_location_disclaimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.feature_location_disclaimer.R;

public final class ActivityDisclaimerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton disclaimerQuit;

  @NonNull
  public final FrameLayout disclaimerRoot;

  public ActivityDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton disclaimerQuit, @NonNull FrameLayout disclaimerRoot) {
    this.rootView = rootView;
    this.disclaimerQuit = disclaimerQuit;
    this.disclaimerRoot = disclaimerRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view stays detached, and its root layout params are not taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so the parent only supplies layout params and adding
    // the view is done below; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisclaimerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.disclaimer_quit;
      ImageButton disclaimerQuit = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerQuit == null) {
        break missingId;
      }

      id = R.id.disclaimerRoot;
      FrameLayout disclaimerRoot = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerRoot == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding any other root type throws ClassCastException
      // instead of the missing-view error.
      return new ActivityDisclaimerBinding((LinearLayout) rootView, disclaimerQuit, disclaimerRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
