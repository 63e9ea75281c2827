/*
 * Binds one history row: a FrameLayout with four text views for coid, duration, start time and end
 * time. inflate loads the row layout and passes its root to bind. bind resolves the four text
 * views in a fixed order and builds the holder, and callers then write text straight into the
 * fields. A text view that is not found makes binding fail with a NullPointerException naming it,
 * so a half-bound row is never returned.
 */
package com.torneren.android.feature_article_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.feature_article_details.R;

public final class ArticleHistoryItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView coidTV;

  @NonNull
  public final TextView durationTV;

  @NonNull
  public final TextView endTimeTV;

  @NonNull
  public final TextView startTimeTV;

  public ArticleHistoryItemBinding(@NonNull FrameLayout rootView, @NonNull TextView coidTV,
      @NonNull TextView durationTV, @NonNull TextView endTimeTV, @NonNull TextView startTimeTV) {
    this.rootView = rootView;
    this.coidTV = coidTV;
    this.durationTV = durationTV;
    this.endTimeTV = endTimeTV;
    this.startTimeTV = startTimeTV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that leaves the row detached, so the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case. With attachToParent true the view is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.article_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleHistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.coidTV;
      // Each lookup overwrites id before searching, so on failure id holds exactly the id that was
      // not found. For example, a row missing only endTimeTV reports that id even though coidTV
      // and durationTV were found.
      TextView coidTV = ViewBindings.findChildViewById(rootView, id);
      if (coidTV == null) {
        break missingId;
      }

      id = R.id.durationTV;
      TextView durationTV = ViewBindings.findChildViewById(rootView, id);
      if (durationTV == null) {
        break missingId;
      }

      id = R.id.endTimeTV;
      TextView endTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTV == null) {
        break missingId;
      }

      id = R.id.startTimeTV;
      TextView startTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTV == null) {
        break missingId;
      }

      // Casts the root to FrameLayout. A root of another type fails here with ClassCastException,
      // only after all four text views were found.
      return new ArticleHistoryItemBinding((FrameLayout) rootView, coidTV, durationTV, endTimeTV,
          startTimeTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
