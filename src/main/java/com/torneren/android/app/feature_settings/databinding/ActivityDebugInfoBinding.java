/*
 * Holds typed references to the views of the debug info screen and builds them either by inflating
 * its layout or by wrapping a root that is already inflated. Both inflate overloads end in bind,
 * which finds every required child by id under the root, wraps the included app bar in its own
 * AppbarMainBinding and only then calls the constructor. Fields are final and set once, so a
 * binding reflects the view tree as it stood when bind ran.
 */
package com.torneren.android.app.feature_settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.feature_settings.R;

import torneren.android.feature_common.databinding.AppbarMainBinding;

public final class ActivityDebugInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView brazeDeviceIdText;

  @NonNull
  public final TextView brazeNotificationIdText;

  @NonNull
  public final AppbarMainBinding debugInfoAppbar;

  @NonNull
  public final TextView debugInfoTitle;

  @NonNull
  public final TextView firebaseInstanceIdText;

  @NonNull
  public final ScrollView layoutRoot;

  public ActivityDebugInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView brazeDeviceIdText, @NonNull TextView brazeNotificationIdText,
      @NonNull AppbarMainBinding debugInfoAppbar, @NonNull TextView debugInfoTitle,
      @NonNull TextView firebaseInstanceIdText, @NonNull ScrollView layoutRoot) {
    this.rootView = rootView;
    this.brazeDeviceIdText = brazeDeviceIdText;
    this.brazeNotificationIdText = brazeNotificationIdText;
    this.debugInfoAppbar = debugInfoAppbar;
    this.debugInfoTitle = debugInfoTitle;
    this.firebaseInstanceIdText = firebaseInstanceIdText;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens separately below, so attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_debug_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A break leaves id holding the lookup that failed, which the code after the block turns into
    // the message. For example, if debugInfoTitle is absent, id is R.id.debugInfoTitle and the
    // exception names that resource. Lookups run in this order, so when several views are missing
    // only the earliest is reported.
    missingId: {
      id = R.id.brazeDeviceIdText;
      TextView brazeDeviceIdText = ViewBindings.findChildViewById(rootView, id);
      if (brazeDeviceIdText == null) {
        break missingId;
      }

      id = R.id.brazeNotificationIdText;
      TextView brazeNotificationIdText = ViewBindings.findChildViewById(rootView, id);
      if (brazeNotificationIdText == null) {
        break missingId;
      }

      id = R.id.debugInfoAppbar;
      View debugInfoAppbar = ViewBindings.findChildViewById(rootView, id);
      if (debugInfoAppbar == null) {
        break missingId;
      }
      // Binding the included app bar can throw in turn if that layout lacks one of its own
      // required children.
      AppbarMainBinding binding_debugInfoAppbar = AppbarMainBinding.bind(debugInfoAppbar);

      id = R.id.debugInfoTitle;
      TextView debugInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (debugInfoTitle == null) {
        break missingId;
      }

      id = R.id.firebaseInstanceIdText;
      TextView firebaseInstanceIdText = ViewBindings.findChildViewById(rootView, id);
      if (firebaseInstanceIdText == null) {
        break missingId;
      }

      id = R.id.layout_root;
      ScrollView layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root fails with ClassCastException
      // rather than the missing-view message.
      return new ActivityDebugInfoBinding((LinearLayout) rootView, brazeDeviceIdText,
          brazeNotificationIdText, binding_debugInfoAppbar, debugInfoTitle, firebaseInstanceIdText,
          layoutRoot);
    }
    // getResourceName returns the full package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
