/*
 * Binds the article detail screen's layout: a ConstraintLayout root holding a toolbar, loading,
 * error and timeout views, a RecyclerView and a FrameLayout named videoHover. inflate creates the
 * layout and passes its root to bind, which resolves every child in one pass and returns a binding
 * of final references. Five of the children are nullable, so code using this binding must check
 * appbar, the three state views and articleRecyclerView before touching them. videoHover and the
 * root are always present in a returned binding.
 */
package com.torneren.android.feature_article_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.customview.HTVErrorTimeoutView;
import com.torneren.android.app.customview.HTVErrorView;
import com.torneren.android.app.customview.HTVLoadingView;
import com.torneren.android.feature_article_details.R;
import com.torneren.android.feature_article_details.ui.views.ArticleDetailToolbar;

public final class ActivityDetailArticleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final ConstraintLayout activityDetailArticle;

  /**
   * Null when the layout in use has no view with the appbar id.
   */
  @Nullable
  public final ArticleDetailToolbar appbar;

  @Nullable
  public final HTVErrorTimeoutView articleDetailErrorTimeoutView;

  @Nullable
  public final HTVErrorView articleDetailErrorView;

  @Nullable
  public final HTVLoadingView articleDetailLoadingView;

  @Nullable
  public final RecyclerView articleRecyclerView;

  @NonNull
  public final FrameLayout videoHover;

  public ActivityDetailArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityDetailArticle, @Nullable ArticleDetailToolbar appbar,
      @Nullable HTVErrorTimeoutView articleDetailErrorTimeoutView,
      @Nullable HTVErrorView articleDetailErrorView,
      @Nullable HTVLoadingView articleDetailLoadingView, @Nullable RecyclerView articleRecyclerView,
      @NonNull FrameLayout videoHover) {
    this.rootView = rootView;
    this.activityDetailArticle = activityDetailArticle;
    this.appbar = appbar;
    this.articleDetailErrorTimeoutView = articleDetailErrorTimeoutView;
    this.articleDetailErrorView = articleDetailErrorView;
    this.articleDetailLoadingView = articleDetailLoadingView;
    this.articleRecyclerView = articleRecyclerView;
    this.videoHover = videoHover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_detail_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailArticleBinding bind(@NonNull View rootView) {
    // Only videoHover is required; the other child views may be absent in some layout variants.
    int id;
    missingId: {
      // This casts the root itself, so a root that is not a ConstraintLayout throws
      // ClassCastException before any lookup runs.
      ConstraintLayout activityDetailArticle = (ConstraintLayout) rootView;

      // Optional lookups like this one leave a null field instead of breaking out when the id is
      // not found.
      ArticleDetailToolbar appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);

      HTVErrorTimeoutView articleDetailErrorTimeoutView = ViewBindings.findChildViewById(rootView,
          R.id.articleDetail_errorTimeoutView);

      HTVErrorView articleDetailErrorView = ViewBindings.findChildViewById(rootView,
          R.id.articleDetail_errorView);

      HTVLoadingView articleDetailLoadingView = ViewBindings.findChildViewById(rootView,
          R.id.articleDetail_loadingView);

      RecyclerView articleRecyclerView = ViewBindings.findChildViewById(rootView,
          R.id.articleRecyclerView);

      // id is set only here, so the error path after the block can only ever report videoHover.
      id = R.id.videoHover;
      FrameLayout videoHover = ViewBindings.findChildViewById(rootView, id);
      if (videoHover == null) {
        break missingId;
      }

      return new ActivityDetailArticleBinding((ConstraintLayout) rootView, activityDetailArticle,
          appbar, articleDetailErrorTimeoutView, articleDetailErrorView, articleDetailLoadingView,
          articleRecyclerView, videoHover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
