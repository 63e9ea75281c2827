/*
 * Binds the views of the unit_weather_home layout to typed, final fields, so callers reach them
 * without repeated id lookups. Either inflate overload creates the view tree and hands it to bind.
 * bind looks up each required child by id and builds nested bindings for the featureStory and
 * topContainer includes, then passes everything to the constructor. A missing child stops binding
 * with a NullPointerException naming the first absent id, so bind never returns an instance with a
 * view left out. The constraintLayout field holds the same object as rootView.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.torneren.android.app.R;
import com.torneren.android.app.customview.sizechangedlistener.CustomConstraintLayout;

public final class UnitWeatherHomeBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView backgroundImg;

  /**
   * Same instance as rootView: bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final CustomConstraintLayout constraintLayout;

  @NonNull
  public final View featureBackground;

  /**
   * Nested binding over the included layout, built by LayoutWeatherFeatureBinding.bind on the
   * child found under the featureStory id.
   */
  @NonNull
  public final LayoutWeatherFeatureBinding featureStory;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final UnitWeatherHomeTopBinding topContainer;

  @NonNull
  public final MaterialButton viewInteractiveRadarTxt;

  @NonNull
  public final Space whiteRecBottomSpace;

  public UnitWeatherHomeBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull SimpleDraweeView backgroundImg, @NonNull CustomConstraintLayout constraintLayout,
      @NonNull View featureBackground, @NonNull LayoutWeatherFeatureBinding featureStory,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull UnitWeatherHomeTopBinding topContainer,
      @NonNull MaterialButton viewInteractiveRadarTxt, @NonNull Space whiteRecBottomSpace) {
    this.rootView = rootView;
    this.backgroundImg = backgroundImg;
    this.constraintLayout = constraintLayout;
    this.featureBackground = featureBackground;
    this.featureStory = featureStory;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.topContainer = topContainer;
    this.viewInteractiveRadarTxt = viewInteractiveRadarTxt;
    this.whiteRecBottomSpace = whiteRecBottomSpace;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitWeatherHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitWeatherHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the inflater take layout params from parent
    // when it is non-null. Attaching is then done by hand, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.unit_weather_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitWeatherHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run in alphabetical order of id, and id holds the one last tried, so on break it
    // names the first absent view. For example, if only guidelineRight is missing, the message
    // ends with its resource name.
    missingId: {
      id = R.id.backgroundImg;
      SimpleDraweeView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups, so a root that isn't a CustomConstraintLayout
      // throws ClassCastException here instead of a missing-id error.
      CustomConstraintLayout constraintLayout = (CustomConstraintLayout) rootView;

      id = R.id.featureBackground;
      View featureBackground = ViewBindings.findChildViewById(rootView, id);
      if (featureBackground == null) {
        break missingId;
      }

      id = R.id.featureStory;
      View featureStory = ViewBindings.findChildViewById(rootView, id);
      if (featureStory == null) {
        break missingId;
      }
      // Binding the included layout at this point means a missing view inside it throws from the
      // nested bind before the later ids here are checked.
      LayoutWeatherFeatureBinding binding_featureStory = LayoutWeatherFeatureBinding.bind(featureStory);

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.topContainer;
      View topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }
      // As with featureStory, UnitWeatherHomeTopBinding.bind can throw its own missing-id error
      // for views inside topContainer before the remaining ids below are tried.
      UnitWeatherHomeTopBinding binding_topContainer = UnitWeatherHomeTopBinding.bind(topContainer);

      id = R.id.viewInteractiveRadarTxt;
      MaterialButton viewInteractiveRadarTxt = ViewBindings.findChildViewById(rootView, id);
      if (viewInteractiveRadarTxt == null) {
        break missingId;
      }

      id = R.id.whiteRecBottomSpace;
      Space whiteRecBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (whiteRecBottomSpace == null) {
        break missingId;
      }

      return new UnitWeatherHomeBinding((CustomConstraintLayout) rootView, backgroundImg,
          constraintLayout, featureBackground, binding_featureStory, guidelineLeft, guidelineRight,
          binding_topContainer, viewInteractiveRadarTxt, whiteRecBottomSpace);
    }
    // Reached only through a break, since success returns inside the block; getResourceName gives
    // the package:type/entry form, such as ...:id/topContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
