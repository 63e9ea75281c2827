/*
 * Binds the drawer_group_list_item layout, exposing its ConstraintLayout root, the collapse and
 * expand images, the icon text, the title button and the frame holding the expand icons. The
 * inflate overloads build the tree and hand its root to bind. bind resolves the five children in
 * declaration order and throws a NullPointerException naming the first absent id, so a returned
 * binding always has all six fields set. groupContainer is not looked up by id at all, so it never
 * causes the missing-view error.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.R;

public final class DrawerGroupListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView drawerGroupCollapseImg;

  @NonNull
  public final ImageView drawerGroupExpandImg;

  @NonNull
  public final TextView drawerGroupIcon;

  @NonNull
  public final Button drawerItemTitleBt;

  @NonNull
  public final FrameLayout expandIconsContainer;

  @NonNull
  public final ConstraintLayout groupContainer;

  public DrawerGroupListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView drawerGroupCollapseImg, @NonNull ImageView drawerGroupExpandImg,
      @NonNull TextView drawerGroupIcon, @NonNull Button drawerItemTitleBt,
      @NonNull FrameLayout expandIconsContainer, @NonNull ConstraintLayout groupContainer) {
    this.rootView = rootView;
    this.drawerGroupCollapseImg = drawerGroupCollapseImg;
    this.drawerGroupExpandImg = drawerGroupExpandImg;
    this.drawerGroupIcon = drawerGroupIcon;
    this.drawerItemTitleBt = drawerItemTitleBt;
    this.expandIconsContainer = expandIconsContainer;
    this.groupContainer = groupContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root instead of the parent, which bind
    // needs for the cast; a given parent still sets the root's layout params, and addView attaches
    // it only when requested.
    View root = inflater.inflate(R.layout.drawer_group_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerGroupListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out at any step leaves id pointing at the
    // view that failed; if drawerGroupIcon is missing, the two image lookups have already
    // succeeded and the error names drawerGroupIcon.
    missingId: {
      id = R.id.drawerGroupCollapseImg;
      ImageView drawerGroupCollapseImg = ViewBindings.findChildViewById(rootView, id);
      if (drawerGroupCollapseImg == null) {
        break missingId;
      }

      id = R.id.drawerGroupExpandImg;
      ImageView drawerGroupExpandImg = ViewBindings.findChildViewById(rootView, id);
      if (drawerGroupExpandImg == null) {
        break missingId;
      }

      id = R.id.drawerGroupIcon;
      TextView drawerGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (drawerGroupIcon == null) {
        break missingId;
      }

      id = R.id.drawerItemTitleBt;
      Button drawerItemTitleBt = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemTitleBt == null) {
        break missingId;
      }

      id = R.id.expandIconsContainer;
      FrameLayout expandIconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandIconsContainer == null) {
        break missingId;
      }

      // The root view itself serves as the group container
      ConstraintLayout groupContainer = (ConstraintLayout) rootView;

      // rootView and groupContainer end up as the same object, so changes made through either
      // field affect the same view; a root that is not a ConstraintLayout throws
      // ClassCastException at the cast above.
      return new DrawerGroupListItemBinding((ConstraintLayout) rootView, drawerGroupCollapseImg,
          drawerGroupExpandImg, drawerGroupIcon, drawerItemTitleBt, expandIconsContainer,
          groupContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
