/*
 * Binds the commerce block of an article detail: a ConstraintLayout with a title TextView and two
 * CommerceItemView entries. inflate creates the layout and passes its root to bind. bind requires
 * all three children and throws with the missing view's resource name if one is not found. The
 * binding keeps only final view references, so repeated access costs no further lookups.
 */
package com.torneren.android.feature_article_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.feature_article_details.R;
import com.torneren.android.feature_article_details.ui.views.CommerceItemView;

public final class ArticleDetailCommerceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommerceItemView commerceContentFirstItem;

  @NonNull
  public final CommerceItemView commerceContentSecondItem;

  @NonNull
  public final TextView commerceContentTitleTV;

  public ArticleDetailCommerceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommerceItemView commerceContentFirstItem,
      @NonNull CommerceItemView commerceContentSecondItem,
      @NonNull TextView commerceContentTitleTV) {
    this.rootView = rootView;
    this.commerceContentFirstItem = commerceContentFirstItem;
    this.commerceContentSecondItem = commerceContentSecondItem;
    this.commerceContentTitleTV = commerceContentTitleTV;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailCommerceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailCommerceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent fails at addView after the layout has already been
    // inflated.
    View root = inflater.inflate(R.layout.article_detail_commerce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailCommerceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the failure message can name the missing view.
    int id;
    // Lookups run in a fixed order: first item, second item, then title. When several views are
    // missing, the message names the first of them in that order.
    missingId: {
      id = R.id.commerceContent_firstItem;
      CommerceItemView commerceContentFirstItem = ViewBindings.findChildViewById(rootView, id);
      if (commerceContentFirstItem == null) {
        break missingId;
      }

      id = R.id.commerceContent_secondItem;
      CommerceItemView commerceContentSecondItem = ViewBindings.findChildViewById(rootView, id);
      if (commerceContentSecondItem == null) {
        break missingId;
      }

      id = R.id.commerceContent_titleTV;
      TextView commerceContentTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (commerceContentTitleTV == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three lookups have succeeded.
      return new ArticleDetailCommerceBinding((ConstraintLayout) rootView,
          commerceContentFirstItem, commerceContentSecondItem, commerceContentTitleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
