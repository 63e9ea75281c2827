/*
 * Binds one related-article row so callers get its image, play-button overlay, title and top rule
 * as typed fields instead of repeated id lookups. Either inflate overload loads the row layout and
 * passes its root to bind, which finds each child by id and builds the holder. bind can also be
 * called on a view that is already inflated. The fields are final and set once, so a holder stays
 * tied to the view tree it was bound from. If a child is missing, binding stops with a
 * NullPointerException that names that child's resource.
 */
package com.torneren.android.feature_article_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torneren.android.feature_article_details.R;

public final class ArticleDetailRelatedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView articleRelatedImage;

  @NonNull
  public final View articleRelatedImageOverlayPlayBg;

  @NonNull
  public final ImageView articleRelatedImageOverlayPlayButton;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child, so both fields point to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout articleRelatedLayout;

  @NonNull
  public final TextView articleRelatedTitle;

  @NonNull
  public final View articleRelatedTopRuler;

  public ArticleDetailRelatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView articleRelatedImage,
      @NonNull View articleRelatedImageOverlayPlayBg,
      @NonNull ImageView articleRelatedImageOverlayPlayButton,
      @NonNull ConstraintLayout articleRelatedLayout, @NonNull TextView articleRelatedTitle,
      @NonNull View articleRelatedTopRuler) {
    this.rootView = rootView;
    this.articleRelatedImage = articleRelatedImage;
    this.articleRelatedImageOverlayPlayBg = articleRelatedImageOverlayPlayBg;
    this.articleRelatedImageOverlayPlayButton = articleRelatedImageOverlayPlayButton;
    this.articleRelatedLayout = articleRelatedLayout;
    this.articleRelatedTitle = articleRelatedTitle;
    this.articleRelatedTopRuler = articleRelatedTopRuler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root layout attributes are not resolved against any
    // container, and the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given attachToRoot false, so the parent only supplies layout
    // parameters and the next lines do the adding. If attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.article_detail_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailRelatedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.articleRelatedImage;
      // Lookups run in this fixed order, so when several children are missing the exception names
      // the first one in the sequence. For example, a row lacking both the title and the top ruler
      // reports the title id.
      SimpleDraweeView articleRelatedImage = ViewBindings.findChildViewById(rootView, id);
      if (articleRelatedImage == null) {
        break missingId;
      }

      id = R.id.articleRelatedImageOverlayPlayBg;
      View articleRelatedImageOverlayPlayBg = ViewBindings.findChildViewById(rootView, id);
      if (articleRelatedImageOverlayPlayBg == null) {
        break missingId;
      }

      id = R.id.articleRelatedImageOverlayPlayButton;
      ImageView articleRelatedImageOverlayPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (articleRelatedImageOverlayPlayButton == null) {
        break missingId;
      }

      // No lookup happens here; the root is cast directly. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException, not with the missing-view exception.
      ConstraintLayout articleRelatedLayout = (ConstraintLayout) rootView;

      id = R.id.articleRelatedTitle;
      TextView articleRelatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleRelatedTitle == null) {
        break missingId;
      }

      id = R.id.articleRelatedTopRuler;
      View articleRelatedTopRuler = ViewBindings.findChildViewById(rootView, id);
      if (articleRelatedTopRuler == null) {
        break missingId;
      }

      return new ArticleDetailRelatedBinding((ConstraintLayout) rootView, articleRelatedImage,
          articleRelatedImageOverlayPlayBg, articleRelatedImageOverlayPlayButton,
          articleRelatedLayout, articleRelatedTitle, articleRelatedTopRuler);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
