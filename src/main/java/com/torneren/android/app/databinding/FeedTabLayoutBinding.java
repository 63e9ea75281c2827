/*
 * Binds the feed tab layout, whose root is the app's CustomFrameLayout, exposing a TabLayout, a
 * HeightWrappingViewPager, two ruler views and two guidelines. inflate produces the root and
 * passes it to bind, which looks up the six children in order and throws on the first one that is
 * absent, naming its id.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.torneren.android.app.R;
import com.torneren.android.app.customview.HeightWrappingViewPager;
import com.torneren.android.app.customview.sizechangedlistener.CustomFrameLayout;

/**
 * The public constructor performs no checks, so only instances built by bind are known to hold
 * views found under the same root.
 */
public final class FeedTabLayoutBinding implements ViewBinding {
  @NonNull
  public final CustomFrameLayout rootView;

  /**
   * Guidelines are ConstraintLayout helpers with no content of their own, but both are still
   * required here, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final View feedTabBottomRuler;

  @NonNull
  public final View feedTabTopRuler;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The pager is the app's HeightWrappingViewPager type, so the view found under tabPager must be
   * that class or a subclass.
   */
  @NonNull
  public final HeightWrappingViewPager tabPager;

  public FeedTabLayoutBinding(@NonNull CustomFrameLayout rootView, @NonNull Guideline endGuideline,
      @NonNull View feedTabBottomRuler, @NonNull View feedTabTopRuler,
      @NonNull Guideline startGuideline, @NonNull TabLayout tabLayout,
      @NonNull HeightWrappingViewPager tabPager) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.feedTabBottomRuler = feedTabBottomRuler;
    this.feedTabTopRuler = feedTabTopRuler;
    this.startGuideline = startGuideline;
    this.tabLayout = tabLayout;
    this.tabPager = tabPager;
  }

  @Override
  @NonNull
  public CustomFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches separately instead of passing true, so that bind receives the inflated root rather
    // than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.feed_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedTabLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id set to that view's id. If feedTabTopRuler and
    // tabPager were both missing, the error would name feedTabTopRuler because it is checked
    // first.
    missingId: {
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.feedTabBottomRuler;
      View feedTabBottomRuler = ViewBindings.findChildViewById(rootView, id);
      if (feedTabBottomRuler == null) {
        break missingId;
      }

      id = R.id.feedTabTopRuler;
      View feedTabTopRuler = ViewBindings.findChildViewById(rootView, id);
      if (feedTabTopRuler == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabPager;
      HeightWrappingViewPager tabPager = ViewBindings.findChildViewById(rootView, id);
      if (tabPager == null) {
        break missingId;
      }

      return new FeedTabLayoutBinding((CustomFrameLayout) rootView, endGuideline,
          feedTabBottomRuler, feedTabTopRuler, startGuideline, tabLayout, tabPager);
    }
    // Only reached through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
