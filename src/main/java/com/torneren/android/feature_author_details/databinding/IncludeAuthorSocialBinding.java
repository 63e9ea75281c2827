/*
 * Binds the author social links layout, a LinearLayout holding the navEmail, navFb and navTwitter
 * text views. It can be inflated on its own or bound to the included root that
 * ActivityDetailAuthorBinding.bind finds. Lookups run in that order, and the first one missing
 * makes bind throw a NullPointerException carrying that ID's resource name.
 */
package com.torneren.android.feature_author_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.feature_author_details.R;

public final class IncludeAuthorSocialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView navEmail;

  @NonNull
  public final TextView navFb;

  @NonNull
  public final TextView navTwitter;

  public IncludeAuthorSocialBinding(@NonNull LinearLayout rootView, @NonNull TextView navEmail,
      @NonNull TextView navFb, @NonNull TextView navTwitter) {
    this.rootView = rootView;
    this.navEmail = navEmail;
    this.navFb = navFb;
    this.navTwitter = navTwitter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAuthorSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAuthorSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attachment is done below by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_author_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAuthorSocialBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // Breaking out of this block leaves id at the failed lookup's ID. For example, a missing navFb
    // yields a message naming navFb, and navTwitter is never looked up.
    missingId: {
      id = R.id.navEmail;
      TextView navEmail = ViewBindings.findChildViewById(rootView, id);
      if (navEmail == null) {
        break missingId;
      }

      id = R.id.navFb;
      TextView navFb = ViewBindings.findChildViewById(rootView, id);
      if (navFb == null) {
        break missingId;
      }

      id = R.id.navTwitter;
      TextView navTwitter = ViewBindings.findChildViewById(rootView, id);
      if (navTwitter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, including when
      // ActivityDetailAuthorBinding passes in the included root.
      return new IncludeAuthorSocialBinding((LinearLayout) rootView, navEmail, navFb, navTwitter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
