/*
 * Binds one grid box item layout: a ConstraintLayout root with a background view, a top ruler, a
 * title and a branding text, an icon inside a FrameLayout, a Fresco SimpleDraweeView image and two
 * guidelines. inflate creates the root and passes it to bind. bind finds the nine children in a
 * fixed order and throws on the first one that is absent, naming its id, so a binding exists only
 * when the layout has every view.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torneren.android.app.R;

/** View binding for an individual grid box item */
public final class GridBoxItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A plain View, so any view class under the background id satisfies the lookup.
   */
  @NonNull
  public final View background;

  @NonNull
  public final TextView gridBoxBrandingTv;

  /**
   * The icon frame and the icon image inside it are bound separately, and both are required.
   */
  @NonNull
  public final FrameLayout gridBoxIconFrameLayout;

  @NonNull
  public final ImageView gridBoxIconIv;

  /** Fresco Draweeview for the gridbox image */
  @NonNull
  public final SimpleDraweeView gridBoxImgIv;

  @NonNull
  public final View gridBoxItemTopRuler;

  @NonNull
  public final TextView gridBoxTitleTv;

  /**
   * Guidelines are ConstraintLayout helpers that draw nothing, yet both are required, so removing
   * either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Stores the references without checking them, so only bind guarantees that each view came from
   * the same root.
   */
  public GridBoxItemBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull TextView gridBoxBrandingTv, @NonNull FrameLayout gridBoxIconFrameLayout,
      @NonNull ImageView gridBoxIconIv, @NonNull SimpleDraweeView gridBoxImgIv,
      @NonNull View gridBoxItemTopRuler, @NonNull TextView gridBoxTitleTv,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight) {
    this.rootView = rootView;
    this.background = background;
    this.gridBoxBrandingTv = gridBoxBrandingTv;
    this.gridBoxIconFrameLayout = gridBoxIconFrameLayout;
    this.gridBoxIconIv = gridBoxIconIv;
    this.gridBoxImgIv = gridBoxImgIv;
    this.gridBoxItemTopRuler = gridBoxItemTopRuler;
    this.gridBoxTitleTv = gridBoxTitleTv;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, then attaches by hand when asked, because LayoutInflater with
    // attach true returns the parent, while bind needs the item root.
    View root = inflater.inflate(R.layout.grid_box_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException at the cast if
   * rootView is not a ConstraintLayout.
   */
  @NonNull
  public static GridBoxItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // On the first null lookup, break skips the return with id still set. If gridBoxIconIv and
    // guidelineRight were both missing, the error would name gridBoxIconIv because it is looked up
    // earlier.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.gridBoxBrandingTv;
      TextView gridBoxBrandingTv = ViewBindings.findChildViewById(rootView, id);
      if (gridBoxBrandingTv == null) {
        break missingId;
      }

      id = R.id.gridBoxIconFrameLayout;
      FrameLayout gridBoxIconFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridBoxIconFrameLayout == null) {
        break missingId;
      }

      id = R.id.gridBoxIconIv;
      ImageView gridBoxIconIv = ViewBindings.findChildViewById(rootView, id);
      if (gridBoxIconIv == null) {
        break missingId;
      }

      id = R.id.gridBoxImgIv;
      SimpleDraweeView gridBoxImgIv = ViewBindings.findChildViewById(rootView, id);
      if (gridBoxImgIv == null) {
        break missingId;
      }

      id = R.id.gridBoxItemTopRuler;
      View gridBoxItemTopRuler = ViewBindings.findChildViewById(rootView, id);
      if (gridBoxItemTopRuler == null) {
        break missingId;
      }

      id = R.id.gridBoxTitleTv;
      TextView gridBoxTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gridBoxTitleTv == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed.
      return new GridBoxItemBinding((ConstraintLayout) rootView, background, gridBoxBrandingTv,
          gridBoxIconFrameLayout, gridBoxIconIv, gridBoxImgIv, gridBoxItemTopRuler, gridBoxTitleTv,
          guidelineLeft, guidelineRight);
    }
    // getResourceName turns the failing id into its full package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
