/*
 * Inflates or wraps the browse-gallery activity layout and exposes its RelativeLayout root and six
 * child views as final fields. Both inflate overloads end in bind. bind looks up each required
 * child by id in a fixed order and builds the binding only when all are found; otherwise it
 * throws, naming the first id it could not find.
 */
package com.torneren.android.feature_gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torneren.android.feature_gallery.R;

/**
 * Every field is set once in the constructor and never reassigned, so a binding stays tied to the
 * view tree it was built from.
 */
public final class ActivityBrowseGalleryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageButton galleryAppbarClose;

  @NonNull
  public final Button galleryAppbarShare;

  @NonNull
  public final TextView galleryAppbarTitle;

  @NonNull
  public final CoordinatorLayout mainContentContainer;

  @NonNull
  public final RecyclerView slideRecycler;

  public ActivityBrowseGalleryBinding(@NonNull RelativeLayout root,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageButton galleryAppbarClose,
      @NonNull Button galleryAppbarShare, @NonNull TextView galleryAppbarTitle,
      @NonNull CoordinatorLayout mainContentContainer, @NonNull RecyclerView slideRecycler) {
    this.root = root;
    this.appbarLayout = appbarLayout;
    this.galleryAppbarClose = galleryAppbarClose;
    this.galleryAppbarShare = galleryAppbarShare;
    this.galleryAppbarTitle = galleryAppbarTitle;
    this.mainContentContainer = mainContentContainer;
    this.slideRecycler = slideRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBrowseGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowseGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can be resolved against it, but attachment
    // is left false here and done by hand below; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_browse_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowseGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this block leaves id holding
    // the first view that was not found.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.galleryAppbarClose;
      ImageButton galleryAppbarClose = ViewBindings.findChildViewById(rootView, id);
      if (galleryAppbarClose == null) {
        break missingId;
      }

      id = R.id.galleryAppbarShare;
      Button galleryAppbarShare = ViewBindings.findChildViewById(rootView, id);
      if (galleryAppbarShare == null) {
        break missingId;
      }

      id = R.id.galleryAppbarTitle;
      TextView galleryAppbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (galleryAppbarTitle == null) {
        break missingId;
      }

      id = R.id.mainContentContainer;
      CoordinatorLayout mainContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContentContainer == null) {
        break missingId;
      }

      id = R.id.slideRecycler;
      RecyclerView slideRecycler = ViewBindings.findChildViewById(rootView, id);
      if (slideRecycler == null) {
        break missingId;
      }

      // rootView is cast here, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view error.
      return new ActivityBrowseGalleryBinding((RelativeLayout) rootView, appbarLayout,
          galleryAppbarClose, galleryAppbarShare, galleryAppbarTitle, mainContentContainer,
          slideRecycler);
    }
    // For example, if only galleryAppbarShare is absent, id still holds R.id.galleryAppbarShare
    // and the message ends with its resource name, of the form package:id/galleryAppbarShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
