/*
 * Holds typed references to the fourteen views of the player control layout plus its
 * ConstraintLayout root. Callers either call inflate, which inflates the layout and hands the new
 * root to bind, or call bind on a root that is already inflated. bind looks up each required child
 * by id in a fixed order and stops at the first one that is absent, throwing with that id's
 * resource name. Only when every lookup succeeds does it build the binding, whose fields are final
 * and never reassigned.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.R;

/** A view binding for the media3 player control view layout */
public final class ExoPlayerControlViewBinding implements ViewBinding {
  /**
   * The root view that bind received, cast to ConstraintLayout; getRoot returns this same
   * instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomControlsBg;

  @NonNull
  public final ImageButton closedCaptionsButton;

  @NonNull
  public final ImageButton enterFullscreenButton;

  @NonNull
  public final ImageButton exitFullscreenButton;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoFfwd;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  /**
   * Media3 time bar bound from the exo_progress id; it is required like every other child, so a
   * layout without it fails in bind.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton exoRew;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  /**
   * Barriers are ConstraintLayout helpers that draw nothing themselves, yet both are still
   * required, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Barrier progressBarBarrier;

  @NonNull
  public final ImageButton showPlaylistBt;

  @NonNull
  public final Barrier upperControlsRowBarrier;

  /**
   * Only stores references and does no lookups or checks, so bind is the path that confirms each
   * view exists under the root.
   */
  public ExoPlayerControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomControlsBg, @NonNull ImageButton closedCaptionsButton,
      @NonNull ImageButton enterFullscreenButton, @NonNull ImageButton exitFullscreenButton,
      @NonNull TextView exoDuration, @NonNull ImageButton exoFfwd, @NonNull ImageButton exoPlayPause,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageButton exoRew, @NonNull MediaRouteButton mediaRouteButton,
      @NonNull Barrier progressBarBarrier, @NonNull ImageButton showPlaylistBt,
      @NonNull Barrier upperControlsRowBarrier) {
    this.rootView = rootView;
    this.bottomControlsBg = bottomControlsBg;
    this.closedCaptionsButton = closedCaptionsButton;
    this.enterFullscreenButton = enterFullscreenButton;
    this.exitFullscreenButton = exitFullscreenButton;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.mediaRouteButton = mediaRouteButton;
    this.progressBarBarrier = progressBarBarrier;
    this.showPlaylistBt = showPlaylistBt;
    this.upperControlsRowBarrier = upperControlsRowBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches by hand afterward, because LayoutInflater
    // with attach true returns the parent rather than the inflated view, and bind needs the
    // inflated root. Passing parent still lets the root take layout params from it.
    View root = inflater.inflate(R.layout.exo_player_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, and ClassCastException at the cast
   * below if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static ExoPlayerControlViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // break missingId leaves the block with id still holding the failed lookup's id, which skips
    // the return and reaches the throw. Lookups run in declaration order, so if both exo_rew and
    // showPlaylistBt are missing, the message names exo_rew.
    missingId: {
      id = R.id.bottomControlsBg;
      FrameLayout bottomControlsBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsBg == null) {
        break missingId;
      }

      id = R.id.closedCaptionsButton;
      ImageButton closedCaptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (closedCaptionsButton == null) {
        break missingId;
      }

      id = R.id.enterFullscreenButton;
      ImageButton enterFullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (enterFullscreenButton == null) {
        break missingId;
      }

      id = R.id.exitFullscreenButton;
      ImageButton exitFullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (exitFullscreenButton == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageButton exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageButton exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.progressBarBarrier;
      Barrier progressBarBarrier = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBarrier == null) {
        break missingId;
      }

      id = R.id.showPlaylistBt;
      ImageButton showPlaylistBt = ViewBindings.findChildViewById(rootView, id);
      if (showPlaylistBt == null) {
        break missingId;
      }

      id = R.id.upperControlsRowBarrier;
      Barrier upperControlsRowBarrier = ViewBindings.findChildViewById(rootView, id);
      if (upperControlsRowBarrier == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups have returned non-null.
      return new ExoPlayerControlViewBinding((ConstraintLayout) rootView, bottomControlsBg,
          closedCaptionsButton, enterFullscreenButton, exitFullscreenButton, exoDuration, exoFfwd,
          exoPlayPause, exoPosition, exoProgress, exoRew, mediaRouteButton, progressBarBarrier,
          showPlaylistBt, upperControlsRowBarrier);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message shows a
    // readable layout id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
