/*
 * Binds the drawer_social_footer layout, holding its LinearLayout root and the two icon TextViews
 * as final fields. The inflate overloads create the tree and pass it to bind, which looks up
 * facebook_icon and then twitter_icon. If either is absent it throws a NullPointerException naming
 * the first one missing, so no partial binding is returned.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.R;

public final class DrawerSocialFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView facebookIcon;

  @NonNull
  public final TextView twitterIcon;

  public DrawerSocialFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView facebookIcon, @NonNull TextView twitterIcon) {
    this.rootView = rootView;
    this.facebookIcon = facebookIcon;
    this.twitterIcon = twitterIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerSocialFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerSocialFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's root rather than the parent, and addView then
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.drawer_social_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerSocialFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both icons are absent the error names facebook_icon and twitter_icon
      // is never searched for.
      id = R.id.facebook_icon;
      TextView facebookIcon = ViewBindings.findChildViewById(rootView, id);
      if (facebookIcon == null) {
        break missingId;
      }

      id = R.id.twitter_icon;
      TextView twitterIcon = ViewBindings.findChildViewById(rootView, id);
      if (twitterIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new DrawerSocialFooterBinding((LinearLayout) rootView, facebookIcon, twitterIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
