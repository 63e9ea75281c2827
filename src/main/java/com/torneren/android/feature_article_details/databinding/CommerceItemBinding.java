/*
 * Binds a commerce item whose layout is merged straight into a parent the caller supplies, so the
 * parent itself becomes the binding's root. The only inflate overload requires that parent. bind
 * then searches the parent's descendants for the image, title and top rule, and throws a
 * NullPointerException naming the first one missing.
 */
package com.torneren.android.feature_article_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torneren.android.feature_article_details.R;

public final class CommerceItemBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent was passed in, not a view that belongs
   * to this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final SimpleDraweeView commerceItemImage;

  @NonNull
  public final TextView commerceItemTitleTV;

  @NonNull
  public final View commerceItemTopRuler;

  public CommerceItemBinding(@NonNull View rootView, @NonNull SimpleDraweeView commerceItemImage,
      @NonNull TextView commerceItemTitleTV, @NonNull View commerceItemTopRuler) {
    this.rootView = rootView;
    this.commerceItemImage = commerceItemImage;
    this.commerceItemTitleTV = commerceItemTitleTV;
    this.commerceItemTopRuler = commerceItemTopRuler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommerceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.commerceItem_image;
      SimpleDraweeView commerceItemImage = ViewBindings.findChildViewById(rootView, id);
      if (commerceItemImage == null) {
        break missingId;
      }

      id = R.id.commerceItem_titleTV;
      TextView commerceItemTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (commerceItemTitleTV == null) {
        break missingId;
      }

      id = R.id.commerceItem_topRuler;
      View commerceItemTopRuler = ViewBindings.findChildViewById(rootView, id);
      if (commerceItemTopRuler == null) {
        break missingId;
      }

      // rootView is passed in without a cast, so any View type is accepted as the root.
      return new CommerceItemBinding(rootView, commerceItemImage, commerceItemTitleTV,
          commerceItemTopRuler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommerceItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout is inflated into it and it becomes the root, so a
    // null parent is rejected explicitly.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated content to parent, so no addView call
    // follows. The returned view is ignored.
    inflater.inflate(R.layout.commerce_item, parent);
    // The parent is bound instead of the inflated content, which is why getRoot() returns the
    // caller's container.
    return bind(parent);
  }
}
