/*
 * Binds the article body layout, a ConstraintLayout that holds a spacer and the detail web view.
 * inflate loads the layout and passes it to bind. bind finds the spacer, then the web view, under
 * the root and builds the holder, or throws a NullPointerException naming the first one that is
 * absent.
 */
package com.torneren.android.feature_article_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.customview.DetailWebview;
import com.torneren.android.feature_article_details.R;

public final class ArticleDetailWebviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Resolved from R.id.topMargin; it is a Space view, not a margin value.
   */
  @NonNull
  public final Space topMargin;

  @NonNull
  public final DetailWebview webview;

  public ArticleDetailWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space topMargin, @NonNull DetailWebview webview) {
    this.rootView = rootView;
    this.topMargin = topMargin;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens separately below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.article_detail_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.topMargin;
      // topMargin is looked up before webview, so if both are absent the message names topMargin.
      Space topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      id = R.id.webview;
      DetailWebview webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a
      // ConstraintLayout shows up as ClassCastException only when both children exist.
      return new ArticleDetailWebviewBinding((ConstraintLayout) rootView, topMargin, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
