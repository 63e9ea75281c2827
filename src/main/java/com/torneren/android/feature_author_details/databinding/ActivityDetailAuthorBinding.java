/*
 * Binds the author detail screen layout to typed fields covering the app bar, collapsing toolbar,
 * author header, bio, ad container, social links and the loading, error and timeout views. inflate
 * creates the view tree from the layout resource, optionally attaches it to a parent, and passes
 * the root to bind. bind looks up nineteen views by ID in a fixed order and stops at the first one
 * absent, throwing a NullPointerException with that ID's resource name. The social links section
 * is a nested layout: bind finds its root and delegates to IncludeAuthorSocialBinding.bind, which
 * checks its three children.
 */
package com.torneren.android.feature_author_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torneren.android.app.customview.HTVErrorTimeoutView;
import com.torneren.android.app.customview.HTVErrorView;
import com.torneren.android.app.customview.HTVLoadingView;
import com.torneren.android.feature_author_details.R;

/**
 * Each field is final and assigned once in the constructor. authorSocialLinks is a binding object
 * rather than a view, and its own getRoot gives the included LinearLayout.
 */
public final class ActivityDetailAuthorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adFragContainer;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final NestedScrollView authorBioScroll;

  @NonNull
  public final TextView authorBioTv;

  @NonNull
  public final LinearLayout authorCredentials;

  @NonNull
  public final ImageView authorHeaderBg;

  @NonNull
  public final SimpleDraweeView authorImage;

  @NonNull
  public final TextView authorNameTv;

  /**
   * The included layout's navEmail, navFb and navTwitter views are reached through this nested
   * binding, not as fields of this class.
   */
  @NonNull
  public final IncludeAuthorSocialBinding authorSocialLinks;

  @NonNull
  public final TextView authorTitleTv;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout collapsingToolbarAuthorContainer;

  @NonNull
  public final HTVErrorTimeoutView errorTimeoutView;

  @NonNull
  public final HTVErrorView errorView;

  @NonNull
  public final HTVLoadingView loadingView;

  @NonNull
  public final CoordinatorLayout mainContentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBackArrow;

  @NonNull
  public final TextView toolbarTitleTV;

  /**
   * Parameters arrive in the order bind collects them. The constructor does no checks, so a direct
   * caller must pass the matching views itself.
   */
  public ActivityDetailAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adFragContainer, @NonNull AppBarLayout appbarLayout,
      @NonNull NestedScrollView authorBioScroll, @NonNull TextView authorBioTv,
      @NonNull LinearLayout authorCredentials, @NonNull ImageView authorHeaderBg,
      @NonNull SimpleDraweeView authorImage, @NonNull TextView authorNameTv,
      @NonNull IncludeAuthorSocialBinding authorSocialLinks, @NonNull TextView authorTitleTv,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout collapsingToolbarAuthorContainer,
      @NonNull HTVErrorTimeoutView errorTimeoutView, @NonNull HTVErrorView errorView,
      @NonNull HTVLoadingView loadingView, @NonNull CoordinatorLayout mainContentContainer,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarBackArrow,
      @NonNull TextView toolbarTitleTV) {
    this.rootView = rootView;
    this.adFragContainer = adFragContainer;
    this.appbarLayout = appbarLayout;
    this.authorBioScroll = authorBioScroll;
    this.authorBioTv = authorBioTv;
    this.authorCredentials = authorCredentials;
    this.authorHeaderBg = authorHeaderBg;
    this.authorImage = authorImage;
    this.authorNameTv = authorNameTv;
    this.authorSocialLinks = authorSocialLinks;
    this.authorTitleTv = authorTitleTv;
    this.collapsingToolbar = collapsingToolbar;
    this.collapsingToolbarAuthorContainer = collapsingToolbarAuthorContainer;
    this.errorTimeoutView = errorTimeoutView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.mainContentContainer = mainContentContainer;
    this.toolbar = toolbar;
    this.toolbarBackArrow = toolbarBackArrow;
    this.toolbarTitleTV = toolbarTitleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for that
    // parent type while deferring attachment. When attachToParent is true, the parent must not be
    // null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_detail_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailAuthorBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below and skips the
    // constructor call, so the method never returns a partly filled binding.
    missingId: {
      id = R.id.ad_frag_container;
      LinearLayout adFragContainer = ViewBindings.findChildViewById(rootView, id);
      if (adFragContainer == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.authorBioScroll;
      NestedScrollView authorBioScroll = ViewBindings.findChildViewById(rootView, id);
      if (authorBioScroll == null) {
        break missingId;
      }

      id = R.id.authorBioTv;
      TextView authorBioTv = ViewBindings.findChildViewById(rootView, id);
      if (authorBioTv == null) {
        break missingId;
      }

      id = R.id.authorCredentials;
      LinearLayout authorCredentials = ViewBindings.findChildViewById(rootView, id);
      if (authorCredentials == null) {
        break missingId;
      }

      id = R.id.author_header_bg;
      ImageView authorHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (authorHeaderBg == null) {
        break missingId;
      }

      id = R.id.authorImage;
      SimpleDraweeView authorImage = ViewBindings.findChildViewById(rootView, id);
      if (authorImage == null) {
        break missingId;
      }

      id = R.id.authorNameTv;
      TextView authorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (authorNameTv == null) {
        break missingId;
      }

      id = R.id.authorSocialLinks;
      // Looked up as a plain View. The nested bind casts it to LinearLayout and checks its
      // children.
      View authorSocialLinks = ViewBindings.findChildViewById(rootView, id);
      if (authorSocialLinks == null) {
        break missingId;
      }
      // If a child of the included layout is missing, this call throws its own
      // NullPointerException naming the child's ID. The error path below is then never reached,
      // even though id now holds authorSocialLinks.
      IncludeAuthorSocialBinding binding_authorSocialLinks = IncludeAuthorSocialBinding.bind(authorSocialLinks);

      id = R.id.authorTitleTv;
      TextView authorTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (authorTitleTv == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_author_container;
      LinearLayout collapsingToolbarAuthorContainer = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarAuthorContainer == null) {
        break missingId;
      }

      id = R.id.errorTimeoutView;
      HTVErrorTimeoutView errorTimeoutView = ViewBindings.findChildViewById(rootView, id);
      if (errorTimeoutView == null) {
        break missingId;
      }

      id = R.id.errorView;
      HTVErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      HTVLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mainContentContainer;
      CoordinatorLayout mainContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarBackArrow;
      ImageView toolbarBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackArrow == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTV;
      TextView toolbarTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTV == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityDetailAuthorBinding((ConstraintLayout) rootView, adFragContainer,
          appbarLayout, authorBioScroll, authorBioTv, authorCredentials, authorHeaderBg,
          authorImage, authorNameTv, binding_authorSocialLinks, authorTitleTv, collapsingToolbar,
          collapsingToolbarAuthorContainer, errorTimeoutView, errorView, loadingView,
          mainContentContainer, toolbar, toolbarBackArrow, toolbarTitleTV);
    }
    // getResourceName turns the integer in id into a package:type/name string. For example, if
    // loadingView is the first view not found, the message ends with that ID's name, and
    // mainContentContainer and the later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
