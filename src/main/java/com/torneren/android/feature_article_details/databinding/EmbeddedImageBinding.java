package com.torneren.android.feature_article_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torneren.android.feature_article_details.R;

public final class EmbeddedImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView embeddedImageCaptionTv;

  /**
   * This is not a separate view: bind assigns the root here, so this field and rootView are the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout embeddedImageContainer;

  @NonNull
  public final View embeddedImageDividerBottom;

  @NonNull
  public final SimpleDraweeView embeddedImg;

  @NonNull
  public final Button embeddedImgButton;

  @NonNull
  public final TextView embeddedImgCopyrightTv;

  @NonNull
  public final FrameLayout embeddedImgFL;

  /**
   * The view under R.id.enlargeButton must be an AppCompatImageButton or a subclass. If it is
   * another type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton enlargeButton;

  public EmbeddedImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView embeddedImageCaptionTv, @NonNull LinearLayout embeddedImageContainer,
      @NonNull View embeddedImageDividerBottom, @NonNull SimpleDraweeView embeddedImg,
      @NonNull Button embeddedImgButton, @NonNull TextView embeddedImgCopyrightTv,
      @NonNull FrameLayout embeddedImgFL, @NonNull AppCompatImageButton enlargeButton) {
    this.rootView = rootView;
    this.embeddedImageCaptionTv = embeddedImageCaptionTv;
    this.embeddedImageContainer = embeddedImageContainer;
    this.embeddedImageDividerBottom = embeddedImageDividerBottom;
    this.embeddedImg = embeddedImg;
    this.embeddedImgButton = embeddedImgButton;
    this.embeddedImgCopyrightTv = embeddedImgCopyrightTv;
    this.embeddedImgFL = embeddedImgFL;
    this.enlargeButton = enlargeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmbeddedImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates detached, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbeddedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. With attachToParent true the view is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.embedded_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmbeddedImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.embeddedImageCaptionTv;
      TextView embeddedImageCaptionTv = ViewBindings.findChildViewById(rootView, id);
      if (embeddedImageCaptionTv == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups, so a root that is not a LinearLayout fails
      // here with ClassCastException even when later children are also missing.
      LinearLayout embeddedImageContainer = (LinearLayout) rootView;

      // The failure message takes its resource name from R.id, so it shows this underscored id,
      // not the field name.
      id = R.id.embedded_image_divider_bottom;
      View embeddedImageDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (embeddedImageDividerBottom == null) {
        break missingId;
      }

      id = R.id.embeddedImg;
      SimpleDraweeView embeddedImg = ViewBindings.findChildViewById(rootView, id);
      if (embeddedImg == null) {
        break missingId;
      }

      id = R.id.embeddedImgButton;
      Button embeddedImgButton = ViewBindings.findChildViewById(rootView, id);
      if (embeddedImgButton == null) {
        break missingId;
      }

      id = R.id.embeddedImgCopyrightTv;
      TextView embeddedImgCopyrightTv = ViewBindings.findChildViewById(rootView, id);
      if (embeddedImgCopyrightTv == null) {
        break missingId;
      }

      id = R.id.embeddedImgFL;
      FrameLayout embeddedImgFL = ViewBindings.findChildViewById(rootView, id);
      if (embeddedImgFL == null) {
        break missingId;
      }

      id = R.id.enlargeButton;
      AppCompatImageButton enlargeButton = ViewBindings.findChildViewById(rootView, id);
      if (enlargeButton == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, and it is the same object already stored
      // as embeddedImageContainer.
      return new EmbeddedImageBinding((LinearLayout) rootView, embeddedImageCaptionTv,
          embeddedImageContainer, embeddedImageDividerBottom, embeddedImg, embeddedImgButton,
          embeddedImgCopyrightTv, embeddedImgFL, enlargeButton);
    }
    // id holds the id of the lookup that returned null, so the message names exactly the view that
    // stopped binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
