/*
 * Collects typed references to the views of the activity_main layout, including two nested layouts
 * wrapped in their own binding classes. inflate creates the view tree and passes it to bind. bind
 * looks up each required child by id in a fixed order, wraps the app bar and loading container
 * views, and hands everything to the constructor. The first missing id ends bind with a
 * NullPointerException naming it. bind fills both root and mainActivityRootLayout with the same
 * FrameLayout.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torneren.android.app.R;

import torneren.android.feature_common.databinding.AppbarMainBinding;
import torneren.android.feature_common.databinding.LoadingContainerTopMarginBinding;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout adFragContainer;

  /**
   * Wraps the app bar view found under R.id.appbar; its own child views are reached through this
   * nested binding.
   */
  @NonNull
  public final AppbarMainBinding appbar;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ExpandableListView drawerListview;

  /**
   * Nested binding for the view found under R.id.loadingContainer.
   */
  @NonNull
  public final LoadingContainerTopMarginBinding loadingContainer;

  @NonNull
  public final RelativeLayout mainActivityContentRoot;

  /**
   * Set by bind to the root view itself rather than found by id.
   */
  @NonNull
  public final FrameLayout mainActivityRootLayout;

  @NonNull
  public final CoordinatorLayout mainContentContainer;

  @NonNull
  public final RecyclerView mainFeedRecycler;

  @NonNull
  public final SwipeRefreshLayout mainFeedRefreshLayout;

  /**
   * Returned by getRoot; bind passes the same FrameLayout here and to mainActivityRootLayout.
   */
  public final FrameLayout root;

  public ActivityMainBinding(@NonNull FrameLayout root, @NonNull LinearLayout adFragContainer,
      @NonNull AppbarMainBinding appbar, @NonNull AppBarLayout appbarLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull ExpandableListView drawerListview,
      @NonNull LoadingContainerTopMarginBinding loadingContainer,
      @NonNull RelativeLayout mainActivityContentRoot,
      @NonNull FrameLayout mainActivityRootLayout,
      @NonNull CoordinatorLayout mainContentContainer, @NonNull RecyclerView mainFeedRecycler,
      @NonNull SwipeRefreshLayout mainFeedRefreshLayout) {
    this.root = root;
    this.adFragContainer = adFragContainer;
    this.appbar = appbar;
    this.appbarLayout = appbarLayout;
    this.drawerLayout = drawerLayout;
    this.drawerListview = drawerListview;
    this.loadingContainer = loadingContainer;
    this.mainActivityContentRoot = mainActivityContentRoot;
    this.mainActivityRootLayout = mainActivityRootLayout;
    this.mainContentContainer = mainContentContainer;
    this.mainFeedRecycler = mainFeedRecycler;
    this.mainFeedRefreshLayout = mainFeedRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The view is attached below only if
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id left at the id just searched. The
    // code after the block turns that id into the error message.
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
      // The appbar view is wrapped only after the null check, so the nested binding never receives
      // null from here.
      AppbarMainBinding binding_appbar = AppbarMainBinding.bind(appbar);

      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.drawerListview;
      ExpandableListView drawerListview = ViewBindings.findChildViewById(rootView, id);
      if (drawerListview == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      View loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }
      LoadingContainerTopMarginBinding binding_loadingContainer = LoadingContainerTopMarginBinding.bind(loadingContainer);

      id = R.id.mainActivityContentRoot;
      RelativeLayout mainActivityContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityContentRoot == null) {
        break missingId;
      }

      // The root view itself is the main activity root layout
      FrameLayout mainActivityRootLayout = (FrameLayout) rootView;

      id = R.id.mainContentContainer;
      CoordinatorLayout mainContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContentContainer == null) {
        break missingId;
      }

      id = R.id.mainFeedRecycler;
      RecyclerView mainFeedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainFeedRecycler == null) {
        break missingId;
      }

      id = R.id.mainFeedRefreshLayout;
      SwipeRefreshLayout mainFeedRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFeedRefreshLayout == null) {
        break missingId;
      }

      // rootView is passed twice, as the binding root and as mainActivityRootLayout. The cast
      // above throws ClassCastException if the layout's top view is not a FrameLayout.
      return new ActivityMainBinding(mainActivityRootLayout, adFragContainer, binding_appbar,
          appbarLayout, drawerLayout, drawerListview, binding_loadingContainer,
          mainActivityContentRoot, mainActivityRootLayout, mainContentContainer, mainFeedRecycler,
          mainFeedRefreshLayout);
    }
    // getResourceName turns the saved id into its resource name. A missing drawer list, for
    // example, produces a message naming drawerListview rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
