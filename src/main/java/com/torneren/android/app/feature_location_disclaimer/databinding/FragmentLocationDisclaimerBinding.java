/*
 * Binds the location disclaimer fragment layout. inflate creates the LinearLayout root and
 * optionally adds it to a parent, and bind checks for the body text, the enable button and the
 * title text in that order. The root is exposed twice, as rootView and as
 * fragmentLocationDisclaimerRoot, and both point at the same object.
 */
package com.torneren.android.app.feature_location_disclaimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torneren.android.app.feature_location_disclaimer.R;

public final class FragmentLocationDisclaimerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind sets it from the root cast rather than by a child lookup.
   */
  @NonNull
  public final LinearLayout fragmentLocationDisclaimerRoot;

  @NonNull
  public final TextView onboardingLocationDisclaimerTV;

  @NonNull
  public final MaterialButton onboardingLocationEnableBt;

  @NonNull
  public final TextView onboardingLocationTopTitleTV;

  public FragmentLocationDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentLocationDisclaimerRoot,
      @NonNull TextView onboardingLocationDisclaimerTV,
      @NonNull MaterialButton onboardingLocationEnableBt,
      @NonNull TextView onboardingLocationTopTitleTV) {
    this.rootView = rootView;
    this.fragmentLocationDisclaimerRoot = fragmentLocationDisclaimerRoot;
    this.onboardingLocationDisclaimerTV = onboardingLocationDisclaimerTV;
    this.onboardingLocationEnableBt = onboardingLocationEnableBt;
    this.onboardingLocationTopTitleTV = onboardingLocationTopTitleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params while the attach
    // step stays explicit below; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_location_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationDisclaimerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // This cast runs before any id is set, so a root that is not a LinearLayout throws
      // ClassCastException and never reaches the missing-id message.
      LinearLayout fragmentLocationDisclaimerRoot = (LinearLayout) rootView;

      // id is reassigned before each lookup so that a break carries the id of the view that was
      // not found.
      id = R.id.onboardingLocationDisclaimerTV;
      TextView onboardingLocationDisclaimerTV = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLocationDisclaimerTV == null) {
        break missingId;
      }

      id = R.id.onboardingLocationEnableBt;
      MaterialButton onboardingLocationEnableBt = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLocationEnableBt == null) {
        break missingId;
      }

      id = R.id.onboardingLocationTopTitleTV;
      TextView onboardingLocationTopTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLocationTopTitleTV == null) {
        break missingId;
      }

      return new FragmentLocationDisclaimerBinding((LinearLayout) rootView,
          fragmentLocationDisclaimerRoot, onboardingLocationDisclaimerTV,
          onboardingLocationEnableBt, onboardingLocationTopTitleTV);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
