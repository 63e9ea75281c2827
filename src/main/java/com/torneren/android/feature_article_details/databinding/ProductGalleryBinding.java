/*
 * Binds the product_gallery layout, whose only required child is a RecyclerView, and gives callers
 * typed access to it and to the ConstraintLayout root. inflate creates the view and hands it to
 * bind. bind throws a NullPointerException naming the id if the RecyclerView is absent, and
 * otherwise casts the root.
 */
package com.torneren.android.feature_article_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.feature_article_details.R;

public final class ProductGalleryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView productGalleryRecyclerView;

  public ProductGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView productGalleryRecyclerView) {
    this.rootView = rootView;
    this.productGalleryRecyclerView = productGalleryRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.product_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.productGalleryRecyclerView;
      RecyclerView productGalleryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productGalleryRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, though the child check
      // above runs first.
      return new ProductGalleryBinding((ConstraintLayout) rootView, productGalleryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
