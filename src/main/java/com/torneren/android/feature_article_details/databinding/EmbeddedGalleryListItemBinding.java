/*
 * Binds one embedded gallery list item: a ConstraintLayout with an image, title and caption text,
 * a button, top and bottom dividers and a top spacer. inflate loads the item layout, optionally
 * adds it to a parent, and passes the root to bind. bind searches the root for seven children in a
 * fixed order and stops at the first one absent, reporting its resource name in a
 * NullPointerException. Once the holder is built, its final fields let callers fill the item
 * without further lookups, and getRoot returns the same ConstraintLayout that was bound.
 */
package com.torneren.android.feature_article_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torneren.android.feature_article_details.R;

public final class EmbeddedGalleryListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View embeddedGalleryItemBottomDivider;

  @NonNull
  public final Button embeddedGalleryItemBt;

  @NonNull
  public final TextView embeddedGalleryItemCaptionTV;

  @NonNull
  public final SimpleDraweeView embeddedGalleryItemIV;

  @NonNull
  public final TextView embeddedGalleryItemTitleTV;

  @NonNull
  public final View embeddedGalleryItemTopDivider;

  @NonNull
  public final Space embeddedGalleryItemTopSpacer;

  /**
   * Only stores the references and checks nothing; bind is the path that makes sure every argument
   * is non-null.
   */
  public EmbeddedGalleryListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View embeddedGalleryItemBottomDivider, @NonNull Button embeddedGalleryItemBt,
      @NonNull TextView embeddedGalleryItemCaptionTV,
      @NonNull SimpleDraweeView embeddedGalleryItemIV,
      @NonNull TextView embeddedGalleryItemTitleTV, @NonNull View embeddedGalleryItemTopDivider,
      @NonNull Space embeddedGalleryItemTopSpacer) {
    this.rootView = rootView;
    this.embeddedGalleryItemBottomDivider = embeddedGalleryItemBottomDivider;
    this.embeddedGalleryItemBt = embeddedGalleryItemBt;
    this.embeddedGalleryItemCaptionTV = embeddedGalleryItemCaptionTV;
    this.embeddedGalleryItemIV = embeddedGalleryItemIV;
    this.embeddedGalleryItemTitleTV = embeddedGalleryItemTitleTV;
    this.embeddedGalleryItemTopDivider = embeddedGalleryItemTopDivider;
    this.embeddedGalleryItemTopSpacer = embeddedGalleryItemTopSpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmbeddedGalleryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is not attached, and its root layout
    // attributes are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbeddedGalleryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given attachToRoot false. With attachToParent true the view is added
    // after inflation, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.embedded_gallery_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmbeddedGalleryListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, starting with the bottom divider. If several children are
      // missing, for example both the button and the top spacer, the message names the button.
      id = R.id.embeddedGalleryItem_BottomDivider;
      View embeddedGalleryItemBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (embeddedGalleryItemBottomDivider == null) {
        break missingId;
      }

      id = R.id.embeddedGalleryItem_Bt;
      Button embeddedGalleryItemBt = ViewBindings.findChildViewById(rootView, id);
      if (embeddedGalleryItemBt == null) {
        break missingId;
      }

      id = R.id.embeddedGalleryItem_CaptionTV;
      TextView embeddedGalleryItemCaptionTV = ViewBindings.findChildViewById(rootView, id);
      if (embeddedGalleryItemCaptionTV == null) {
        break missingId;
      }

      id = R.id.embeddedGalleryItem_IV;
      SimpleDraweeView embeddedGalleryItemIV = ViewBindings.findChildViewById(rootView, id);
      if (embeddedGalleryItemIV == null) {
        break missingId;
      }

      id = R.id.embeddedGalleryItem_TitleTV;
      TextView embeddedGalleryItemTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (embeddedGalleryItemTitleTV == null) {
        break missingId;
      }

      id = R.id.embeddedGalleryItem_TopDivider;
      View embeddedGalleryItemTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (embeddedGalleryItemTopDivider == null) {
        break missingId;
      }

      id = R.id.embeddedGalleryItem_TopSpacer;
      // The spacer is required just like the visible views, so a layout without it fails binding
      // here.
      Space embeddedGalleryItemTopSpacer = ViewBindings.findChildViewById(rootView, id);
      if (embeddedGalleryItemTopSpacer == null) {
        break missingId;
      }

      // The cast comes last, so a wrong root type is reported as ClassCastException only when all
      // seven children were found.
      return new EmbeddedGalleryListItemBinding((ConstraintLayout) rootView,
          embeddedGalleryItemBottomDivider, embeddedGalleryItemBt, embeddedGalleryItemCaptionTV,
          embeddedGalleryItemIV, embeddedGalleryItemTitleTV, embeddedGalleryItemTopDivider,
          embeddedGalleryItemTopSpacer);
    }
    // For example, a missing caption produces the fixed text followed by the caption's full
    // resource name, including package and type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
