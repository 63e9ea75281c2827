/*
 * Binds the video_player layout, a FrameLayout root holding a playback SurfaceView, a SeekBar with
 * current and end time labels, a fullscreen button, two image views, overlay and spinner
 * containers and an ad container. inflate creates the layout and passes its root to bind, which
 * looks up each child by ID and builds the instance. Any missing child makes bind throw with that
 * ID's resource name. videoPlayer is not looked up; it is the root itself, so rootView and
 * videoPlayer refer to the same object.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.R;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageButton fullscreen;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final SeekBar mediacontrollerProgress;

  @NonNull
  public final LinearLayout progressModule;

  @NonNull
  public final TextView timeCurrent;

  @NonNull
  public final TextView timeEnd;

  @NonNull
  public final ConstraintLayout videoOverlayContainer;

  /**
   * Same object as rootView; bind fills it from the root, not from a child lookup.
   */
  @NonNull
  public final FrameLayout videoPlayer;

  @NonNull
  public final FrameLayout videoSpinner;

  @NonNull
  public final SurfaceView videoSurface;

  /**
   * Both the first and the eleventh arguments receive the root in bind, so the two fields alias
   * one view.
   */
  public VideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull ImageButton fullscreen, @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull SeekBar mediacontrollerProgress, @NonNull LinearLayout progressModule,
      @NonNull TextView timeCurrent, @NonNull TextView timeEnd,
      @NonNull ConstraintLayout videoOverlayContainer, @NonNull FrameLayout videoPlayer,
      @NonNull FrameLayout videoSpinner, @NonNull SurfaceView videoSurface) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.fullscreen = fullscreen;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.mediacontrollerProgress = mediacontrollerProgress;
    this.progressModule = progressModule;
    this.timeCurrent = timeCurrent;
    this.timeEnd = timeEnd;
    this.videoOverlayContainer = videoOverlayContainer;
    this.videoPlayer = videoPlayer;
    this.videoSpinner = videoSpinner;
    this.videoSurface = videoSurface;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the player is neither attached nor given layout params built by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching so bind always works on the detached root; addView below attaches it
    // on request.
    View root = inflater.inflate(R.layout.video_player, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // id always holds the ID of the current lookup, so after a break it identifies the missing
    // view.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      // The declared type must match the layout's view; a mismatch throws ClassCastException here
      // instead of reaching the missing-ID path.
      ImageButton fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The resource IDs use underscores while the fields use camel case; only the R.id name has
      // to match the layout.
      id = R.id.mediacontroller_progress;
      SeekBar mediacontrollerProgress = ViewBindings.findChildViewById(rootView, id);
      if (mediacontrollerProgress == null) {
        break missingId;
      }

      id = R.id.progress_module;
      LinearLayout progressModule = ViewBindings.findChildViewById(rootView, id);
      if (progressModule == null) {
        break missingId;
      }

      id = R.id.time_current;
      TextView timeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (timeCurrent == null) {
        break missingId;
      }

      id = R.id.time_end;
      TextView timeEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.video_overlay_container;
      ConstraintLayout videoOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoOverlayContainer == null) {
        break missingId;
      }

      // The root is used directly, with no lookup and no null check, so id is not updated and this
      // step can never cause the missing-ID throw; a root that is not a FrameLayout fails here
      // with ClassCastException.
      FrameLayout videoPlayer = (FrameLayout) rootView;

      id = R.id.video_spinner;
      FrameLayout videoSpinner = ViewBindings.findChildViewById(rootView, id);
      if (videoSpinner == null) {
        break missingId;
      }

      id = R.id.video_surface;
      SurfaceView videoSurface = ViewBindings.findChildViewById(rootView, id);
      if (videoSurface == null) {
        break missingId;
      }

      // This cast repeats the one made for videoPlayer, so it cannot fail once execution reaches
      // this point.
      return new VideoPlayerBinding((FrameLayout) rootView, adContainer, fullscreen, imageView,
          imageView2, mediacontrollerProgress, progressModule, timeCurrent, timeEnd,
          videoOverlayContainer, videoPlayer, videoSpinner, videoSurface);
    }
    // Example: if every child up to video_overlay_container is found but video_spinner is missing,
    // id holds R.id.video_spinner, and the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
