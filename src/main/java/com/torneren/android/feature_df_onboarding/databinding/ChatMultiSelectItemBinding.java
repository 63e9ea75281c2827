/*
 * Binds the chat_multi_select_item layout, giving typed access to a bubble view, a done button, a
 * RecyclerView of options and a title text in a ConstraintLayout root. inflate loads the layout
 * and passes it to bind. bind looks up the children by id one at a time and throws, naming the
 * first id it cannot find. The root is stored twice, as rootView for getRoot and as
 * chatMultiSelectRoot, so both fields point to the same view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.feature_df_onboarding.R;

public final class ChatMultiSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View chatMultiSelectBubble;

  @NonNull
  public final Button chatMultiSelectDoneBT;

  @NonNull
  public final RecyclerView chatMultiSelectOptionsRecycler;

  @NonNull
  public final ConstraintLayout chatMultiSelectRoot;

  @NonNull
  public final TextView chatMultiSelectTitleTV;

  private ChatMultiSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View chatMultiSelectBubble, @NonNull Button chatMultiSelectDoneBT,
      @NonNull RecyclerView chatMultiSelectOptionsRecycler,
      @NonNull ConstraintLayout chatMultiSelectRoot, @NonNull TextView chatMultiSelectTitleTV) {
    this.rootView = rootView;
    this.chatMultiSelectBubble = chatMultiSelectBubble;
    this.chatMultiSelectDoneBT = chatMultiSelectDoneBT;
    this.chatMultiSelectOptionsRecycler = chatMultiSelectOptionsRecycler;
    this.chatMultiSelectRoot = chatMultiSelectRoot;
    this.chatMultiSelectTitleTV = chatMultiSelectTitleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMultiSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMultiSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_multi_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMultiSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, and id still holds the id that was being
    // sought.
    missingId: {
      id = R.id.chatMultiSelect_bubble;
      View chatMultiSelectBubble = ViewBindings.findChildViewById(rootView, id);
      if (chatMultiSelectBubble == null) {
        break missingId;
      }

      id = R.id.chatMultiSelect_doneBT;
      Button chatMultiSelectDoneBT = ViewBindings.findChildViewById(rootView, id);
      if (chatMultiSelectDoneBT == null) {
        break missingId;
      }

      id = R.id.chatMultiSelect_optionsRecycler;
      RecyclerView chatMultiSelectOptionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chatMultiSelectOptionsRecycler == null) {
        break missingId;
      }

      // The root is cast between lookups, before titleTV is checked. So if the root is not a
      // ConstraintLayout, the ClassCastException comes before any missing-title error.
      ConstraintLayout chatMultiSelectRoot = (ConstraintLayout) rootView;

      id = R.id.chatMultiSelect_titleTV;
      TextView chatMultiSelectTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (chatMultiSelectTitleTV == null) {
        break missingId;
      }

      // Reached only when all four lookups have returned non-null views.
      return new ChatMultiSelectItemBinding((ConstraintLayout) rootView, chatMultiSelectBubble,
          chatMultiSelectDoneBT, chatMultiSelectOptionsRecycler, chatMultiSelectRoot,
          chatMultiSelectTitleTV);
    }
    // For example, when only the title is absent, id here is chatMultiSelect_titleTV, since it was
    // set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
