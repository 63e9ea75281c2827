/*
 * Binds the chat_typing_item layout, giving typed access to a Fresco SimpleDraweeView for the
 * typing image inside a ConstraintLayout root. inflate loads the layout and hands its root to
 * bind. bind finds the image view by id and throws, naming that id, if it is absent.
 * typingBubbleRoot is the root itself, so it and getRoot return the same view.
 */
package com.torneren.android.feature_df_onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torneren.android.feature_df_onboarding.R;

public final class ChatTypingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Fresco's SimpleDraweeView, so callers can use its image-loading methods directly.
   */
  @NonNull
  public final SimpleDraweeView typingBubbleIV;

  @NonNull
  public final ConstraintLayout typingBubbleRoot;

  private ChatTypingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView typingBubbleIV, @NonNull ConstraintLayout typingBubbleRoot) {
    this.rootView = rootView;
    this.typingBubbleIV = typingBubbleIV;
    this.typingBubbleRoot = typingBubbleRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTypingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTypingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so root is the layout root, and it is added to parent
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_typing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTypingItemBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break from this block always means typingBubble_IV was not
    // found under rootView.
    missingId: {
      id = R.id.typingBubble_IV;
      SimpleDraweeView typingBubbleIV = ViewBindings.findChildViewById(rootView, id);
      if (typingBubbleIV == null) {
        break missingId;
      }

      // This view is taken from the root, not looked up; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout typingBubbleRoot = (ConstraintLayout) rootView;

      return new ChatTypingItemBinding((ConstraintLayout) rootView, typingBubbleIV,
          typingBubbleRoot);
    }
    // Reached only after the break. The exception message ends with the image view's
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
