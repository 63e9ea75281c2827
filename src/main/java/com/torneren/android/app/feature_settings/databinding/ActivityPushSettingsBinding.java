/*
 * Holds typed references to the push settings screen: a ScrollView, four SwitchCompat toggles, two
 * text views and an included app bar wrapped in its own AppbarMainBinding. Both inflate overloads
 * delegate to bind, which must find every listed child before it calls the constructor. A missing
 * child ends bind with a NullPointerException naming that child's id, and a root of the wrong type
 * ends it with ClassCastException. The instance keeps no other state, so calling bind twice on one
 * root yields two holders over the same views.
 */
package com.torneren.android.app.feature_settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.feature_settings.R;

import torneren.android.feature_common.databinding.AppbarMainBinding;

public final class ActivityPushSettingsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ScrollView layoutRoot;

  @NonNull
  public final SwitchCompat pushEnabledSwitch;

  @NonNull
  public final SwitchCompat pushQuietModeSwitch;

  @NonNull
  public final AppbarMainBinding pushSettingsAppbar;

  @NonNull
  public final TextView pushSettingsTitle;

  @NonNull
  public final SwitchCompat pushSoundSwitch;

  @NonNull
  public final SwitchCompat pushVibrateSwitch;

  @NonNull
  public final TextView quietModeValues;

  /**
   * Four SwitchCompat parameters share one type, so a call that swaps two of them compiles but
   * wires the fields to the wrong switches; keep the argument order in bind matching this list.
   */
  public ActivityPushSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView layoutRoot, @NonNull SwitchCompat pushEnabledSwitch,
      @NonNull SwitchCompat pushQuietModeSwitch, @NonNull AppbarMainBinding pushSettingsAppbar,
      @NonNull TextView pushSettingsTitle, @NonNull SwitchCompat pushSoundSwitch,
      @NonNull SwitchCompat pushVibrateSwitch, @NonNull TextView quietModeValues) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.pushEnabledSwitch = pushEnabledSwitch;
    this.pushQuietModeSwitch = pushQuietModeSwitch;
    this.pushSettingsAppbar = pushSettingsAppbar;
    this.pushSettingsTitle = pushSettingsTitle;
    this.pushSoundSwitch = pushSoundSwitch;
    this.pushVibrateSwitch = pushVibrateSwitch;
    this.quietModeValues = quietModeValues;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the manual addView below does the attaching
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_push_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run in this order, and each break leaves id set to the one that failed. For example,
    // with the two switches before it present and pushQuietModeSwitch missing, id is
    // R.id.pushQuietModeSwitch, the views already found are dropped and the message names only
    // that switch.
    missingId: {
      id = R.id.layout_root;
      ScrollView layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.pushEnabledSwitch;
      SwitchCompat pushEnabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushEnabledSwitch == null) {
        break missingId;
      }

      id = R.id.pushQuietModeSwitch;
      SwitchCompat pushQuietModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushQuietModeSwitch == null) {
        break missingId;
      }

      id = R.id.pushSettingsAppbar;
      View pushSettingsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingsAppbar == null) {
        break missingId;
      }
      // The nested bind checks the app bar's own children and can throw before the remaining
      // switches here are looked up.
      AppbarMainBinding binding_pushSettingsAppbar = AppbarMainBinding.bind(pushSettingsAppbar);

      id = R.id.pushSettingsTitle;
      TextView pushSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingsTitle == null) {
        break missingId;
      }

      id = R.id.pushSoundSwitch;
      SwitchCompat pushSoundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushSoundSwitch == null) {
        break missingId;
      }

      id = R.id.pushVibrateSwitch;
      SwitchCompat pushVibrateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushVibrateSwitch == null) {
        break missingId;
      }

      id = R.id.quietModeValues;
      TextView quietModeValues = ViewBindings.findChildViewById(rootView, id);
      if (quietModeValues == null) {
        break missingId;
      }

      // Arguments follow the constructor order, with the ScrollView second and the app bar binding
      // fifth between the SwitchCompat arguments.
      return new ActivityPushSettingsBinding((RelativeLayout) rootView, layoutRoot, pushEnabledSwitch,
          pushQuietModeSwitch, binding_pushSettingsAppbar, pushSettingsTitle, pushSoundSwitch,
          pushVibrateSwitch, quietModeValues);
    }
    // getResourceName gives the full package:type/entry name of the failed id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
