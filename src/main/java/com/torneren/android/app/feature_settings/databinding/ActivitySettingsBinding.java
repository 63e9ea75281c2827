/*
 * Holds typed references to the settings screen: a LinearLayout container, a ComposeView and an
 * included app bar as a nested AppbarMainBinding. inflate loads the layout and hands its root to
 * bind, which resolves each child by id under the root before building the holder. A missing child
 * throws a NullPointerException naming its id, so a returned instance always has all three views.
 */
package com.torneren.android.app.feature_settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.feature_settings.R;

import torneren.android.feature_common.databinding.AppbarMainBinding;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adFragContainer;

  /**
   * Only located here; whatever this ComposeView displays is set elsewhere through its API.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final AppbarMainBinding settingsAppbar;

  public ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adFragContainer, @NonNull ComposeView composeView,
      @NonNull AppbarMainBinding settingsAppbar) {
    this.rootView = rootView;
    this.adFragContainer = adFragContainer;
    this.composeView = composeView;
    this.settingsAppbar = settingsAppbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation; the addView below does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Checks run in the order container, ComposeView, app bar. With the first two present and the
    // app bar missing, id ends as R.id.settingsAppbar and the exception names it.
    missingId: {
      id = R.id.ad_frag_container;
      LinearLayout adFragContainer = ViewBindings.findChildViewById(rootView, id);
      if (adFragContainer == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.settingsAppbar;
      View settingsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsAppbar == null) {
        break missingId;
      }
      // The nested bind resolves the app bar's own children and can throw on its own.
      AppbarMainBinding binding_settingsAppbar = AppbarMainBinding.bind(settingsAppbar);

      // Casting needs a RelativeLayout root; another type throws ClassCastException here.
      return new ActivitySettingsBinding((RelativeLayout) rootView, adFragContainer, composeView,
          binding_settingsAppbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
