/*
 * Binds the chat_end_conversation_item layout, giving typed access to a bubble view, a close
 * button and a message text inside a ConstraintLayout root. inflate loads the layout and passes
 * its root to bind. bind looks up the three child ids in order and, at the first one that is
 * absent, stops and throws with that id's resource name. chatEndConversationRoot is not looked up
 * by id: it is the root itself, so it and getRoot refer to the same ConstraintLayout.
 */
package com.torneren.android.feature_df_onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.feature_df_onboarding.R;

public final class ChatEndConversationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so callers get only the base View methods on the bubble.
   */
  @NonNull
  public final View chatEndConversationBubble;

  @NonNull
  public final Button chatEndConversationCloseBT;

  @NonNull
  public final TextView chatEndConversationMessageTV;

  @NonNull
  public final ConstraintLayout chatEndConversationRoot;

  private ChatEndConversationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View chatEndConversationBubble, @NonNull Button chatEndConversationCloseBT,
      @NonNull TextView chatEndConversationMessageTV,
      @NonNull ConstraintLayout chatEndConversationRoot) {
    this.rootView = rootView;
    this.chatEndConversationBubble = chatEndConversationBubble;
    this.chatEndConversationCloseBT = chatEndConversationCloseBT;
    this.chatEndConversationMessageTV = chatEndConversationMessageTV;
    this.chatEndConversationRoot = chatEndConversationRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatEndConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatEndConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_end_conversation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatEndConversationItemBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this block, which skips the return and falls through to the
    // exception, with id left at the lookup that failed.
    missingId: {
      id = R.id.chatEndConversation_bubble;
      View chatEndConversationBubble = ViewBindings.findChildViewById(rootView, id);
      if (chatEndConversationBubble == null) {
        break missingId;
      }

      id = R.id.chatEndConversation_closeBT;
      Button chatEndConversationCloseBT = ViewBindings.findChildViewById(rootView, id);
      if (chatEndConversationCloseBT == null) {
        break missingId;
      }

      id = R.id.chatEndConversation_messageTV;
      TextView chatEndConversationMessageTV = ViewBindings.findChildViewById(rootView, id);
      if (chatEndConversationMessageTV == null) {
        break missingId;
      }

      // The root serves as chatEndConversationRoot, so it needs no lookup and can never be
      // reported missing.
      ConstraintLayout chatEndConversationRoot = (ConstraintLayout) rootView;

      return new ChatEndConversationItemBinding((ConstraintLayout) rootView,
          chatEndConversationBubble, chatEndConversationCloseBT, chatEndConversationMessageTV,
          chatEndConversationRoot);
    }
    // For example, if messageTV is absent, the bubble and the close button were already found, and
    // the message names chatEndConversation_messageTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
