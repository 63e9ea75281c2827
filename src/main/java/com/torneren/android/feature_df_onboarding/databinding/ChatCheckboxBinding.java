/*
 * Wraps the chat_checkbox layout, whose root view is a MaterialCheckBox, so rootView and
 * chatCheckbox hold the same object and bind performs no id lookup. inflate gets the view from the
 * layout and passes it to bind, which rejects null and casts.
 */
package com.torneren.android.feature_df_onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.torneren.android.feature_df_onboarding.R;

public final class ChatCheckboxBinding implements ViewBinding {
  @NonNull
  private final MaterialCheckBox rootView;

  @NonNull
  public final MaterialCheckBox chatCheckbox;

  private ChatCheckboxBinding(@NonNull MaterialCheckBox rootView,
      @NonNull MaterialCheckBox chatCheckbox) {
    this.rootView = rootView;
    this.chatCheckbox = chatCheckbox;
  }

  @Override
  @NonNull
  public MaterialCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so root is the checkbox itself, and addView below adds
    // it only when asked. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.chat_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCheckboxBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root; a root that is not a MaterialCheckBox throws
    // ClassCastException here.
    MaterialCheckBox chatCheckbox = (MaterialCheckBox) rootView;

    return new ChatCheckboxBinding((MaterialCheckBox) rootView, chatCheckbox);
  }
}
