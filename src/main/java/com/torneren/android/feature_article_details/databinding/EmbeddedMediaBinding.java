/*
 * Wraps the embedded_media layout so callers reach its root and seven children through final
 * fields: a SimpleDraweeView, an ImageView, a TextView, three plain views and a Guideline. Both
 * inflate overloads end in bind, and callers can also call bind on a view that is already
 * inflated. bind resolves each child by id in a fixed order and builds the object only when all of
 * them are found. A missing child stops binding with a NullPointerException that names its id, and
 * the root must be a ConstraintLayout for the cast in bind to succeed.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torneren.android.feature_article_details.R;

public final class EmbeddedMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View embeddedBottomDivider;

  @NonNull
  public final View embeddedImageOverlayBg;

  @NonNull
  public final SimpleDraweeView embeddedMediaImg;

  @NonNull
  public final ImageView embeddedMediaOverlayImg;

  @NonNull
  public final TextView embeddedMediaTextTv;

  @NonNull
  public final View embeddedTopDivider;

  @NonNull
  public final Guideline imageEndGuideline;

  public EmbeddedMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull View embeddedBottomDivider, @NonNull View embeddedImageOverlayBg,
      @NonNull SimpleDraweeView embeddedMediaImg, @NonNull ImageView embeddedMediaOverlayImg,
      @NonNull TextView embeddedMediaTextTv, @NonNull View embeddedTopDivider,
      @NonNull Guideline imageEndGuideline) {
    this.rootView = rootView;
    this.embeddedBottomDivider = embeddedBottomDivider;
    this.embeddedImageOverlayBg = embeddedImageOverlayBg;
    this.embeddedMediaImg = embeddedMediaImg;
    this.embeddedMediaOverlayImg = embeddedMediaOverlayImg;
    this.embeddedMediaTextTv = embeddedMediaTextTv;
    this.embeddedTopDivider = embeddedTopDivider;
    this.imageEndGuideline = imageEndGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmbeddedMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the root, so its layout_ attributes
    // are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbeddedMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when attaching is asked for, so the returned view is the layout
    // root and not the parent. addView attaches it afterwards, and attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.embedded_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmbeddedMediaBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.embeddedBottomDivider;
      // findChildViewById searches below rootView, not rootView itself. The checks run in field
      // order, so if both dividers are missing the error names only embeddedBottomDivider.
      View embeddedBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (embeddedBottomDivider == null) {
        break missingId;
      }

      id = R.id.embeddedImageOverlayBg;
      View embeddedImageOverlayBg = ViewBindings.findChildViewById(rootView, id);
      if (embeddedImageOverlayBg == null) {
        break missingId;
      }

      id = R.id.embeddedMediaImg;
      SimpleDraweeView embeddedMediaImg = ViewBindings.findChildViewById(rootView, id);
      if (embeddedMediaImg == null) {
        break missingId;
      }

      id = R.id.embeddedMediaOverlayImg;
      ImageView embeddedMediaOverlayImg = ViewBindings.findChildViewById(rootView, id);
      if (embeddedMediaOverlayImg == null) {
        break missingId;
      }

      id = R.id.embeddedMediaTextTv;
      TextView embeddedMediaTextTv = ViewBindings.findChildViewById(rootView, id);
      if (embeddedMediaTextTv == null) {
        break missingId;
      }

      id = R.id.embeddedTopDivider;
      View embeddedTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (embeddedTopDivider == null) {
        break missingId;
      }

      id = R.id.imageEndGuideline;
      Guideline imageEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (imageEndGuideline == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it is
      // reached only after all seven children were found.
      return new EmbeddedMediaBinding((ConstraintLayout) rootView, embeddedBottomDivider,
          embeddedImageOverlayBg, embeddedMediaImg, embeddedMediaOverlayImg, embeddedMediaTextTv,
          embeddedTopDivider, imageEndGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
