/*
 * Holds typed references to a FrameLayout-rooted layout with a cancel button, an OK button, an
 * EditText and a TextView. inflate loads the layout and passes the root to bind, which looks up
 * each child by id; the featureSwitcherDialog field is the root itself rather than a looked-up
 * child. The first child that cannot be found ends bind with a NullPointerException naming its id.
 */
package com.torneren.android.app.feature_settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.feature_settings.R;

public final class LayoutFeatureSwitcherBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button featureCancelButton;

  @NonNull
  public final Button featureOkayButton;

  /**
   * Refers to the same FrameLayout object as rootView, because bind fills it from the root and
   * never searches for it.
   */
  @NonNull
  public final FrameLayout featureSwitcherDialog;

  @NonNull
  public final EditText featureUrl;

  @NonNull
  public final TextView tutorialFeature;

  public LayoutFeatureSwitcherBinding(@NonNull FrameLayout rootView,
      @NonNull Button featureCancelButton, @NonNull Button featureOkayButton,
      @NonNull FrameLayout featureSwitcherDialog, @NonNull EditText featureUrl,
      @NonNull TextView tutorialFeature) {
    this.rootView = rootView;
    this.featureCancelButton = featureCancelButton;
    this.featureOkayButton = featureOkayButton;
    this.featureSwitcherDialog = featureSwitcherDialog;
    this.featureUrl = featureUrl;
    this.tutorialFeature = tutorialFeature;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeatureSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeatureSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attachToParent only triggers the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_feature_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeatureSwitcherBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run in this order. If the OK button is missing, id is R.id.feature_okay_button when
    // the block breaks, and the cancel button already found is dropped.
    missingId: {
      id = R.id.feature_cancel_button;
      Button featureCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (featureCancelButton == null) {
        break missingId;
      }

      id = R.id.feature_okay_button;
      Button featureOkayButton = ViewBindings.findChildViewById(rootView, id);
      if (featureOkayButton == null) {
        break missingId;
      }

      // No id lookup or null check here, so this step can't break to the missing-view path; a root
      // that is not a FrameLayout throws ClassCastException instead.
      FrameLayout featureSwitcherDialog = (FrameLayout) rootView;

      id = R.id.feature_url;
      EditText featureUrl = ViewBindings.findChildViewById(rootView, id);
      if (featureUrl == null) {
        break missingId;
      }

      id = R.id.tutorial_feature;
      TextView tutorialFeature = ViewBindings.findChildViewById(rootView, id);
      if (tutorialFeature == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as featureSwitcherDialog, so both fields point
      // to one view.
      return new LayoutFeatureSwitcherBinding((FrameLayout) rootView, featureCancelButton,
          featureOkayButton, featureSwitcherDialog, featureUrl, tutorialFeature);
    }
    // getResourceName gives the package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
