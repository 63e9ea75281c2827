/*
 * Binds the story_row layout, whose root is a CustomRelativeLayout holding several labels, a
 * divider, a Fresco image and a LinearLayout wrapper. Callers inflate through the overloads or
 * bind an existing root; bind looks up six children in a fixed order and throws for the first one
 * missing. The root is exposed twice, as rootView and storyRowRoot, and both refer to the same
 * object.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torneren.android.app.R;
import com.torneren.android.app.customview.sizechangedlistener.CustomRelativeLayout;

public final class StoryRowBinding implements ViewBinding {
  @NonNull
  public final CustomRelativeLayout rootView;

  /**
   * Same instance as rootView; bind fills both from the one cast of the root.
   */
  @NonNull
  public final CustomRelativeLayout storyRowRoot;

  @NonNull
  public final TextView tabItemBrandingTV;

  @NonNull
  public final View tabItemDivider;

  @NonNull
  public final SimpleDraweeView tabItemImageIV;

  @NonNull
  public final TextView tabItemNumberTV;

  @NonNull
  public final TextView tabItemTitleTV;

  @NonNull
  public final LinearLayout textAndImage;

  public StoryRowBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull CustomRelativeLayout storyRowRoot, @NonNull TextView tabItemBrandingTV,
      @NonNull View tabItemDivider, @NonNull SimpleDraweeView tabItemImageIV,
      @NonNull TextView tabItemNumberTV, @NonNull TextView tabItemTitleTV,
      @NonNull LinearLayout textAndImage) {
    this.rootView = rootView;
    this.storyRowRoot = storyRowRoot;
    this.tabItemBrandingTV = tabItemBrandingTV;
    this.tabItemDivider = tabItemDivider;
    this.tabItemImageIV = tabItemImageIV;
    this.tabItemNumberTV = tabItemNumberTV;
    this.tabItemTitleTV = tabItemTitleTV;
    this.textAndImage = textAndImage;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate keeps the returned root as the row itself; the parent, if given, supplies
    // layout params, and attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.story_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken as storyRowRoot with no ID lookup because it is the root view itself; a
      // root of another type throws ClassCastException before any child is checked.
      CustomRelativeLayout storyRowRoot = (CustomRelativeLayout) rootView;

      // Children are found in this order, and id is reassigned before each lookup so the error
      // below names the first one absent.
      id = R.id.tabItemBrandingTV;
      TextView tabItemBrandingTV = ViewBindings.findChildViewById(rootView, id);
      if (tabItemBrandingTV == null) {
        break missingId;
      }

      id = R.id.tabItemDivider;
      View tabItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabItemDivider == null) {
        break missingId;
      }

      id = R.id.tabItemImageIV;
      SimpleDraweeView tabItemImageIV = ViewBindings.findChildViewById(rootView, id);
      if (tabItemImageIV == null) {
        break missingId;
      }

      id = R.id.tabItemNumberTV;
      TextView tabItemNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (tabItemNumberTV == null) {
        break missingId;
      }

      id = R.id.tabItemTitleTV;
      TextView tabItemTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (tabItemTitleTV == null) {
        break missingId;
      }

      // This is the last lookup; a binding is built only after all six succeed.
      id = R.id.text_and_image;
      LinearLayout textAndImage = ViewBindings.findChildViewById(rootView, id);
      if (textAndImage == null) {
        break missingId;
      }

      return new StoryRowBinding((CustomRelativeLayout) rootView, storyRowRoot, tabItemBrandingTV,
          tabItemDivider, tabItemImageIV, tabItemNumberTV, tabItemTitleTV, textAndImage);
    }
    // Reached only by a break, with id holding the failed lookup's ID, which is converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
