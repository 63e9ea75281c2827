/*
 * Binds the article_detail_selvito layout, whose only bound view is its LinearLayout root. inflate
 * creates it and optionally adds it to a parent. bind then wraps it without any child lookups.
 */
package com.torneren.android.feature_article_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.feature_article_details.R;

/**
 * The layout's only named view is its root, so selvitoContainer and rootView are the same
 * LinearLayout.
 */
public final class ArticleDetailSelvitoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout selvitoContainer;

  public ArticleDetailSelvitoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout selvitoContainer) {
    this.rootView = rootView;
    this.selvitoContainer = selvitoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailSelvitoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailSelvitoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.article_detail_selvito, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailSelvitoBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and yield a binding whose fields are both
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout selvitoContainer = (LinearLayout) rootView;
    return new ArticleDetailSelvitoBinding((LinearLayout) rootView, selvitoContainer);
  }
}
