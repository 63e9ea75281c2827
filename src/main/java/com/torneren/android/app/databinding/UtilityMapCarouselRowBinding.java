/*
 * Gives typed access to every child of the utility_map_carousel_row layout, including three
 * Guideline helpers and a Fresco SimpleDraweeView for the image. The inflate overloads build the
 * row and pass its root to bind, which looks up eleven children by ID in a fixed order and hands
 * them, with the root, to the constructor. A missing child ends the lookups at once, and bind
 * throws a NullPointerException carrying that child's resource name, so no instance is ever
 * created with an unset field.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torneren.android.app.R;

public final class UtilityMapCarouselRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView developingLabelTV;

  @NonNull
  public final TextView distanceTV;

  @NonNull
  public final View divider;

  /**
   * Guidelines are ConstraintLayout helpers that other views constrain against; all three are
   * required like the visible children.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final SimpleDraweeView imageIV;

  @NonNull
  public final Button shareIconBt;

  @NonNull
  public final TextView timestampTV;

  /**
   * Declared as a Button although named like a text view, so the layout's view with this ID must
   * be a Button or a subclass of it.
   */
  @NonNull
  public final Button titleTV;

  @NonNull
  public final View topRuler;

  /**
   * Argument order must match the field order used by bind: the root first, then the children from
   * developingLabelTV through topRuler.
   */
  public UtilityMapCarouselRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView developingLabelTV, @NonNull TextView distanceTV, @NonNull View divider,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop, @NonNull SimpleDraweeView imageIV,
      @NonNull Button shareIconBt, @NonNull TextView timestampTV, @NonNull Button titleTV,
      @NonNull View topRuler) {
    this.rootView = rootView;
    this.developingLabelTV = developingLabelTV;
    this.distanceTV = distanceTV;
    this.divider = divider;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.imageIV = imageIV;
    this.shareIconBt = shareIconBt;
    this.timestampTV = timestampTV;
    this.titleTV = titleTV;
    this.topRuler = topRuler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UtilityMapCarouselRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row is neither attached nor given layout params built by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtilityMapCarouselRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView below attaches only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.utility_map_carousel_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtilityMapCarouselRowBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.developingLabelTV;
      TextView developingLabelTV = ViewBindings.findChildViewById(rootView, id);
      if (developingLabelTV == null) {
        break missingId;
      }

      id = R.id.distanceTV;
      TextView distanceTV = ViewBindings.findChildViewById(rootView, id);
      if (distanceTV == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imageIV;
      // If the view with this ID is not a SimpleDraweeView, the assignment throws
      // ClassCastException rather than taking the missing-ID path.
      SimpleDraweeView imageIV = ViewBindings.findChildViewById(rootView, id);
      if (imageIV == null) {
        break missingId;
      }

      id = R.id.shareIconBt;
      Button shareIconBt = ViewBindings.findChildViewById(rootView, id);
      if (shareIconBt == null) {
        break missingId;
      }

      id = R.id.timestampTV;
      TextView timestampTV = ViewBindings.findChildViewById(rootView, id);
      if (timestampTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      Button titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.topRuler;
      View topRuler = ViewBindings.findChildViewById(rootView, id);
      if (topRuler == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new UtilityMapCarouselRowBinding((ConstraintLayout) rootView, developingLabelTV,
          distanceTV, divider, guidelineLeft, guidelineRight, guidelineTop, imageIV, shareIconBt,
          timestampTV, titleTV, topRuler);
    }
    // Example: if the first six lookups succeed and imageIV is absent, id is still R.id.imageIV,
    // so getResourceName yields that entry's full package:type/name form, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
