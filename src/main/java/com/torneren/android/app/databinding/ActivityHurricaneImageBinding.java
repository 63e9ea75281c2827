/*
 * Holds typed references to the views of the activity_hurricane_image layout, so callers avoid
 * repeated id lookups. inflate builds the view tree from that layout and hands it to bind. bind
 * finds each required child by id and passes them all to the constructor. It throws a
 * NullPointerException naming the first id it cannot find, so bind returns a binding only when
 * every view was found.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torneren.android.app.R;
import com.torneren.android.app.customview.appbar.HTVContentAppbar;

public final class ActivityHurricaneImageBinding implements ViewBinding {
  @NonNull
  public final HTVContentAppbar appbar;

  @NonNull
  public final TextView captionTv;

  @NonNull
  public final TextView creditTv;

  @NonNull
  public final TextView quitHurricane;

  @NonNull
  public final SimpleDraweeView screenImage;

  @NonNull
  public final View separator;

  /**
   * The layout's top-level view, returned by getRoot. bind fills it with the view it was given,
   * which must be a RelativeLayout.
   */
  public final RelativeLayout root;

  public ActivityHurricaneImageBinding(@NonNull RelativeLayout root,
      @NonNull HTVContentAppbar appbar, @NonNull TextView captionTv, @NonNull TextView creditTv,
      @NonNull TextView quitHurricane, @NonNull SimpleDraweeView screenImage,
      @NonNull View separator) {
    this.root = root;
    this.appbar = appbar;
    this.captionTv = captionTv;
    this.creditTv = creditTv;
    this.quitHurricane = quitHurricane;
    this.screenImage = screenImage;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHurricaneImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHurricaneImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with the parent lets the inflater use the parent for layout parameters without
    // attaching the view. Attaching happens below, so a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_hurricane_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHurricaneImageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id being searched for,
    // so the code after the block can report it. For example, a missing caption view leaves id as
    // R.id.captionTv.
    missingId: {
      id = R.id.appbar;
      HTVContentAppbar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.captionTv;
      TextView captionTv = ViewBindings.findChildViewById(rootView, id);
      if (captionTv == null) {
        break missingId;
      }

      id = R.id.creditTv;
      TextView creditTv = ViewBindings.findChildViewById(rootView, id);
      if (creditTv == null) {
        break missingId;
      }

      id = R.id.quitHurricane;
      TextView quitHurricane = ViewBindings.findChildViewById(rootView, id);
      if (quitHurricane == null) {
        break missingId;
      }

      id = R.id.screen_image;
      SimpleDraweeView screenImage = ViewBindings.findChildViewById(rootView, id);
      if (screenImage == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ActivityHurricaneImageBinding((RelativeLayout) rootView, appbar, captionTv,
          creditTv, quitHurricane, screenImage, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
