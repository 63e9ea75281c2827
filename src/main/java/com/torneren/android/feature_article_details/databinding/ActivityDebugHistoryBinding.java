/*
 * Wraps the debug history layout, a ConstraintLayout with a title, a description and a
 * RecyclerView, in final fields that point straight at those views. Both inflate overloads create
 * the layout and hand its root to bind. bind finds each child once and throws with the missing
 * view's name if any is absent.
 */
package com.torneren.android.feature_article_details.databinding;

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

import com.torneren.android.feature_article_details.R;

public final class ActivityDebugHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView articleHistoryDesc;

  @NonNull
  public final RecyclerView articleHistoryRecycler;

  @NonNull
  public final TextView articleHistoryTitle;

  public ActivityDebugHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView articleHistoryDesc, @NonNull RecyclerView articleHistoryRecycler,
      @NonNull TextView articleHistoryTitle) {
    this.rootView = rootView;
    this.articleHistoryDesc = articleHistoryDesc;
    this.articleHistoryRecycler = articleHistoryRecycler;
    this.articleHistoryTitle = articleHistoryTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent, so the root gets no layout params from a parent and stays
    // detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater take the root's layout params from
    // parent without adding it. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_debug_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugHistoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the failure message can name the missing view.
    int id;
    // Every failed lookup breaks out to the code after this block with id still holding the
    // resource that was not found. Only a complete set of views reaches the return.
    missingId: {
      id = R.id.articleHistory_desc;
      TextView articleHistoryDesc = ViewBindings.findChildViewById(rootView, id);
      if (articleHistoryDesc == null) {
        break missingId;
      }

      id = R.id.articleHistory_recycler;
      RecyclerView articleHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (articleHistoryRecycler == null) {
        break missingId;
      }

      id = R.id.articleHistory_title;
      TextView articleHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleHistoryTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDebugHistoryBinding((ConstraintLayout) rootView, articleHistoryDesc,
          articleHistoryRecycler, articleHistoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
