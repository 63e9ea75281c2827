/*
 * Wraps the layout_weather_feature views, whose root is a CustomConstraintLayout. The holder
 * covers author image, name, overlay and group, two guidelines, a title button, a ShareControl,
 * branding logo and text, and a separator. inflate creates the layout and passes its root to bind.
 * bind resolves all eleven children in alphabetical field order and builds the holder only when
 * every lookup succeeds; otherwise it throws, naming the first ID not found.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torneren.android.app.R;
import com.torneren.android.app.customview.ShareControl;
import com.torneren.android.app.customview.sizechangedlistener.CustomConstraintLayout;

public final class LayoutWeatherFeatureBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView authorImage;

  /**
   * A ConstraintLayout Group, so changing its visibility also changes the visibility of the views
   * it references.
   */
  @NonNull
  public final Group authorInfo;

  @NonNull
  public final TextView authorNameTv;

  @NonNull
  public final View authorOverlay;

  /**
   * endGuideline and startGuideline are Guideline views. They are bound so callers can reach them,
   * but they only serve as anchors in the layout.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Button featureTitle;

  @NonNull
  public final ShareControl shareButtonContainer;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final SimpleDraweeView weatherBrandingLogo;

  @NonNull
  public final TextView weatherBrandingText;

  @NonNull
  public final View weatherFeatureSeparator;

  /**
   * The parameters follow the same alphabetical order as the lookups in bind. With several
   * parameters of the same type (two SimpleDraweeViews, two Guidelines, two Views), a reordering
   * mistake would compile but bind the wrong views.
   */
  public LayoutWeatherFeatureBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull SimpleDraweeView authorImage, @NonNull Group authorInfo,
      @NonNull TextView authorNameTv, @NonNull View authorOverlay,
      @NonNull Guideline endGuideline,
      @NonNull Button featureTitle, @NonNull ShareControl shareButtonContainer,
      @NonNull Guideline startGuideline,
      @NonNull SimpleDraweeView weatherBrandingLogo, @NonNull TextView weatherBrandingText,
      @NonNull View weatherFeatureSeparator) {
    this.rootView = rootView;
    this.authorImage = authorImage;
    this.authorInfo = authorInfo;
    this.authorNameTv = authorNameTv;
    this.authorOverlay = authorOverlay;
    this.endGuideline = endGuideline;
    this.featureTitle = featureTitle;
    this.shareButtonContainer = shareButtonContainer;
    this.startGuideline = startGuideline;
    this.weatherBrandingLogo = weatherBrandingLogo;
    this.weatherBrandingText = weatherBrandingText;
    this.weatherFeatureSeparator = weatherFeatureSeparator;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeatherFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the CustomConstraintLayout root while
    // still taking layout params from parent. addView then attaches it, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_weather_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherFeatureBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's ID. For example, if both
    // featureTitle and startGuideline are missing, featureTitle is tried first, so it is the one
    // named in the exception.
    missingId: {
      id = R.id.authorImage;
      SimpleDraweeView authorImage = ViewBindings.findChildViewById(rootView, id);
      if (authorImage == null) {
        break missingId;
      }

      id = R.id.authorInfo;
      // Group extends View, so it is found by ID like any other child.
      Group authorInfo = ViewBindings.findChildViewById(rootView, id);
      if (authorInfo == null) {
        break missingId;
      }

      id = R.id.authorNameTv;
      TextView authorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (authorNameTv == null) {
        break missingId;
      }

      id = R.id.author_overlay;
      View authorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (authorOverlay == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.featureTitle;
      Button featureTitle = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle == null) {
        break missingId;
      }

      id = R.id.shareButtonContainer;
      ShareControl shareButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonContainer == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.weatherBrandingLogo;
      SimpleDraweeView weatherBrandingLogo = ViewBindings.findChildViewById(rootView, id);
      if (weatherBrandingLogo == null) {
        break missingId;
      }

      id = R.id.weatherBrandingText;
      TextView weatherBrandingText = ViewBindings.findChildViewById(rootView, id);
      if (weatherBrandingText == null) {
        break missingId;
      }

      id = R.id.weatherFeatureSeparator;
      View weatherFeatureSeparator = ViewBindings.findChildViewById(rootView, id);
      if (weatherFeatureSeparator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CustomConstraintLayout.
      return new LayoutWeatherFeatureBinding((CustomConstraintLayout) rootView, authorImage,
          authorInfo, authorNameTv, authorOverlay, endGuideline, featureTitle, shareButtonContainer,
          startGuideline, weatherBrandingLogo, weatherBrandingText, weatherFeatureSeparator);
    }
    // getResourceName converts the integer ID into its full package:type/entry name so the message
    // is readable. It throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
