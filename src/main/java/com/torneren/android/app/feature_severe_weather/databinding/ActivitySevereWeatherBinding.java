/*
 * Binds the severe-weather settings screen: a RelativeLayout root with an app bar, a coordinator
 * content area, three alert rows for follow-me, lightning nearby and storm approaching, each with
 * a container, switch and title, plus three zip-code EditTexts, a save button, a loading overlay,
 * a warnings list and an ad container. Inflating activity_severe_weather leads into bind, which
 * resolves twenty children by id in a fixed order and throws naming the first one missing. The
 * included app bar is not kept as a raw view; bind hands its root to AppbarMainBinding and stores
 * that nested binding instead. The resulting object only exposes these references as final fields.
 */
package com.torneren.android.app.feature_severe_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torneren.android.app.feature_severe_weather.R;

import torneren.android.feature_common.databinding.AppbarMainBinding;

public final class ActivitySevereWeatherBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout adFragContainer;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final SwitchCompat followMeSwitch;

  @NonNull
  public final TextView followmeTitle;

  @NonNull
  public final RelativeLayout lightningnearbyRl;

  @NonNull
  public final SwitchCompat lightningnearbySwitch;

  @NonNull
  public final TextView lightningnearbyTitle;

  @NonNull
  public final CoordinatorLayout mainContentContainer;

  @NonNull
  public final Button saveBt;

  /**
   * A nested binding for the included app bar, so code reaches the app bar's own children through
   * it instead of searching from this screen's root.
   */
  @NonNull
  public final AppbarMainBinding severeWeatherAppbar;

  @NonNull
  public final TextView severeWeatherDescriptionTv;

  @NonNull
  public final TextView severeWeatherHeaderTV;

  @NonNull
  public final FrameLayout severeWeatherLoadingUI;

  @NonNull
  public final RelativeLayout stormapproachingRl;

  @NonNull
  public final SwitchCompat stormapproachingSwitch;

  @NonNull
  public final TextView stormapproachingTitle;

  @NonNull
  public final LinearLayout warningsLl;

  @NonNull
  public final EditText zipBox1;

  @NonNull
  public final EditText zipBox2;

  @NonNull
  public final EditText zipBox3;

  /**
   * Stores the references as given with no checks; the non-null guarantee comes from bind, which
   * calls this only after every lookup succeeded, so a direct caller must supply real views
   * itself.
   */
  public ActivitySevereWeatherBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout adFragContainer, @NonNull AppBarLayout appbarLayout,
      @NonNull SwitchCompat followMeSwitch, @NonNull TextView followmeTitle,
      @NonNull RelativeLayout lightningnearbyRl, @NonNull SwitchCompat lightningnearbySwitch,
      @NonNull TextView lightningnearbyTitle, @NonNull CoordinatorLayout mainContentContainer,
      @NonNull Button saveBt, @NonNull AppbarMainBinding severeWeatherAppbar,
      @NonNull TextView severeWeatherDescriptionTv, @NonNull TextView severeWeatherHeaderTV,
      @NonNull FrameLayout severeWeatherLoadingUI, @NonNull RelativeLayout stormapproachingRl,
      @NonNull SwitchCompat stormapproachingSwitch, @NonNull TextView stormapproachingTitle,
      @NonNull LinearLayout warningsLl, @NonNull EditText zipBox1, @NonNull EditText zipBox2,
      @NonNull EditText zipBox3) {
    this.root = root;
    this.adFragContainer = adFragContainer;
    this.appbarLayout = appbarLayout;
    this.followMeSwitch = followMeSwitch;
    this.followmeTitle = followmeTitle;
    this.lightningnearbyRl = lightningnearbyRl;
    this.lightningnearbySwitch = lightningnearbySwitch;
    this.lightningnearbyTitle = lightningnearbyTitle;
    this.mainContentContainer = mainContentContainer;
    this.saveBt = saveBt;
    this.severeWeatherAppbar = severeWeatherAppbar;
    this.severeWeatherDescriptionTv = severeWeatherDescriptionTv;
    this.severeWeatherHeaderTV = severeWeatherHeaderTV;
    this.severeWeatherLoadingUI = severeWeatherLoadingUI;
    this.stormapproachingRl = stormapproachingRl;
    this.stormapproachingSwitch = stormapproachingSwitch;
    this.stormapproachingTitle = stormapproachingTitle;
    this.warningsLl = warningsLl;
    this.zipBox1 = zipBox1;
    this.zipBox2 = zipBox2;
    this.zipBox3 = zipBox3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySevereWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySevereWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the screen's RelativeLayout root that bind
    // expects; attaching, when requested, happens by hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_severe_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySevereWeatherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Twenty lookups run in field order, not layout order, so the reported view is the earliest
      // missing one in this sequence: with both saveBt and zipBox3 absent, the break happens at
      // saveBt and the message names it.
      id = R.id.ad_frag_container;
      LinearLayout adFragContainer = ViewBindings.findChildViewById(rootView, id);
      if (adFragContainer == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.followMeSwitch;
      SwitchCompat followMeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (followMeSwitch == null) {
        break missingId;
      }

      id = R.id.followme_title;
      TextView followmeTitle = ViewBindings.findChildViewById(rootView, id);
      if (followmeTitle == null) {
        break missingId;
      }

      id = R.id.lightningnearby_Rl;
      RelativeLayout lightningnearbyRl = ViewBindings.findChildViewById(rootView, id);
      if (lightningnearbyRl == null) {
        break missingId;
      }

      id = R.id.lightningnearby_switch;
      SwitchCompat lightningnearbySwitch = ViewBindings.findChildViewById(rootView, id);
      if (lightningnearbySwitch == null) {
        break missingId;
      }

      id = R.id.lightningnearby_title;
      TextView lightningnearbyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lightningnearbyTitle == null) {
        break missingId;
      }

      id = R.id.mainContentContainer;
      CoordinatorLayout mainContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContentContainer == null) {
        break missingId;
      }

      id = R.id.saveBt;
      Button saveBt = ViewBindings.findChildViewById(rootView, id);
      if (saveBt == null) {
        break missingId;
      }

      id = R.id.severeWeatherAppbar;
      // The include's root is fetched as a plain View because only its presence is checked here;
      // its type and its children are left to AppbarMainBinding.
      View severeWeatherAppbar = ViewBindings.findChildViewById(rootView, id);
      if (severeWeatherAppbar == null) {
        break missingId;
      }
      // Runs only once the include root has been found, and before the remaining lookups below;
      // anything AppbarMainBinding.bind does when its own children are missing happens before
      // those later checks.
      AppbarMainBinding binding_severeWeatherAppbar = AppbarMainBinding.bind(severeWeatherAppbar);

      id = R.id.severeWeatherDescriptionTv;
      TextView severeWeatherDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (severeWeatherDescriptionTv == null) {
        break missingId;
      }

      id = R.id.severeWeatherHeaderTV;
      TextView severeWeatherHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (severeWeatherHeaderTV == null) {
        break missingId;
      }

      id = R.id.severeWeather_loadingUI;
      FrameLayout severeWeatherLoadingUI = ViewBindings.findChildViewById(rootView, id);
      if (severeWeatherLoadingUI == null) {
        break missingId;
      }

      id = R.id.stormapproaching_Rl;
      RelativeLayout stormapproachingRl = ViewBindings.findChildViewById(rootView, id);
      if (stormapproachingRl == null) {
        break missingId;
      }

      id = R.id.stormapproaching_Switch;
      SwitchCompat stormapproachingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (stormapproachingSwitch == null) {
        break missingId;
      }

      id = R.id.stormapproaching_title;
      TextView stormapproachingTitle = ViewBindings.findChildViewById(rootView, id);
      if (stormapproachingTitle == null) {
        break missingId;
      }

      id = R.id.warnings_ll;
      LinearLayout warningsLl = ViewBindings.findChildViewById(rootView, id);
      if (warningsLl == null) {
        break missingId;
      }

      // The three zip boxes come last, so a layout missing only zipBox3 passes all nineteen
      // earlier checks before failing.
      id = R.id.zipBox1;
      EditText zipBox1 = ViewBindings.findChildViewById(rootView, id);
      if (zipBox1 == null) {
        break missingId;
      }

      id = R.id.zipBox2;
      EditText zipBox2 = ViewBindings.findChildViewById(rootView, id);
      if (zipBox2 == null) {
        break missingId;
      }

      id = R.id.zipBox3;
      EditText zipBox3 = ViewBindings.findChildViewById(rootView, id);
      if (zipBox3 == null) {
        break missingId;
      }

      // Receives the nested app-bar binding in place of the raw include view, and casts the root
      // to RelativeLayout, which throws ClassCastException if the layout's root is another type.
      return new ActivitySevereWeatherBinding((RelativeLayout) rootView, adFragContainer,
          appbarLayout, followMeSwitch, followmeTitle, lightningnearbyRl, lightningnearbySwitch,
          lightningnearbyTitle, mainContentContainer, saveBt, binding_severeWeatherAppbar,
          severeWeatherDescriptionTv, severeWeatherHeaderTV, severeWeatherLoadingUI,
          stormapproachingRl, stormapproachingSwitch, stormapproachingTitle, warningsLl, zipBox1,
          zipBox2, zipBox3);
    }
    // Resolves the last id assigned before the break to its package:type/entry name so the
    // exception identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
