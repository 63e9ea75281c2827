/*
 * Wraps the layout_story_author views: an image selector FrameLayout, a SimpleDraweeView and a
 * name TextView under a root LinearLayout. inflate creates the layout, optionally attaches it to a
 * parent, and hands the root to bind. bind resolves each child in a fixed order and either returns
 * a filled holder or throws on the first one it cannot find.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torneren.android.app.R;

public final class LayoutStoryAuthorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout authorImageSelector;

  @NonNull
  public final SimpleDraweeView storyAuthorImg;

  @NonNull
  public final TextView storyAuthorNameTv;

  public LayoutStoryAuthorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout authorImageSelector, @NonNull SimpleDraweeView storyAuthorImg,
      @NonNull TextView storyAuthorNameTv) {
    this.rootView = rootView;
    this.authorImageSelector = authorImageSelector;
    this.storyAuthorImg = storyAuthorImg;
    this.storyAuthorNameTv = storyAuthorNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoryAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoryAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // attaching it. This keeps the returned view the layout root so the LinearLayout cast in bind
    // holds. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_story_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoryAuthorBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches only beneath rootView's children, so a view matched
    // only by the root itself counts as missing. The checks run selector, image, then name, and
    // the first failure decides which ID the exception names.
    missingId: {
      id = R.id.author_image_selector;
      FrameLayout authorImageSelector = ViewBindings.findChildViewById(rootView, id);
      if (authorImageSelector == null) {
        break missingId;
      }

      id = R.id.storyAuthorImg;
      SimpleDraweeView storyAuthorImg = ViewBindings.findChildViewById(rootView, id);
      if (storyAuthorImg == null) {
        break missingId;
      }

      id = R.id.storyAuthorNameTv;
      TextView storyAuthorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (storyAuthorNameTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutStoryAuthorBinding((LinearLayout) rootView, authorImageSelector,
          storyAuthorImg, storyAuthorNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
