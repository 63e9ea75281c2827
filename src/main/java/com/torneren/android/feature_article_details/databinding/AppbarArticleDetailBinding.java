/*
 * Binds the article detail appbar, whose back arrow text, share image and title text are added
 * straight into a parent supplied by the caller rather than kept under a root of their own.
 * inflate therefore requires a parent and returns a binding whose root is that parent. bind can
 * also be called on any view that already contains the three ids.
 */
package com.torneren.android.feature_article_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.feature_article_details.R;

public final class AppbarArticleDetailBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView appbarBackArrow;

  @NonNull
  public final ImageView appbarShareIV;

  @NonNull
  public final TextView appbarTitleTV;

  public AppbarArticleDetailBinding(@NonNull View rootView, @NonNull TextView appbarBackArrow,
      @NonNull ImageView appbarShareIV, @NonNull TextView appbarTitleTV) {
    this.rootView = rootView;
    this.appbarBackArrow = appbarBackArrow;
    this.appbarShareIV = appbarShareIV;
    this.appbarTitleTV = appbarTitleTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the parameter name, because the parent becomes the binding root and must
    // receive the inflated views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this overload of LayoutInflater.inflate attaches the views, so bind
    // then finds them as descendants of parent.
    inflater.inflate(R.layout.appbar_article_detail, parent);
    return bind(parent);
  }

  @NonNull
  public static AppbarArticleDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.appbar_back_arrow;
      TextView appbarBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (appbarBackArrow == null) {
        break missingId;
      }

      id = R.id.appbarShareIV;
      ImageView appbarShareIV = ViewBindings.findChildViewById(rootView, id);
      if (appbarShareIV == null) {
        break missingId;
      }

      id = R.id.appbarTitleTV;
      TextView appbarTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (appbarTitleTV == null) {
        break missingId;
      }

      // No cast is done, so any view type may serve as the root.
      return new AppbarArticleDetailBinding(rootView, appbarBackArrow, appbarShareIV, appbarTitleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
