/*
 * Binds the unit_on_air_promo layout: a promo image in its own container, a title button, a bottom
 * container and a network row with an icon, two buttons and a separator, plus a plain text view,
 * all under a CustomLinearLayout root. inflate creates the tree and hands it to bind, which can
 * also take a root inflated elsewhere. bind resolves ten children by id in a fixed order and
 * throws with the resource name of the first missing one, so a returned binding carries every
 * view.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torneren.android.app.R;
import com.torneren.android.app.customview.sizechangedlistener.CustomLinearLayout;

public final class UnitOnAirPromoBinding implements ViewBinding {
  @NonNull
  public final CustomLinearLayout rootView;

  @NonNull
  public final LinearLayout onAirPromoBottomContainer;

  @NonNull
  public final FrameLayout onAirPromoImageContainer;

  @NonNull
  public final SimpleDraweeView onAirPromoImageView;

  @NonNull
  public final LinearLayout onAirPromoNetworkContent;

  @NonNull
  public final ImageView onAirPromoNetworkIV;

  @NonNull
  public final Button onAirPromoNetworkNewsBt;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View onAirPromoNetworkSeparator;

  @NonNull
  public final Button onAirPromoNetworkShowsBt;

  /**
   * Typed as Button; a view of another class under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final Button onAirPromoTitleTV;

  @NonNull
  public final TextView textView;

  public UnitOnAirPromoBinding(@NonNull CustomLinearLayout rootView,
      @NonNull LinearLayout onAirPromoBottomContainer,
      @NonNull FrameLayout onAirPromoImageContainer, @NonNull SimpleDraweeView onAirPromoImageView,
      @NonNull LinearLayout onAirPromoNetworkContent, @NonNull ImageView onAirPromoNetworkIV,
      @NonNull Button onAirPromoNetworkNewsBt, @NonNull View onAirPromoNetworkSeparator,
      @NonNull Button onAirPromoNetworkShowsBt, @NonNull Button onAirPromoTitleTV,
      @NonNull TextView textView) {
    // Views are stored as given with no checks, so direct callers of the constructor must pass
    // views taken from one tree.
    this.rootView = rootView;
    this.onAirPromoBottomContainer = onAirPromoBottomContainer;
    this.onAirPromoImageContainer = onAirPromoImageContainer;
    this.onAirPromoImageView = onAirPromoImageView;
    this.onAirPromoNetworkContent = onAirPromoNetworkContent;
    this.onAirPromoNetworkIV = onAirPromoNetworkIV;
    this.onAirPromoNetworkNewsBt = onAirPromoNetworkNewsBt;
    this.onAirPromoNetworkSeparator = onAirPromoNetworkSeparator;
    this.onAirPromoNetworkShowsBt = onAirPromoNetworkShowsBt;
    this.onAirPromoTitleTV = onAirPromoTitleTV;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CustomLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitOnAirPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitOnAirPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root without attaching it; when attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.unit_on_air_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitOnAirPromoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order; each absent child breaks out here with id still naming it,
    // so only the first gap is reported even if several views are missing.
    missingId: {
      id = R.id.onAirPromoBottomContainer;
      LinearLayout onAirPromoBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (onAirPromoBottomContainer == null) {
        break missingId;
      }

      id = R.id.onAirPromoImageContainer;
      FrameLayout onAirPromoImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (onAirPromoImageContainer == null) {
        break missingId;
      }

      id = R.id.onAirPromoImageView;
      SimpleDraweeView onAirPromoImageView = ViewBindings.findChildViewById(rootView, id);
      if (onAirPromoImageView == null) {
        break missingId;
      }

      id = R.id.onAirPromoNetworkContent;
      LinearLayout onAirPromoNetworkContent = ViewBindings.findChildViewById(rootView, id);
      if (onAirPromoNetworkContent == null) {
        break missingId;
      }

      id = R.id.onAirPromoNetworkIV;
      ImageView onAirPromoNetworkIV = ViewBindings.findChildViewById(rootView, id);
      if (onAirPromoNetworkIV == null) {
        break missingId;
      }

      id = R.id.onAirPromoNetworkNewsBt;
      Button onAirPromoNetworkNewsBt = ViewBindings.findChildViewById(rootView, id);
      if (onAirPromoNetworkNewsBt == null) {
        break missingId;
      }

      id = R.id.onAirPromoNetworkSeparator;
      // Any view type is accepted here, so only an absent id, not a mismatched class, can fail
      // this step.
      View onAirPromoNetworkSeparator = ViewBindings.findChildViewById(rootView, id);
      if (onAirPromoNetworkSeparator == null) {
        break missingId;
      }

      id = R.id.onAirPromoNetworkShowsBt;
      Button onAirPromoNetworkShowsBt = ViewBindings.findChildViewById(rootView, id);
      if (onAirPromoNetworkShowsBt == null) {
        break missingId;
      }

      id = R.id.onAirPromoTitleTV;
      Button onAirPromoTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (onAirPromoTitleTV == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a CustomLinearLayout throws
      // ClassCastException after all ten lookups have passed.
      return new UnitOnAirPromoBinding((CustomLinearLayout) rootView, onAirPromoBottomContainer,
          onAirPromoImageContainer, onAirPromoImageView, onAirPromoNetworkContent,
          onAirPromoNetworkIV, onAirPromoNetworkNewsBt, onAirPromoNetworkSeparator,
          onAirPromoNetworkShowsBt, onAirPromoTitleTV, textView);
    }
    // For example, a layout without onAirPromoNetworkIV stops after four successful lookups, and
    // the message ends with that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
