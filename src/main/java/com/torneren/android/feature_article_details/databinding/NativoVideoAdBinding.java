/*
 * Binds the nativo_video_ad layout, exposing three images, four text views, a FrameLayout, a
 * ProgressBar and the root as final fields. inflate builds the view tree and passes it to bind,
 * which resolves children by id in declaration order. It throws a NullPointerException naming the
 * first id that has no view. The root is stored twice, as rootView and as
 * nativoVideoTextureViewContainer, so on every successful bind both fields refer to the same
 * ConstraintLayout.
 */
package com.torneren.android.feature_article_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.feature_article_details.R;

public final class NativoVideoAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView nativoVideoAdChoicesIV;

  @NonNull
  public final TextView nativoVideoAuthorNameTV;

  @NonNull
  public final FrameLayout nativoVideoFrame;

  @NonNull
  public final ImageView nativoVideoPlayIV;

  @NonNull
  public final TextView nativoVideoPreviewTextTV;

  @NonNull
  public final ImageView nativoVideoRestartIV;

  @NonNull
  public final TextView nativoVideoSponsoredIndicator;

  /**
   * Set from the root cast in bind rather than from an id lookup, so it equals rootView.
   */
  @NonNull
  public final ConstraintLayout nativoVideoTextureViewContainer;

  @NonNull
  public final ProgressBar nativoVideoTextureViewProgressBar;

  @NonNull
  public final TextView nativoVideoTitle;

  /**
   * The eleven views are stored as passed, with no checks. Keep the parameter order in step with
   * the call at the end of bind: several neighbouring parameters share a type, so a swap would
   * still compile.
   */
  public NativoVideoAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView nativoVideoAdChoicesIV, @NonNull TextView nativoVideoAuthorNameTV,
      @NonNull FrameLayout nativoVideoFrame, @NonNull ImageView nativoVideoPlayIV,
      @NonNull TextView nativoVideoPreviewTextTV, @NonNull ImageView nativoVideoRestartIV,
      @NonNull TextView nativoVideoSponsoredIndicator,
      @NonNull ConstraintLayout nativoVideoTextureViewContainer,
      @NonNull ProgressBar nativoVideoTextureViewProgressBar, @NonNull TextView nativoVideoTitle) {
    this.rootView = rootView;
    this.nativoVideoAdChoicesIV = nativoVideoAdChoicesIV;
    this.nativoVideoAuthorNameTV = nativoVideoAuthorNameTV;
    this.nativoVideoFrame = nativoVideoFrame;
    this.nativoVideoPlayIV = nativoVideoPlayIV;
    this.nativoVideoPreviewTextTV = nativoVideoPreviewTextTV;
    this.nativoVideoRestartIV = nativoVideoRestartIV;
    this.nativoVideoSponsoredIndicator = nativoVideoSponsoredIndicator;
    this.nativoVideoTextureViewContainer = nativoVideoTextureViewContainer;
    this.nativoVideoTextureViewProgressBar = nativoVideoTextureViewProgressBar;
    this.nativoVideoTitle = nativoVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativoVideoAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativoVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the layout root. If attachToParent is true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.nativo_video_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativoVideoAdBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Each lookup first stores its id, so when a check breaks out, id names exactly the missing
      // view. For example, a layout lacking only nativoVideoPlayIV fails on the fourth check with
      // that id.
      id = R.id.nativoVideoAdChoicesIV;
      ImageView nativoVideoAdChoicesIV = ViewBindings.findChildViewById(rootView, id);
      if (nativoVideoAdChoicesIV == null) {
        break missingId;
      }

      id = R.id.nativoVideoAuthorNameTV;
      TextView nativoVideoAuthorNameTV = ViewBindings.findChildViewById(rootView, id);
      if (nativoVideoAuthorNameTV == null) {
        break missingId;
      }

      id = R.id.nativoVideoFrame;
      FrameLayout nativoVideoFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativoVideoFrame == null) {
        break missingId;
      }

      id = R.id.nativoVideoPlayIV;
      ImageView nativoVideoPlayIV = ViewBindings.findChildViewById(rootView, id);
      if (nativoVideoPlayIV == null) {
        break missingId;
      }

      id = R.id.nativoVideoPreviewTextTV;
      TextView nativoVideoPreviewTextTV = ViewBindings.findChildViewById(rootView, id);
      if (nativoVideoPreviewTextTV == null) {
        break missingId;
      }

      id = R.id.nativoVideoRestartIV;
      ImageView nativoVideoRestartIV = ViewBindings.findChildViewById(rootView, id);
      if (nativoVideoRestartIV == null) {
        break missingId;
      }

      id = R.id.nativoVideoSponsoredIndicator;
      TextView nativoVideoSponsoredIndicator = ViewBindings.findChildViewById(rootView, id);
      if (nativoVideoSponsoredIndicator == null) {
        break missingId;
      }

      // This cast runs only after seven lookups have succeeded. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException rather than with the
      // missing-view error.
      ConstraintLayout nativoVideoTextureViewContainer = (ConstraintLayout) rootView;

      // The id is spelled nativoVideoTextureView_progress_bar, unlike the field name, and the
      // error message shows the id form.
      id = R.id.nativoVideoTextureView_progress_bar;
      ProgressBar nativoVideoTextureViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (nativoVideoTextureViewProgressBar == null) {
        break missingId;
      }

      id = R.id.nativoVideoTitle;
      TextView nativoVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativoVideoTitle == null) {
        break missingId;
      }

      return new NativoVideoAdBinding((ConstraintLayout) rootView, nativoVideoAdChoicesIV,
          nativoVideoAuthorNameTV, nativoVideoFrame, nativoVideoPlayIV, nativoVideoPreviewTextTV,
          nativoVideoRestartIV, nativoVideoSponsoredIndicator, nativoVideoTextureViewContainer,
          nativoVideoTextureViewProgressBar, nativoVideoTitle);
    }
    // Reached only when a break left id at the failing lookup; getResourceName gives the readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
