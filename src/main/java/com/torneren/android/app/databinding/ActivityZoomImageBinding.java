/*
 * Holds typed references to the activity_zoom_image layout's large image view and its quit button.
 * inflate builds the view tree and passes it to bind. bind looks up both children by id and throws
 * a NullPointerException naming the first one it cannot find.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.R;

import me.relex.largeimage.LargeDraweeView;

public final class ActivityZoomImageBinding implements ViewBinding {
  @NonNull
  public final LargeDraweeView imageView;

  @NonNull
  public final ImageButton modalQuit;

  public final FrameLayout root;

  public ActivityZoomImageBinding(@NonNull FrameLayout root, @NonNull LargeDraweeView imageView,
      @NonNull ImageButton modalQuit) {
    this.root = root;
    this.imageView = imageView;
    this.modalQuit = modalQuit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityZoomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; with attachToParent true it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_zoom_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZoomImageBinding bind(@NonNull View rootView) {
    int id;
    // If image_view is missing, the break leaves id at R.id.image_view and the button is never
    // searched for.
    missingId: {
      id = R.id.image_view;
      LargeDraweeView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.modal_quit;
      ImageButton modalQuit = ViewBindings.findChildViewById(rootView, id);
      if (modalQuit == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityZoomImageBinding((FrameLayout) rootView, imageView, modalQuit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
