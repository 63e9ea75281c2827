/*
 * Binds the next_video_overlay layout, which gives access to a progress indicator, a
 * SimpleDraweeView thumbnail and a title TextView. Unlike the other bindings, it has no inflate
 * overload without a parent. inflate adds the content to the caller's parent and then binds
 * against that parent, so rootView is the caller's ViewGroup and not a layout root of its own.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.torneren.android.app.R;

public final class NextVideoOverlayBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearProgressIndicator nextItemProgressBar;

  @NonNull
  public final SimpleDraweeView nextItemThumbnail;

  @NonNull
  public final TextView nextItemTitle;

  public NextVideoOverlayBinding(@NonNull View rootView,
      @NonNull LinearProgressIndicator nextItemProgressBar,
      @NonNull SimpleDraweeView nextItemThumbnail, @NonNull TextView nextItemTitle) {
    this.rootView = rootView;
    this.nextItemProgressBar = nextItemProgressBar;
    this.nextItemThumbnail = nextItemThumbnail;
    this.nextItemTitle = nextItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NextVideoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check throws a NullPointerException naming parent, because the annotation alone
    // does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind searches parent
    // for the three IDs.
    inflater.inflate(R.layout.next_video_overlay, parent);
    return bind(parent);
  }

  @NonNull
  public static NextVideoOverlayBinding bind(@NonNull View rootView) {
    int id;
    // rootView is stored as given with no cast, so any View that contains all three IDs can be
    // bound, such as the parent passed to inflate. A missing child breaks out with id set to its
    // ID.
    missingId: {
      id = R.id.nextItemProgressBar;
      LinearProgressIndicator nextItemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (nextItemProgressBar == null) {
        break missingId;
      }

      id = R.id.nextItemThumbnail;
      SimpleDraweeView nextItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (nextItemThumbnail == null) {
        break missingId;
      }

      id = R.id.nextItemTitle;
      TextView nextItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextItemTitle == null) {
        break missingId;
      }

      return new NextVideoOverlayBinding(rootView, nextItemProgressBar, nextItemThumbnail,
          nextItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
