/*
 * Gives typed access to the expanded cast controls layout: a FrameLayout root with background
 * images, time and subtitle texts, a seek bar and a separate seek bar container, a loading bar and
 * five image buttons. bind resolves sixteen children by ID in a fixed order and builds the binding
 * only when every lookup succeeds, so callers can use all fields without null checks. The first ID
 * not found stops the search and is reported by name in a NullPointerException. inflate creates
 * the view tree from R.layout.fragment_cast_expanded_controls and routes it through bind.
 */
package torneren.android.feature_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import torneren.android.feature_common.R;

public final class FragmentCastExpandedControlsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Every field below rootView is a distinct child found by ID; none of them is the root itself.
   */
  @NonNull
  public final ImageView backgroundImageview2;

  /**
   * controllers and playbackControls are two separate LinearLayouts resolved from different IDs.
   */
  @NonNull
  public final LinearLayout controllers;

  @NonNull
  public final ImageView expandedControlsBgIV;

  @NonNull
  public final ImageButton expandedControlsCCBt;

  @NonNull
  public final TextView expandedControlsCurrentTimeTV;

  @NonNull
  public final TextView expandedControlsDurationTV;

  @NonNull
  public final ImageButton expandedControlsForwardBt;

  @NonNull
  public final ProgressBar expandedControlsLoadingBar;

  @NonNull
  public final ImageButton expandedControlsPlayPauseBt;

  @NonNull
  public final ImageButton expandedControlsRewindBt;

  @NonNull
  public final SeekBar expandedControlsSeekbar;

  /**
   * Resolved separately from expandedControlsSeekbar; both are required, so removing either ID
   * from the layout makes bind throw.
   */
  @NonNull
  public final RelativeLayout expandedControlsSeekbarContainer;

  @NonNull
  public final TextView expandedControlsSubtitleTV;

  @NonNull
  public final ImageButton expandedControlsVolumeBt;

  @NonNull
  public final LinearLayout playbackControls;

  /**
   * Typed as plain View, so any view class carrying the ID view is accepted without a cast
   * failure.
   */
  @NonNull
  public final View view;

  /**
   * Stores the references as given without checking them; bind is the path that guarantees they
   * are non-null.
   */
  public FragmentCastExpandedControlsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundImageview2, @NonNull LinearLayout controllers,
      @NonNull ImageView expandedControlsBgIV, @NonNull ImageButton expandedControlsCCBt,
      @NonNull TextView expandedControlsCurrentTimeTV,
      @NonNull TextView expandedControlsDurationTV, @NonNull ImageButton expandedControlsForwardBt,
      @NonNull ProgressBar expandedControlsLoadingBar,
      @NonNull ImageButton expandedControlsPlayPauseBt,
      @NonNull ImageButton expandedControlsRewindBt, @NonNull SeekBar expandedControlsSeekbar,
      @NonNull RelativeLayout expandedControlsSeekbarContainer,
      @NonNull TextView expandedControlsSubtitleTV, @NonNull ImageButton expandedControlsVolumeBt,
      @NonNull LinearLayout playbackControls, @NonNull View view) {
    this.rootView = rootView;
    this.backgroundImageview2 = backgroundImageview2;
    this.controllers = controllers;
    this.expandedControlsBgIV = expandedControlsBgIV;
    this.expandedControlsCCBt = expandedControlsCCBt;
    this.expandedControlsCurrentTimeTV = expandedControlsCurrentTimeTV;
    this.expandedControlsDurationTV = expandedControlsDurationTV;
    this.expandedControlsForwardBt = expandedControlsForwardBt;
    this.expandedControlsLoadingBar = expandedControlsLoadingBar;
    this.expandedControlsPlayPauseBt = expandedControlsPlayPauseBt;
    this.expandedControlsRewindBt = expandedControlsRewindBt;
    this.expandedControlsSeekbar = expandedControlsSeekbar;
    this.expandedControlsSeekbarContainer = expandedControlsSeekbarContainer;
    this.expandedControlsSubtitleTV = expandedControlsSubtitleTV;
    this.expandedControlsVolumeBt = expandedControlsVolumeBt;
    this.playbackControls = playbackControls;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCastExpandedControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCastExpandedControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; with attach
    // false the inflater never adds the view, leaving that to addView below.
    View root = inflater.inflate(R.layout.fragment_cast_expanded_controls, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCastExpandedControlsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order the fields are declared; an ID present in the layout but attached
      // to a view of another class throws ClassCastException at the assignment, not the missing-ID
      // exception.
      id = R.id.background_imageview2;
      ImageView backgroundImageview2 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageview2 == null) {
        break missingId;
      }

      id = R.id.controllers;
      LinearLayout controllers = ViewBindings.findChildViewById(rootView, id);
      if (controllers == null) {
        break missingId;
      }

      id = R.id.expandedControlsBgIV;
      ImageView expandedControlsBgIV = ViewBindings.findChildViewById(rootView, id);
      if (expandedControlsBgIV == null) {
        break missingId;
      }

      id = R.id.expandedControlsCCBt;
      ImageButton expandedControlsCCBt = ViewBindings.findChildViewById(rootView, id);
      if (expandedControlsCCBt == null) {
        break missingId;
      }

      id = R.id.expandedControlsCurrentTimeTV;
      TextView expandedControlsCurrentTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (expandedControlsCurrentTimeTV == null) {
        break missingId;
      }

      id = R.id.expandedControlsDurationTV;
      TextView expandedControlsDurationTV = ViewBindings.findChildViewById(rootView, id);
      if (expandedControlsDurationTV == null) {
        break missingId;
      }

      id = R.id.expandedControlsForwardBt;
      ImageButton expandedControlsForwardBt = ViewBindings.findChildViewById(rootView, id);
      if (expandedControlsForwardBt == null) {
        break missingId;
      }

      id = R.id.expandedControlsLoadingBar;
      ProgressBar expandedControlsLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (expandedControlsLoadingBar == null) {
        break missingId;
      }

      id = R.id.expandedControlsPlayPauseBt;
      ImageButton expandedControlsPlayPauseBt = ViewBindings.findChildViewById(rootView, id);
      if (expandedControlsPlayPauseBt == null) {
        break missingId;
      }

      id = R.id.expandedControlsRewindBt;
      ImageButton expandedControlsRewindBt = ViewBindings.findChildViewById(rootView, id);
      if (expandedControlsRewindBt == null) {
        break missingId;
      }

      // SeekBar extends ProgressBar, so this ID must resolve to a SeekBar specifically; a plain
      // ProgressBar here would fail the cast.
      id = R.id.expandedControlsSeekbar;
      SeekBar expandedControlsSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (expandedControlsSeekbar == null) {
        break missingId;
      }

      id = R.id.expandedControlsSeekbarContainer;
      RelativeLayout expandedControlsSeekbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandedControlsSeekbarContainer == null) {
        break missingId;
      }

      id = R.id.expandedControlsSubtitleTV;
      TextView expandedControlsSubtitleTV = ViewBindings.findChildViewById(rootView, id);
      if (expandedControlsSubtitleTV == null) {
        break missingId;
      }

      id = R.id.expandedControlsVolumeBt;
      ImageButton expandedControlsVolumeBt = ViewBindings.findChildViewById(rootView, id);
      if (expandedControlsVolumeBt == null) {
        break missingId;
      }

      id = R.id.playback_controls;
      LinearLayout playbackControls = ViewBindings.findChildViewById(rootView, id);
      if (playbackControls == null) {
        break missingId;
      }

      id = R.id.view;
      // Last lookup; reaching the return below means all sixteen were found.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups, so a wrong root type
      // surfaces only once every child exists.
      return new FragmentCastExpandedControlsBinding((FrameLayout) rootView, backgroundImageview2,
          controllers, expandedControlsBgIV, expandedControlsCCBt, expandedControlsCurrentTimeTV,
          expandedControlsDurationTV, expandedControlsForwardBt, expandedControlsLoadingBar,
          expandedControlsPlayPauseBt, expandedControlsRewindBt, expandedControlsSeekbar,
          expandedControlsSeekbarContainer, expandedControlsSubtitleTV, expandedControlsVolumeBt,
          playbackControls, view);
    }
    // id holds the ID of the failed lookup, for example R.id.expandedControlsLoadingBar when the
    // first seven lookups succeed and the loading bar is absent; getResourceName turns it into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
