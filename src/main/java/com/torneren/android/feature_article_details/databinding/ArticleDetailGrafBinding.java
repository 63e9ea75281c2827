/*
 * Binds a layout made of a single TextView for an article paragraph, so the root and the grafTv
 * field are the same view. bind does no id lookup; it only checks for null and casts.
 */
package com.torneren.android.feature_article_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.feature_article_details.R;

public final class ArticleDetailGrafBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Refers to the same TextView as rootView.
   */
  @NonNull
  public final TextView grafTv;

  public ArticleDetailGrafBinding(@NonNull TextView rootView, @NonNull TextView grafTv) {
    this.rootView = rootView;
    this.grafTv = grafTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailGrafBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailGrafBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_detail_graf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailGrafBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView grafTv = (TextView) rootView;
    return new ArticleDetailGrafBinding((TextView) rootView, grafTv);
  }
}
