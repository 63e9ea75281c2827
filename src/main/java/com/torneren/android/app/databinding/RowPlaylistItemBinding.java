/*
 * Binds the row_playlist_item layout, whose root is a single TextView with no children to look up.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.app.R;

public final class RowPlaylistItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Holds the same TextView object as rootView.
   */
  @NonNull
  public final TextView playlistTitle;

  public RowPlaylistItemBinding(@NonNull TextView rootView, @NonNull TextView playlistTitle) {
    this.rootView = rootView;
    this.playlistTitle = playlistTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to the parent only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.row_playlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPlaylistItemBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView before any cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title is the root itself, so bind needs no ID search and can never report a missing
    // view. A root that is not a TextView throws ClassCastException.
    TextView playlistTitle = (TextView) rootView;

    return new RowPlaylistItemBinding((TextView) rootView, playlistTitle);
  }
}
