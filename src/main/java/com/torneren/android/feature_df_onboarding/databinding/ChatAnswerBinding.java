/*
 * Wraps the chat_answer layout, whose root is itself a Button, so bind needs no child lookup and
 * answerBt and getRoot return the same view. inflate loads the layout and passes it to bind, which
 * only checks for null and casts.
 */
package com.torneren.android.feature_df_onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.feature_df_onboarding.R;

public final class ChatAnswerBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button answerBt;

  private ChatAnswerBinding(@NonNull Button rootView, @NonNull Button answerBt) {
    this.rootView = rootView;
    this.answerBt = answerBt;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAnswerBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException naming rootView before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the button itself; a root of any other type fails here with ClassCastException.
    Button answerBt = (Button) rootView;

    return new ChatAnswerBinding((Button) rootView, answerBt);
  }
}
