/*
 * Binds the location update disclaimer layout, whose root is a ScrollView. inflate creates the
 * view and optionally adds it to a parent, and bind finds three buttons and three text views
 * before building the binding. Lookups run in a fixed order (agree, app settings, close app,
 * disclaimer text, status text, title), and the first one that fails stops the rest and is
 * reported by its resource name. rootView and fragmentLocationDisclaimerUpdateRoot are the same
 * ScrollView.
 */
package com.torneren.android.app.feature_location_disclaimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torneren.android.app.feature_location_disclaimer.R;

public final class FragmentLocationDisclaimerUpdateBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Refers to the same object as rootView, taken from the cast root in bind.
   */
  @NonNull
  public final ScrollView fragmentLocationDisclaimerUpdateRoot;

  @NonNull
  public final MaterialButton locationUpdateAgreeBt;

  @NonNull
  public final MaterialButton locationUpdateAppSettingsBt;

  @NonNull
  public final MaterialButton locationUpdateCloseAppBt;

  @NonNull
  public final TextView locationUpdateDisclaimerTV;

  @NonNull
  public final TextView locationUpdateStatusTV;

  @NonNull
  public final TextView locationUpdateTopTitleTV;

  public FragmentLocationDisclaimerUpdateBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView fragmentLocationDisclaimerUpdateRoot,
      @NonNull MaterialButton locationUpdateAgreeBt,
      @NonNull MaterialButton locationUpdateAppSettingsBt,
      @NonNull MaterialButton locationUpdateCloseAppBt,
      @NonNull TextView locationUpdateDisclaimerTV, @NonNull TextView locationUpdateStatusTV,
      @NonNull TextView locationUpdateTopTitleTV) {
    this.rootView = rootView;
    this.fragmentLocationDisclaimerUpdateRoot = fragmentLocationDisclaimerUpdateRoot;
    this.locationUpdateAgreeBt = locationUpdateAgreeBt;
    this.locationUpdateAppSettingsBt = locationUpdateAppSettingsBt;
    this.locationUpdateCloseAppBt = locationUpdateCloseAppBt;
    this.locationUpdateDisclaimerTV = locationUpdateDisclaimerTV;
    this.locationUpdateStatusTV = locationUpdateStatusTV;
    this.locationUpdateTopTitleTV = locationUpdateTopTitleTV;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationDisclaimerUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, giving a detached view whose root layout params are
    // not set from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationDisclaimerUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below attaches only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_location_disclaimer_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationDisclaimerUpdateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // Casting first means a non-ScrollView root throws ClassCastException before any child
      // lookup.
      ScrollView fragmentLocationDisclaimerUpdateRoot = (ScrollView) rootView;

      id = R.id.locationUpdateAgreeBt;
      // ViewBindings.findChildViewById searches under the root for the id and returns null when
      // none matches, which triggers the break.
      MaterialButton locationUpdateAgreeBt = ViewBindings.findChildViewById(rootView, id);
      if (locationUpdateAgreeBt == null) {
        break missingId;
      }

      id = R.id.locationUpdateAppSettingsBt;
      MaterialButton locationUpdateAppSettingsBt = ViewBindings.findChildViewById(rootView, id);
      if (locationUpdateAppSettingsBt == null) {
        break missingId;
      }

      id = R.id.locationUpdateCloseAppBt;
      MaterialButton locationUpdateCloseAppBt = ViewBindings.findChildViewById(rootView, id);
      if (locationUpdateCloseAppBt == null) {
        break missingId;
      }

      id = R.id.locationUpdateDisclaimerTV;
      TextView locationUpdateDisclaimerTV = ViewBindings.findChildViewById(rootView, id);
      if (locationUpdateDisclaimerTV == null) {
        break missingId;
      }

      id = R.id.locationUpdateStatusTV;
      TextView locationUpdateStatusTV = ViewBindings.findChildViewById(rootView, id);
      if (locationUpdateStatusTV == null) {
        break missingId;
      }

      // If only the title is missing, the five earlier lookups succeed and the error names
      // locationUpdateTopTitleTV.
      id = R.id.locationUpdateTopTitleTV;
      TextView locationUpdateTopTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (locationUpdateTopTitleTV == null) {
        break missingId;
      }

      return new FragmentLocationDisclaimerUpdateBinding((ScrollView) rootView,
          fragmentLocationDisclaimerUpdateRoot, locationUpdateAgreeBt, locationUpdateAppSettingsBt,
          locationUpdateCloseAppBt, locationUpdateDisclaimerTV, locationUpdateStatusTV,
          locationUpdateTopTitleTV);
    }
    // Reached only by a break, where id still holds the failed lookup; its resource name goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
