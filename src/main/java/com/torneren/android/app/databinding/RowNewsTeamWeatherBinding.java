/*
 * Binds the row_news_team_weather layout to the same fields as the news team row binding: a
 * RelativeLayout root, an author container, an author image, an author name and a divider. The two
 * classes share field names and lookup order, but they are separate types bound to different
 * layout resources, so one cannot be passed where the other is expected. Every child is required,
 * and bind throws a NullPointerException naming the first missing ID.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torneren.android.app.R;

public final class RowNewsTeamWeatherBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout authorContainer;

  @NonNull
  public final SimpleDraweeView authorImage;

  @NonNull
  public final TextView authorNameTv;

  @NonNull
  public final View itemDivider;

  public RowNewsTeamWeatherBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout authorContainer, @NonNull SimpleDraweeView authorImage,
      @NonNull TextView authorNameTv, @NonNull View itemDivider) {
    this.rootView = rootView;
    this.authorContainer = authorContainer;
    this.authorImage = authorImage;
    this.authorNameTv = authorNameTv;
    this.itemDivider = itemDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNewsTeamWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNewsTeamWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This method inflates row_news_team_weather, not row_news_team. bind searches for the same
    // IDs, so this layout must also define all four.
    View root = inflater.inflate(R.layout.row_news_team_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNewsTeamWeatherBinding bind(@NonNull View rootView) {
    int id;
    // Checks follow field order, and id is updated before each one so the error path can name the
    // view that failed.
    missingId: {
      id = R.id.author_container;
      LinearLayout authorContainer = ViewBindings.findChildViewById(rootView, id);
      if (authorContainer == null) {
        break missingId;
      }

      id = R.id.authorImage;
      SimpleDraweeView authorImage = ViewBindings.findChildViewById(rootView, id);
      if (authorImage == null) {
        break missingId;
      }

      id = R.id.authorNameTv;
      TextView authorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (authorNameTv == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the passed view is not a RelativeLayout.
      return new RowNewsTeamWeatherBinding((RelativeLayout) rootView, authorContainer, authorImage,
          authorNameTv, itemDivider);
    }
    // Reached only when one of the four required lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
