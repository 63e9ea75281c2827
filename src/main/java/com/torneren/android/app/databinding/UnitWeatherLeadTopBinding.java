/*
 * Holds typed references to the views of the unit_weather_lead_top layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the layout and hands its root to
 * bind, which finds each required child by ID in a fixed order and passes them all, with the root,
 * to the constructor. The constructor only stores its arguments, so every field of a finished
 * instance is set. A missing child makes bind throw rather than return a partial binding, and
 * getRoot returns the same ConstraintLayout that bind received.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.R;

public final class UnitWeatherLeadTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button alertsCountTv;

  @NonNull
  public final Button changeLocationBt;

  @NonNull
  public final Button closingsCountTv;

  @NonNull
  public final ImageView currentWeatherConditionsIconImg;

  @NonNull
  public final TextView currentZipTv;

  @NonNull
  public final Button locateMeBt;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final LinearLayout sponsorAdContainer;

  @NonNull
  public final TextView sponsorTv;

  /**
   * A ConstraintLayout Barrier is a helper that positions itself against a group of referenced
   * views; bind treats it as required like any visible child.
   */
  @NonNull
  public final Barrier weatherAndClosingsButtonsBarrier;

  @NonNull
  public final LinearLayout wlCurrentTempContainer;

  @NonNull
  public final TextView wlCurrentTempValueTv;

  @NonNull
  public final LinearLayout wlSponsorAdAndLabelContainer;

  /**
   * Arguments must follow this exact order, the root first and then the children, which is the
   * order bind passes them in.
   */
  public UnitWeatherLeadTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button alertsCountTv, @NonNull Button changeLocationBt,
      @NonNull Button closingsCountTv, @NonNull ImageView currentWeatherConditionsIconImg,
      @NonNull TextView currentZipTv, @NonNull Button locateMeBt, @NonNull TextView locationTv,
      @NonNull LinearLayout sponsorAdContainer, @NonNull TextView sponsorTv,
      @NonNull Barrier weatherAndClosingsButtonsBarrier,
      @NonNull LinearLayout wlCurrentTempContainer, @NonNull TextView wlCurrentTempValueTv,
      @NonNull LinearLayout wlSponsorAdAndLabelContainer) {
    this.rootView = rootView;
    this.alertsCountTv = alertsCountTv;
    this.changeLocationBt = changeLocationBt;
    this.closingsCountTv = closingsCountTv;
    this.currentWeatherConditionsIconImg = currentWeatherConditionsIconImg;
    this.currentZipTv = currentZipTv;
    this.locateMeBt = locateMeBt;
    this.locationTv = locationTv;
    this.sponsorAdContainer = sponsorAdContainer;
    this.sponsorTv = sponsorTv;
    this.weatherAndClosingsButtonsBarrier = weatherAndClosingsButtonsBarrier;
    this.wlCurrentTempContainer = wlCurrentTempContainer;
    this.wlCurrentTempValueTv = wlCurrentTempValueTv;
    this.wlSponsorAdAndLabelContainer = wlSponsorAdAndLabelContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitWeatherLeadTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params built by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitWeatherLeadTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent is still
    // used to build the root's layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.unit_weather_lead_top, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitWeatherLeadTopBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the first view
    // that was not found.
    int id;
    // Every failed lookup breaks out of this labelled block and falls through to the throw below;
    // only a complete set of views reaches the return.
    missingId: {
      id = R.id.alertsCountTv;
      // The declared type must match the view in the layout; a mismatch throws ClassCastException
      // here instead of reaching the missing-ID path.
      Button alertsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (alertsCountTv == null) {
        break missingId;
      }

      id = R.id.changeLocationBt;
      Button changeLocationBt = ViewBindings.findChildViewById(rootView, id);
      if (changeLocationBt == null) {
        break missingId;
      }

      id = R.id.closingsCountTv;
      Button closingsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (closingsCountTv == null) {
        break missingId;
      }

      id = R.id.currentWeatherConditionsIconImg;
      ImageView currentWeatherConditionsIconImg = ViewBindings.findChildViewById(rootView, id);
      if (currentWeatherConditionsIconImg == null) {
        break missingId;
      }

      id = R.id.currentZipTv;
      TextView currentZipTv = ViewBindings.findChildViewById(rootView, id);
      if (currentZipTv == null) {
        break missingId;
      }

      id = R.id.locateMeBt;
      Button locateMeBt = ViewBindings.findChildViewById(rootView, id);
      if (locateMeBt == null) {
        break missingId;
      }

      id = R.id.locationTv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.sponsorAdContainer;
      LinearLayout sponsorAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (sponsorAdContainer == null) {
        break missingId;
      }

      id = R.id.sponsorTv;
      TextView sponsorTv = ViewBindings.findChildViewById(rootView, id);
      if (sponsorTv == null) {
        break missingId;
      }

      id = R.id.weatherAndClosingsButtonsBarrier;
      Barrier weatherAndClosingsButtonsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (weatherAndClosingsButtonsBarrier == null) {
        break missingId;
      }

      id = R.id.wl_currentTempContainer;
      LinearLayout wlCurrentTempContainer = ViewBindings.findChildViewById(rootView, id);
      if (wlCurrentTempContainer == null) {
        break missingId;
      }

      id = R.id.wl_currentTempValueTv;
      TextView wlCurrentTempValueTv = ViewBindings.findChildViewById(rootView, id);
      if (wlCurrentTempValueTv == null) {
        break missingId;
      }

      id = R.id.wl_sponsorAdAndLabelContainer;
      LinearLayout wlSponsorAdAndLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (wlSponsorAdAndLabelContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new UnitWeatherLeadTopBinding((ConstraintLayout) rootView, alertsCountTv,
          changeLocationBt, closingsCountTv, currentWeatherConditionsIconImg, currentZipTv,
          locateMeBt, locationTv, sponsorAdContainer, sponsorTv, weatherAndClosingsButtonsBarrier,
          wlCurrentTempContainer, wlCurrentTempValueTv, wlSponsorAdAndLabelContainer);
    }
    // Example: if alertsCountTv and changeLocationBt are found but closingsCountTv is not, id
    // still equals R.id.closingsCountTv, and getResourceName turns it into the full
    // package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
