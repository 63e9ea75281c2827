/*
 * Gives typed access to the unit_vl1box layout, whose root is a CustomLinearLayout holding nine
 * required children. These are four containers, two SimpleDraweeView image views, one separator
 * view and two Buttons. inflate creates the layout and passes its root to bind. bind looks up each
 * child in a fixed order, casts the root, and returns the binding. If a child is not found, bind
 * throws NullPointerException naming the first one missing. Fields are final and never reassigned
 * after construction.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torneren.android.app.R;
import com.torneren.android.app.customview.sizechangedlistener.CustomLinearLayout;

public final class UnitVl1boxBinding implements ViewBinding {
  /**
   * Typed as CustomLinearLayout because bind casts the root to that class.
   */
  @NonNull
  public final CustomLinearLayout rootView;

  @NonNull
  public final LinearLayout vl1boxBottomContainer;

  @NonNull
  public final Button vl1boxCTABt;

  @NonNull
  public final FrameLayout vl1boxImageContainer;

  @NonNull
  public final SimpleDraweeView vl1boxImageView;

  @NonNull
  public final FrameLayout vl1boxLogoImageContainer;

  @NonNull
  public final SimpleDraweeView vl1boxLogoImageView;

  @NonNull
  public final View vl1boxSeparator;

  /**
   * Declared as a Button, so the view with this id in the layout must be a Button or a subclass of
   * it, or bind fails with ClassCastException.
   */
  @NonNull
  public final Button vl1boxTitleTV;

  @NonNull
  public final LinearLayout vl1boxVLContent;

  /**
   * Stores the references without checking them. bind is the only place shown that guarantees they
   * are non-null.
   */
  public UnitVl1boxBinding(@NonNull CustomLinearLayout rootView,
      @NonNull LinearLayout vl1boxBottomContainer, @NonNull Button vl1boxCTABt,
      @NonNull FrameLayout vl1boxImageContainer, @NonNull SimpleDraweeView vl1boxImageView,
      @NonNull FrameLayout vl1boxLogoImageContainer,
      @NonNull SimpleDraweeView vl1boxLogoImageView, @NonNull View vl1boxSeparator,
      @NonNull Button vl1boxTitleTV, @NonNull LinearLayout vl1boxVLContent) {
    this.rootView = rootView;
    this.vl1boxBottomContainer = vl1boxBottomContainer;
    this.vl1boxCTABt = vl1boxCTABt;
    this.vl1boxImageContainer = vl1boxImageContainer;
    this.vl1boxImageView = vl1boxImageView;
    this.vl1boxLogoImageContainer = vl1boxLogoImageContainer;
    this.vl1boxLogoImageView = vl1boxLogoImageView;
    this.vl1boxSeparator = vl1boxSeparator;
    this.vl1boxTitleTV = vl1boxTitleTV;
    this.vl1boxVLContent = vl1boxVLContent;
  }

  @Override
  @NonNull
  public CustomLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitVl1boxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root carries no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitVl1boxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params can still come from parent. A null parent is
    // accepted here, but it must be non-null when attachToParent is true, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.unit_vl1box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the new root, not parent.
    return bind(root);
  }

  @NonNull
  public static UnitVl1boxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. For example, if vl1boxBottomContainer
      // and vl1boxCTABt exist but vl1boxImageContainer does not, the break leaves id at
      // R.id.vl1boxImageContainer and no later lookup runs.
      id = R.id.vl1boxBottomContainer;
      LinearLayout vl1boxBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (vl1boxBottomContainer == null) {
        break missingId;
      }

      id = R.id.vl1boxCTABt;
      Button vl1boxCTABt = ViewBindings.findChildViewById(rootView, id);
      if (vl1boxCTABt == null) {
        break missingId;
      }

      id = R.id.vl1boxImageContainer;
      FrameLayout vl1boxImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (vl1boxImageContainer == null) {
        break missingId;
      }

      id = R.id.vl1boxImageView;
      // The result is assigned to a SimpleDraweeView, so a view of another class with this id
      // throws ClassCastException here instead of breaking out.
      SimpleDraweeView vl1boxImageView = ViewBindings.findChildViewById(rootView, id);
      if (vl1boxImageView == null) {
        break missingId;
      }

      id = R.id.vl1boxLogoImageContainer;
      FrameLayout vl1boxLogoImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (vl1boxLogoImageContainer == null) {
        break missingId;
      }

      id = R.id.vl1boxLogoImageView;
      SimpleDraweeView vl1boxLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (vl1boxLogoImageView == null) {
        break missingId;
      }

      id = R.id.vl1boxSeparator;
      // Typed as a plain View, so any view class is accepted for the separator.
      View vl1boxSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vl1boxSeparator == null) {
        break missingId;
      }

      id = R.id.vl1boxTitleTV;
      Button vl1boxTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (vl1boxTitleTV == null) {
        break missingId;
      }

      id = R.id.vl1boxVLContent;
      LinearLayout vl1boxVLContent = ViewBindings.findChildViewById(rootView, id);
      if (vl1boxVLContent == null) {
        break missingId;
      }

      // Casts the root to CustomLinearLayout. A layout whose root is a different class fails here,
      // after all nine lookups have passed.
      return new UnitVl1boxBinding((CustomLinearLayout) rootView, vl1boxBottomContainer,
          vl1boxCTABt, vl1boxImageContainer, vl1boxImageView, vl1boxLogoImageContainer,
          vl1boxLogoImageView, vl1boxSeparator, vl1boxTitleTV, vl1boxVLContent);
    }
    // Reached only when a lookup returned null. The id is turned into its resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
