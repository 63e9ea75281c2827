/*
 * Binds the player screen layout: a media3 PlayerView, playlist and next-video overlay views, a
 * loading spinner, an error container, an error message text and back and refresh buttons. inflate
 * creates the ConstraintLayout root and hands it to bind, which looks up the eight children in a
 * fixed order and throws naming the first id it cannot find. All fields are final, so one binding
 * refers to one inflated layout for its whole life.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.R;
import com.torneren.android.app.videoplayer.ui.NextVideoOverlayView;
import com.torneren.android.app.videoplayer.ui.PlaylistOverlayView;

/**
 * The public constructor only stores references; bind is the path that confirms every view was
 * found under the root.
 */
public final class FragmentExoPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final Button buttonRefresh;

  @NonNull
  public final LinearLayout errorContainer;

  /**
   * NextVideoOverlayView and PlaylistOverlayView are app view classes, so the views found under
   * these ids must be those types.
   */
  @NonNull
  public final NextVideoOverlayView nextVideoOverlay;

  /**
   * Bound from the id player_view, which is spelled differently from this field name.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final PlaylistOverlayView playlistOverlay;

  @NonNull
  public final ProgressBar videoLoadingSpinner;

  @NonNull
  public final TextView videoOnErrorMessage;

  public FragmentExoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonBack,
      @NonNull Button buttonRefresh, @NonNull LinearLayout errorContainer,
      @NonNull NextVideoOverlayView nextVideoOverlay, @NonNull PlayerView playerView,
      @NonNull PlaylistOverlayView playlistOverlay, @NonNull ProgressBar videoLoadingSpinner,
      @NonNull TextView videoOnErrorMessage) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonRefresh = buttonRefresh;
    this.errorContainer = errorContainer;
    this.nextVideoOverlay = nextVideoOverlay;
    this.playerView = playerView;
    this.playlistOverlay = playlistOverlay;
    this.videoLoadingSpinner = videoLoadingSpinner;
    this.videoOnErrorMessage = videoOnErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand, because inflating with attach true
    // returns the parent, while bind needs the inflated root.
    View root = inflater.inflate(R.layout.fragment_exo_player, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child, or ClassCastException at the cast
   * if the root is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentExoPlayerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups follow field order; for example, if both errorContainer and videoLoadingSpinner were
    // absent, the message would name errorContainer, since the break happens at the first null.
    missingId: {
      id = R.id.buttonBack;
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonRefresh;
      Button buttonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefresh == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.nextVideoOverlay;
      NextVideoOverlayView nextVideoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (nextVideoOverlay == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.playlistOverlay;
      PlaylistOverlayView playlistOverlay = ViewBindings.findChildViewById(rootView, id);
      if (playlistOverlay == null) {
        break missingId;
      }

      id = R.id.videoLoadingSpinner;
      ProgressBar videoLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.videoOnErrorMessage;
      TextView videoOnErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (videoOnErrorMessage == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null.
      return new FragmentExoPlayerBinding((ConstraintLayout) rootView, buttonBack, buttonRefresh,
          errorContainer, nextVideoOverlay, playerView, playlistOverlay, videoLoadingSpinner,
          videoOnErrorMessage);
    }
    // Converts the failed id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
