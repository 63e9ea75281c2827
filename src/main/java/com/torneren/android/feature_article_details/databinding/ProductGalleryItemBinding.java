/*
 * Binds the product gallery item layout to typed fields. inflate builds the view tree from the
 * layout resource, optionally attaches it to a parent, and passes the root to bind. bind looks up
 * the six child views by ID and either returns a complete binding or throws a NullPointerException
 * naming the ID's resource name.
 */
package com.torneren.android.feature_article_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torneren.android.feature_article_details.R;

/**
 * Holds the root ConstraintLayout and references to the item's image, title, both price texts,
 * vendor text and shop button; each field is final and set once in the constructor.
 */
public final class ProductGalleryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView newPriceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView productGalleryItemTitle;

  @NonNull
  public final SimpleDraweeView productImageView;

  @NonNull
  public final Button shopNowButton;

  @NonNull
  public final TextView vendorLink;

  public ProductGalleryItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView newPriceText,
      @NonNull TextView originalPriceText, @NonNull TextView productGalleryItemTitle,
      @NonNull SimpleDraweeView productImageView, @NonNull Button shopNowButton,
      @NonNull TextView vendorLink) {
    this.rootView = rootView;
    this.newPriceText = newPriceText;
    this.originalPriceText = originalPriceText;
    this.productGalleryItemTitle = productGalleryItemTitle;
    this.productImageView = productImageView;
    this.shopNowButton = shopNowButton;
    this.vendorLink = vendorLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no container-specific layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent while leaving attachment to the next step. So attachToParent set to true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.product_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductGalleryItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.newPriceText;
      TextView newPriceText = ViewBindings.findChildViewById(rootView, id);
      if (newPriceText == null) {
        break missingId;
      }

      id = R.id.originalPriceText;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.productGalleryItemTitle;
      TextView productGalleryItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (productGalleryItemTitle == null) {
        break missingId;
      }

      id = R.id.productImageView;
      SimpleDraweeView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.shopNowButton;
      Button shopNowButton = ViewBindings.findChildViewById(rootView, id);
      if (shopNowButton == null) {
        break missingId;
      }

      id = R.id.vendorLink;
      TextView vendorLink = ViewBindings.findChildViewById(rootView, id);
      if (vendorLink == null) {
        break missingId;
      }

      // Reaching here means all six lookups succeeded. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ProductGalleryItemBinding((ConstraintLayout) rootView, newPriceText,
          originalPriceText, productGalleryItemTitle, productImageView, shopNowButton, vendorLink);
    }
    // id still holds the ID of the first lookup that came back null. For example, if newPriceText
    // was found and originalPriceText was not, the message names originalPriceText and the later
    // views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
