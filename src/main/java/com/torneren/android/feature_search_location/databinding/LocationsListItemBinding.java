/*
 * Gives typed access to the two views of one location list row, a text view and a pin image, under
 * a LinearLayout root. Inflating builds the row and binds it, while bind finds each child by id
 * and throws, naming the first id not found, if either is absent.
 */
package com.torneren.android.feature_search_location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.feature_search_location.R;

public final class LocationsListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final ImageView pinIconImageView;

  public LocationsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locationTextView, @NonNull ImageView pinIconImageView) {
    this.rootView = rootView;
    this.locationTextView = locationTextView;
    this.pinIconImageView = pinIconImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent adds the row afterwards
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.locations_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsListItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id looked up, so a break reports the view that is missing;
    // locationTextView is checked before pinIconImageView, so if both are absent only
    // locationTextView is named.
    missingId: {
      id = R.id.locationTextView;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.pinIconImageView;
      ImageView pinIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (pinIconImageView == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout and throws a ClassCastException
      // otherwise.
      return new LocationsListItemBinding((LinearLayout) rootView, locationTextView,
          pinIconImageView);
    }
    // The resource name, such as package:id/pinIconImageView, makes the message readable instead
    // of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
