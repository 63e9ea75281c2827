/*
 * Holds typed references to every id'd view of the unit_weather_home_top layout, which
 * UnitWeatherHomeBinding.bind binds from its topContainer child. The inflate overloads create the
 * tree and delegate to bind. bind finds seventeen views by id under the root, casts the root to
 * ConstraintLayout and passes all of them to the constructor. Binding is all-or-nothing: the first
 * id not found aborts with a NullPointerException carrying its resource name, so bind never
 * returns an instance with a view missing. Fields never change after construction.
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

public final class UnitWeatherHomeTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button alertsCountTv;

  @NonNull
  public final ImageView chancePrecipImg;

  @NonNull
  public final TextView chancePrecipTv;

  @NonNull
  public final Button changeLocationBt;

  @NonNull
  public final Button closingsCountTv;

  @NonNull
  public final ImageView currentWeatherConditionsIconImg;

  @NonNull
  public final Button locateMeBt;

  @NonNull
  public final TextView locationTv;

  /**
   * Both sponsor LinearLayouts are bound independently by their own ids; bind does not check how
   * they nest.
   */
  @NonNull
  public final LinearLayout sponsorAdAndLabelContainer;

  @NonNull
  public final LinearLayout sponsorAdContainer;

  @NonNull
  public final TextView sponsorTv;

  /**
   * A ConstraintLayout Barrier is a helper view, so it is found and bound by id like any other
   * child.
   */
  @NonNull
  public final Barrier weatherAndClosingsButtonsBarrier;

  @NonNull
  public final TextView weatherConditionTv;

  /**
   * Field names drop the underscore of their wh_ ids, so R.id.wh_currentTempValueContainer binds
   * to whCurrentTempValueContainer.
   */
  @NonNull
  public final LinearLayout whCurrentTempValueContainer;

  @NonNull
  public final TextView whCurrentTempValueTv;

  @NonNull
  public final LinearLayout whFeelsLikeContainer;

  @NonNull
  public final TextView whFeelsLikeValueTv;

  public UnitWeatherHomeTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button alertsCountTv, @NonNull ImageView chancePrecipImg,
      @NonNull TextView chancePrecipTv, @NonNull Button changeLocationBt,
      @NonNull Button closingsCountTv, @NonNull ImageView currentWeatherConditionsIconImg,
      @NonNull Button locateMeBt, @NonNull TextView locationTv,
      @NonNull LinearLayout sponsorAdAndLabelContainer,
      @NonNull LinearLayout sponsorAdContainer, @NonNull TextView sponsorTv,
      @NonNull Barrier weatherAndClosingsButtonsBarrier, @NonNull TextView weatherConditionTv,
      @NonNull LinearLayout whCurrentTempValueContainer, @NonNull TextView whCurrentTempValueTv,
      @NonNull LinearLayout whFeelsLikeContainer, @NonNull TextView whFeelsLikeValueTv) {
    // Assigns references as given; only the bind path guarantees each one was found in the layout.
    this.rootView = rootView;
    this.alertsCountTv = alertsCountTv;
    this.chancePrecipImg = chancePrecipImg;
    this.chancePrecipTv = chancePrecipTv;
    this.changeLocationBt = changeLocationBt;
    this.closingsCountTv = closingsCountTv;
    this.currentWeatherConditionsIconImg = currentWeatherConditionsIconImg;
    this.locateMeBt = locateMeBt;
    this.locationTv = locationTv;
    this.sponsorAdAndLabelContainer = sponsorAdAndLabelContainer;
    this.sponsorAdContainer = sponsorAdContainer;
    this.sponsorTv = sponsorTv;
    this.weatherAndClosingsButtonsBarrier = weatherAndClosingsButtonsBarrier;
    this.weatherConditionTv = weatherConditionTv;
    this.whCurrentTempValueContainer = whCurrentTempValueContainer;
    this.whCurrentTempValueTv = whCurrentTempValueTv;
    this.whFeelsLikeContainer = whFeelsLikeContainer;
    this.whFeelsLikeValueTv = whFeelsLikeValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received and cast, which is the layout's
    // top-level view.
    return rootView;
  }

  @NonNull
  public static UnitWeatherHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params, and the caller must add it
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitWeatherHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root itself rather than
    // parent, which bind needs. parent, when given, still supplies layout params, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.unit_weather_home_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitWeatherHomeTopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Each step stores its id before the lookup, so on break id names the view that failed. Checks
    // go in alphabetical order of id, and only the first missing one is reported even if several
    // are absent.
    missingId: {
      id = R.id.alertsCountTv;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of another class under this id gives ClassCastException rather than the missing-id
      // error.
      Button alertsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (alertsCountTv == null) {
        break missingId;
      }

      id = R.id.chancePrecipImg;
      ImageView chancePrecipImg = ViewBindings.findChildViewById(rootView, id);
      if (chancePrecipImg == null) {
        break missingId;
      }

      id = R.id.chancePrecipTv;
      TextView chancePrecipTv = ViewBindings.findChildViewById(rootView, id);
      if (chancePrecipTv == null) {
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

      id = R.id.sponsorAdAndLabelContainer;
      LinearLayout sponsorAdAndLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (sponsorAdAndLabelContainer == null) {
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

      id = R.id.weatherConditionTv;
      TextView weatherConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (weatherConditionTv == null) {
        break missingId;
      }

      id = R.id.wh_currentTempValueContainer;
      LinearLayout whCurrentTempValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (whCurrentTempValueContainer == null) {
        break missingId;
      }

      id = R.id.wh_currentTempValueTv;
      TextView whCurrentTempValueTv = ViewBindings.findChildViewById(rootView, id);
      if (whCurrentTempValueTv == null) {
        break missingId;
      }

      id = R.id.wh_feelsLikeContainer;
      LinearLayout whFeelsLikeContainer = ViewBindings.findChildViewById(rootView, id);
      if (whFeelsLikeContainer == null) {
        break missingId;
      }

      id = R.id.wh_feelsLikeValueTv;
      TextView whFeelsLikeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (whFeelsLikeValueTv == null) {
        break missingId;
      }

      // The root cast comes after all seventeen lookups, so a root that isn't a ConstraintLayout
      // fails with ClassCastException only once every child has been found.
      return new UnitWeatherHomeTopBinding((ConstraintLayout) rootView, alertsCountTv,
          chancePrecipImg, chancePrecipTv, changeLocationBt, closingsCountTv,
          currentWeatherConditionsIconImg, locateMeBt, locationTv, sponsorAdAndLabelContainer,
          sponsorAdContainer, sponsorTv, weatherAndClosingsButtonsBarrier, weatherConditionTv,
          whCurrentTempValueContainer, whCurrentTempValueTv, whFeelsLikeContainer,
          whFeelsLikeValueTv);
    }
    // Only reachable by break. The message joins a fixed prefix with the package:type/entry name,
    // for example ending in id/wh_feelsLikeValueTv when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
