/*
 * Binds the mobile adhesion ad layout, a ConstraintLayout root that holds one LinearLayout ad
 * container. inflate creates the root and passes it to bind, which requires adContainer and
 * otherwise throws with that id's resource name.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.R;

/** View binding for the mobile adhesion ad layout used in feed and detail screens */
public final class FragMobileAdhesionAdFeedAndDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  public FragMobileAdhesionAdFeedAndDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMobileAdhesionAdFeedAndDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMobileAdhesionAdFeedAndDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand afterward so that bind gets the inflated root instead of the
    // parent, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.frag_mobile_adhesion_ad_feed_and_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMobileAdhesionAdFeedAndDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is used even for a single lookup, so a missing adContainer falls through
    // to the throw with id already set.
    missingId: {
      id = R.id.adContainer;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragMobileAdhesionAdFeedAndDetailBinding((ConstraintLayout) rootView, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
