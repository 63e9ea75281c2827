/*
 * Binds a layout whose root is itself the ad widget view, so there are no children to look up. The
 * inflate overloads load the layout and pass the root to bind, which checks for null and casts the
 * root once into both fields.
 */
package com.torneren.android.feature_article_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.feature_article_details.R;
import com.torneren.android.feature_article_details.ui.revcontent.RevContentWidgetView;

public final class ArticleDetailRevcontentAdBinding implements ViewBinding {
  @NonNull
  public final RevContentWidgetView rootView;

  @NonNull
  public final RevContentWidgetView revContentWidget;

  public ArticleDetailRevcontentAdBinding(@NonNull RevContentWidgetView rootView,
      @NonNull RevContentWidgetView revContentWidget) {
    this.rootView = rootView;
    this.revContentWidget = revContentWidget;
  }

  @Override
  @NonNull
  public RevContentWidgetView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailRevcontentAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailRevcontentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws a NullPointerException. The
    // inflater gets attachToRoot false in every case.
    View root = inflater.inflate(R.layout.article_detail_revcontent_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailRevcontentAdBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored silently in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as revContentWidget, so both fields reference the same view, and a root of
    // any other type fails here with ClassCastException.
    RevContentWidgetView revContentWidget = (RevContentWidgetView) rootView;

    return new ArticleDetailRevcontentAdBinding((RevContentWidgetView) rootView, revContentWidget);
  }
}
