/*
 * Binds the recommended-gallery item layout: a LinearLayout root holding a SimpleDraweeView image
 * and two text views. inflate creates the layout and delegates to bind, which finds the three
 * children by id and returns them as final fields, or throws naming the first one absent.
 */
package com.torneren.android.feature_gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torneren.android.feature_gallery.R;

public final class GalleryRecommendedItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SimpleDraweeView recGalleryImage;

  @NonNull
  public final TextView recGallerySlideCount;

  @NonNull
  public final TextView recGalleryTitle;

  public GalleryRecommendedItemBinding(@NonNull LinearLayout root,
      @NonNull SimpleDraweeView recGalleryImage, @NonNull TextView recGallerySlideCount,
      @NonNull TextView recGalleryTitle) {
    this.root = root;
    this.recGalleryImage = recGalleryImage;
    this.recGallerySlideCount = recGallerySlideCount;
    this.recGalleryTitle = recGalleryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GalleryRecommendedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryRecommendedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root is added to parent explicitly only when
    // attachToParent is set, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.gallery_recommended_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryRecommendedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order image, slide count, title; if two views are missing, the
      // exception names whichever comes first in this order.
      id = R.id.recGalleryImage;
      SimpleDraweeView recGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (recGalleryImage == null) {
        break missingId;
      }

      id = R.id.recGallerySlideCount;
      TextView recGallerySlideCount = ViewBindings.findChildViewById(rootView, id);
      if (recGallerySlideCount == null) {
        break missingId;
      }

      id = R.id.recGalleryTitle;
      TextView recGalleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (recGalleryTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a view whose root has another type throws
      // ClassCastException.
      return new GalleryRecommendedItemBinding((LinearLayout) rootView, recGalleryImage,
          recGallerySlideCount, recGalleryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
