/*
 * Gives typed access to the views of the activity_weather layout, with the app bar and loading
 * container wrapped in nested bindings. inflate creates the view tree and hands it to bind. bind
 * searches for each required child by id, stopping at the first one missing and throwing a
 * NullPointerException that names it. When every lookup succeeds, the root is cast to FrameLayout
 * and stored both as root and as weatherScreenRoot.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.torneren.android.app.R;

import torneren.android.feature_common.databinding.AppbarMainBinding;
import torneren.android.feature_common.databinding.LoadingContainerTopMarginBinding;

public final class ActivityWeatherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout adFragContainer;

  /**
   * Nested binding over the view found under R.id.appbar.
   */
  @NonNull
  public final AppbarMainBinding appbar;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Nested binding over the view found under R.id.loadingContainer.
   */
  @NonNull
  public final LoadingContainerTopMarginBinding loadingContainer;

  @NonNull
  public final CoordinatorLayout mainContentContainer;

  @NonNull
  public final SimpleDraweeView weatherDetailBg;

  @NonNull
  public final RecyclerView weatherFeedRecycler;

  /**
   * Holds the root view itself, not a looked-up child; bind sets it to the same object as root.
   */
  @NonNull
  public final FrameLayout weatherScreenRoot;

  public final FrameLayout root;

  public ActivityWeatherBinding(@NonNull FrameLayout root,
      @NonNull LinearLayout adFragContainer, @NonNull AppbarMainBinding appbar,
      @NonNull AppBarLayout appbarLayout, @NonNull LoadingContainerTopMarginBinding loadingContainer,
      @NonNull CoordinatorLayout mainContentContainer, @NonNull SimpleDraweeView weatherDetailBg,
      @NonNull RecyclerView weatherFeedRecycler, @NonNull FrameLayout weatherScreenRoot) {
    this.root = root;
    this.adFragContainer = adFragContainer;
    this.appbar = appbar;
    this.appbarLayout = appbarLayout;
    this.loadingContainer = loadingContainer;
    this.mainContentContainer = mainContentContainer;
    this.weatherDetailBg = weatherDetailBg;
    this.weatherFeedRecycler = weatherFeedRecycler;
    this.weatherScreenRoot = weatherScreenRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only contributes layout parameters. A true
    // attachToParent requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed. If the feed recycler is absent, for
    // instance, id is R.id.weatherFeedRecycler when control reaches the error path.
    missingId: {
      id = R.id.ad_frag_container;
      LinearLayout adFragContainer = ViewBindings.findChildViewById(rootView, id);
      if (adFragContainer == null) {
        break missingId;
      }

      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      AppbarMainBinding binding_appbar = AppbarMainBinding.bind(appbar);

      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      View loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind is never handed null from
      // here.
      LoadingContainerTopMarginBinding binding_loadingContainer = LoadingContainerTopMarginBinding.bind(loadingContainer);

      id = R.id.mainContentContainer;
      CoordinatorLayout mainContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContentContainer == null) {
        break missingId;
      }

      id = R.id.weatherDetailBg;
      SimpleDraweeView weatherDetailBg = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailBg == null) {
        break missingId;
      }

      id = R.id.weatherFeedRecycler;
      RecyclerView weatherFeedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (weatherFeedRecycler == null) {
        break missingId;
      }

      // The root is cast last, after all child lookups, so a missing child is reported before any
      // ClassCastException from a root of the wrong type.
      FrameLayout weatherScreenRoot = (FrameLayout) rootView;

      return new ActivityWeatherBinding(weatherScreenRoot, adFragContainer, binding_appbar,
          appbarLayout, binding_loadingContainer, mainContentContainer, weatherDetailBg,
          weatherFeedRecycler, weatherScreenRoot);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
