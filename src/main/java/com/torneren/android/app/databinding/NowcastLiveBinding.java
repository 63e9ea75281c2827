/*
 * Binds the nowcast_live layout, whose root is a ConstraintLayout, to typed fields for
 * call-to-action, headline and title TextViews and a FrameLayout play background. Every child is
 * required. bind checks the children in field order and throws a NullPointerException with the
 * resource name of the first one absent, so a binding it returns never has a null field. The
 * inflate overloads create the layout unattached, optionally add it to a parent, then pass the new
 * root to bind.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.R;

public final class NowcastLiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView nowcastCta;

  @NonNull
  public final TextView nowcastHeadline;

  @NonNull
  public final FrameLayout nowcastLivePlayBg;

  @NonNull
  public final TextView nowcastTitle;

  public NowcastLiveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nowcastCta,
      @NonNull TextView nowcastHeadline, @NonNull FrameLayout nowcastLivePlayBg,
      @NonNull TextView nowcastTitle) {
    this.rootView = rootView;
    this.nowcastCta = nowcastCta;
    this.nowcastHeadline = nowcastHeadline;
    this.nowcastLivePlayBg = nowcastLivePlayBg;
    this.nowcastTitle = nowcastTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NowcastLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NowcastLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; the optional addView afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.nowcast_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NowcastLiveBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order cta, headline, play background, title. If both the headline and the
    // title are missing, the message names only nowcast_headline.
    missingId: {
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

      id = R.id.nowcastLivePlayBg;
      FrameLayout nowcastLivePlayBg = ViewBindings.findChildViewById(rootView, id);
      if (nowcastLivePlayBg == null) {
        break missingId;
      }

      id = R.id.nowcast_title;
      TextView nowcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (nowcastTitle == null) {
        break missingId;
      }

      // The cast requires the top element to be a ConstraintLayout; binding any other view throws
      // ClassCastException even when all four children exist.
      return new NowcastLiveBinding((ConstraintLayout) rootView, nowcastCta, nowcastHeadline,
          nowcastLivePlayBg, nowcastTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
