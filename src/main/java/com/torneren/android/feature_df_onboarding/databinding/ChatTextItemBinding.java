/*
 * Binds the chat_text_item layout, giving typed access to one message TextView inside a
 * ConstraintLayout root. inflate loads the layout and passes its root to bind. bind finds the
 * TextView by id and throws, naming that id, if it is absent. chatBubbleRoot is the root itself
 * and is shared with getRoot.
 */
package com.torneren.android.feature_df_onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.feature_df_onboarding.R;

public final class ChatTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatBubbleMessageTV;

  @NonNull
  public final ConstraintLayout chatBubbleRoot;

  private ChatTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatBubbleMessageTV, @NonNull ConstraintLayout chatBubbleRoot) {
    this.rootView = rootView;
    this.chatBubbleMessageTV = chatBubbleMessageTV;
    this.chatBubbleRoot = chatBubbleRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout params
    // at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so root is the ConstraintLayout itself; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTextItemBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always means the message TextView was missing.
    missingId: {
      id = R.id.chatBubble_messageTV;
      TextView chatBubbleMessageTV = ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleMessageTV == null) {
        break missingId;
      }

      // This view is not looked up by id: the root is reused, so a root of another type throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout chatBubbleRoot = (ConstraintLayout) rootView;

      return new ChatTextItemBinding((ConstraintLayout) rootView, chatBubbleMessageTV,
          chatBubbleRoot);
    }
    // The message names chatBubble_messageTV by its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
