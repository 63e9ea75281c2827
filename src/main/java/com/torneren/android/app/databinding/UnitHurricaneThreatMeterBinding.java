/*
 * Wraps the views of the unit_hurricane_threat_meter layout so callers reach its background,
 * threat level and title images, sponsor area and title text through typed fields instead of
 * repeated id lookups. Callers either inflate the layout through inflate, which ends in bind, or
 * hand an already inflated root to bind directly. bind resolves each child by id, stops at the
 * first one that is absent and throws with that id's resource name, so a returned binding has
 * every field set. The root is exposed twice, as rootView and hurricaneThreatRoot, both one
 * object.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.torneren.android.app.R;
import com.torneren.android.app.customview.sizechangedlistener.CustomConstraintLayout;

public final class UnitHurricaneThreatMeterBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView hurricaneBg;

  @NonNull
  public final FrameLayout hurricaneSponsorLayout;

  @NonNull
  public final TextView hurricaneSponsorTv;

  @NonNull
  public final SimpleDraweeView hurricaneThreatLevelImg;

  @NonNull
  public final SimpleDraweeView hurricaneThreatMeterTitleImg;

  /**
   * Same object as rootView when built by bind, which casts the root itself instead of searching
   * for it.
   */
  @NonNull
  public final CustomConstraintLayout hurricaneThreatRoot;

  @NonNull
  public final TextView hurricaneThreatTitleTv;

  public UnitHurricaneThreatMeterBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull SimpleDraweeView hurricaneBg, @NonNull FrameLayout hurricaneSponsorLayout,
      @NonNull TextView hurricaneSponsorTv, @NonNull SimpleDraweeView hurricaneThreatLevelImg,
      @NonNull SimpleDraweeView hurricaneThreatMeterTitleImg,
      @NonNull CustomConstraintLayout hurricaneThreatRoot,
      @NonNull TextView hurricaneThreatTitleTv) {
    this.rootView = rootView;
    this.hurricaneBg = hurricaneBg;
    this.hurricaneSponsorLayout = hurricaneSponsorLayout;
    this.hurricaneSponsorTv = hurricaneSponsorTv;
    this.hurricaneThreatLevelImg = hurricaneThreatLevelImg;
    this.hurricaneThreatMeterTitleImg = hurricaneThreatMeterTitleImg;
    this.hurricaneThreatRoot = hurricaneThreatRoot;
    this.hurricaneThreatTitleTv = hurricaneThreatTitleTv;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitHurricaneThreatMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitHurricaneThreatMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params for the parent's
    // type from the root's layout attributes; attaching separately keeps the returned view the
    // inflated root rather than parent.
    View root = inflater.inflate(R.layout.unit_hurricane_threat_meter, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitHurricaneThreatMeterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the view being sought, so
    // the error below names the first missing view in lookup order.
    missingId: {
      id = R.id.hurricaneBg;
      SimpleDraweeView hurricaneBg = ViewBindings.findChildViewById(rootView, id);
      if (hurricaneBg == null) {
        break missingId;
      }

      id = R.id.hurricaneSponsorLayout;
      FrameLayout hurricaneSponsorLayout = ViewBindings.findChildViewById(rootView, id);
      if (hurricaneSponsorLayout == null) {
        break missingId;
      }

      id = R.id.hurricaneSponsorTv;
      TextView hurricaneSponsorTv = ViewBindings.findChildViewById(rootView, id);
      if (hurricaneSponsorTv == null) {
        break missingId;
      }

      id = R.id.hurricaneThreatLevelImg;
      SimpleDraweeView hurricaneThreatLevelImg = ViewBindings.findChildViewById(rootView, id);
      if (hurricaneThreatLevelImg == null) {
        break missingId;
      }

      id = R.id.hurricaneThreatMeterTitleImg;
      SimpleDraweeView hurricaneThreatMeterTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (hurricaneThreatMeterTitleImg == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches only below the root; a root
      // of another type fails here with ClassCastException before the title lookup runs.
      CustomConstraintLayout hurricaneThreatRoot = (CustomConstraintLayout) rootView;

      id = R.id.hurricaneThreatTitleTv;
      TextView hurricaneThreatTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (hurricaneThreatTitleTv == null) {
        break missingId;
      }

      return new UnitHurricaneThreatMeterBinding((CustomConstraintLayout) rootView, hurricaneBg,
          hurricaneSponsorLayout, hurricaneSponsorTv, hurricaneThreatLevelImg,
          hurricaneThreatMeterTitleImg, hurricaneThreatRoot, hurricaneThreatTitleTv);
    }
    // For example, a layout lacking hurricaneSponsorTv leaves id at R.id.hurricaneSponsorTv, and
    // the message ends with its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
