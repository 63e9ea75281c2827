/*
 * Binds the chat_question_answer_item layout, giving typed access to a bubble view, a RecyclerView
 * for answer options and a question TextView under a ConstraintLayout root. inflate loads the
 * layout and calls bind, which looks up the three children in order and throws on the first one
 * missing. chatQuestionAnswerRoot is the root cast to ConstraintLayout, so it and getRoot return
 * one view.
 */
package com.torneren.android.feature_df_onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.feature_df_onboarding.R;

public final class ChatQuestionAnswerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View chatQuestionAnswerBubble;

  @NonNull
  public final RecyclerView chatQuestionAnswerOptionsRecycler;

  @NonNull
  public final TextView chatQuestionAnswerQuestionTV;

  @NonNull
  public final ConstraintLayout chatQuestionAnswerRoot;

  private ChatQuestionAnswerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View chatQuestionAnswerBubble,
      @NonNull RecyclerView chatQuestionAnswerOptionsRecycler,
      @NonNull TextView chatQuestionAnswerQuestionTV,
      @NonNull ConstraintLayout chatQuestionAnswerRoot) {
    this.rootView = rootView;
    this.chatQuestionAnswerBubble = chatQuestionAnswerBubble;
    this.chatQuestionAnswerOptionsRecycler = chatQuestionAnswerOptionsRecycler;
    this.chatQuestionAnswerQuestionTV = chatQuestionAnswerQuestionTV;
    this.chatQuestionAnswerRoot = chatQuestionAnswerRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatQuestionAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatQuestionAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but never attached here, so the root gets layout params for that parent
    // and stays detached unless attachToParent is true.
    View root = inflater.inflate(R.layout.chat_question_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatQuestionAnswerItemBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup leaves this block early, skips the constructor, and reaches the
    // exception with id set to the missing view.
    missingId: {
      id = R.id.chatQuestionAnswer_bubble;
      View chatQuestionAnswerBubble = ViewBindings.findChildViewById(rootView, id);
      if (chatQuestionAnswerBubble == null) {
        break missingId;
      }

      id = R.id.chatQuestionAnswer_optionsRecycler;
      RecyclerView chatQuestionAnswerOptionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chatQuestionAnswerOptionsRecycler == null) {
        break missingId;
      }

      id = R.id.chatQuestionAnswer_questionTV;
      TextView chatQuestionAnswerQuestionTV = ViewBindings.findChildViewById(rootView, id);
      if (chatQuestionAnswerQuestionTV == null) {
        break missingId;
      }

      // This view is taken from the root rather than looked up, so no missing-id error can name
      // it.
      ConstraintLayout chatQuestionAnswerRoot = (ConstraintLayout) rootView;

      return new ChatQuestionAnswerItemBinding((ConstraintLayout) rootView,
          chatQuestionAnswerBubble, chatQuestionAnswerOptionsRecycler,
          chatQuestionAnswerQuestionTV, chatQuestionAnswerRoot);
    }
    // getResourceName gives the id's package:type/entry form and throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
