/*
 * Binds the nowcast_coming_up layout, which has three TextViews that must exist and two views that
 * may be absent: a play background and a play button FrameLayout. bind resolves each ID in field
 * order. It stores a missing optional view as null, but stops at the first missing required view
 * and reports that view's resource name in a NullPointerException. Callers must null-check
 * nowcastComingPlayBg and nowcastPlayBtn before using them.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.R;

public final class NowcastComingUpBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Null when the bound tree has no view with this ID, since bind does not require it.
   */
  @Nullable
  public final View nowcastComingPlayBg;

  @NonNull
  public final TextView nowcastCta;

  @NonNull
  public final TextView nowcastHeadline;

  /**
   * Also optional, so it may be null even after a successful bind.
   */
  @Nullable
  public final FrameLayout nowcastPlayBtn;

  @NonNull
  public final TextView nowcastTitle;

  public NowcastComingUpBinding(@NonNull View rootView, @Nullable View nowcastComingPlayBg,
      @NonNull TextView nowcastCta, @NonNull TextView nowcastHeadline,
      @Nullable FrameLayout nowcastPlayBtn, @NonNull TextView nowcastTitle) {
    this.rootView = rootView;
    this.nowcastComingPlayBg = nowcastComingPlayBg;
    this.nowcastCta = nowcastCta;
    this.nowcastHeadline = nowcastHeadline;
    this.nowcastPlayBtn = nowcastPlayBtn;
    this.nowcastTitle = nowcastTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NowcastComingUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NowcastComingUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and added below only on request, so bind always searches the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.nowcast_coming_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NowcastComingUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup neither assigns id nor checks for null, so a missing view here leaves id
      // unchanged and never ends the block.
      View nowcastComingPlayBg = ViewBindings.findChildViewById(rootView, R.id.nowcastComingPlayBg);

      id = R.id.nowcast_cta;
      TextView nowcastCta = ViewBindings.findChildViewById(rootView, id);
      if (nowcastCta == null) {
        break missingId;
      }

      id = R.id.nowcast_headline;
      TextView nowcastHeadline = ViewBindings.findChildViewById(rootView, id);
      if (nowcastHeadline == null) {
        break missingId;
      }

      // Optional like the play background, so it is handled the same way.
      FrameLayout nowcastPlayBtn = ViewBindings.findChildViewById(rootView, R.id.nowcast_play_btn);

      id = R.id.nowcast_title;
      TextView nowcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (nowcastTitle == null) {
        break missingId;
      }

      return new NowcastComingUpBinding(rootView, nowcastComingPlayBg, nowcastCta, nowcastHeadline,
          nowcastPlayBtn, nowcastTitle);
    }
    // id still holds the last required ID that was tried. For example, when only the title is
    // missing it names nowcast_title, because the optional lookups never overwrite id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
