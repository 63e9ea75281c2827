/*
 * Binds the row_news_team layout, a RelativeLayout that holds an author container, an author image
 * view, an author name TextView and a divider View. All four children are required. bind sets id
 * before each lookup and jumps to the shared error path on the first null, so the thrown
 * NullPointerException names exactly that ID. Inflation creates the row unattached, adds it to a
 * parent on request, then binds the new root.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torneren.android.app.R;

public final class RowNewsTeamBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout authorContainer;

  @NonNull
  public final SimpleDraweeView authorImage;

  @NonNull
  public final TextView authorNameTv;

  /**
   * Declared as a plain View, so any widget carrying the item_divider ID satisfies the lookup.
   */
  @NonNull
  public final View itemDivider;

  public RowNewsTeamBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout authorContainer, @NonNull SimpleDraweeView authorImage,
      @NonNull TextView authorNameTv, @NonNull View itemDivider) {
    this.rootView = rootView;
    this.authorContainer = authorContainer;
    this.authorImage = authorImage;
    this.authorNameTv = authorNameTv;
    this.itemDivider = itemDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNewsTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNewsTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, so a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.row_news_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNewsTeamBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order author_container, authorImage, authorNameTv, item_divider. For
    // example, with only the image and the divider missing, the error names authorImage.
    missingId: {
      id = R.id.author_container;
      LinearLayout authorContainer = ViewBindings.findChildViewById(rootView, id);
      if (authorContainer == null) {
        break missingId;
      }

      id = R.id.authorImage;
      SimpleDraweeView authorImage = ViewBindings.findChildViewById(rootView, id);
      if (authorImage == null) {
        break missingId;
      }

      id = R.id.authorNameTv;
      TextView authorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (authorNameTv == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      // The cast requires the row's top element to be a RelativeLayout.
      return new RowNewsTeamBinding((RelativeLayout) rootView, authorContainer, authorImage,
          authorNameTv, itemDivider);
    }
    // getResourceName turns the int ID back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
