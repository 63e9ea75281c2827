/*
 * Binds the unit_section_politics_banner layout, exposing the banner image and title text view
 * plus the CustomConstraintLayout root, which bind stores as both rootView and
 * sectionPoliticsBannerContainer. inflate creates the tree and passes it to bind; bind finds the
 * image, then the title, and throws with the resource name of the first one missing.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torneren.android.app.R;
import com.torneren.android.app.customview.sizechangedlistener.CustomConstraintLayout;

public final class UnitSectionPoliticsBannerBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final CustomConstraintLayout sectionPoliticsBannerContainer;

  @NonNull
  public final SimpleDraweeView politicsBannerImage;

  @NonNull
  public final TextView politicsBannerTitleTV;

  /**
   * Parameters run title, image, root, container, unlike the field order, so positional calls must
   * follow this signature.
   */
  public UnitSectionPoliticsBannerBinding(@NonNull TextView politicsBannerTitleTV,
      @NonNull SimpleDraweeView politicsBannerImage, @NonNull CustomConstraintLayout rootView,
      @NonNull CustomConstraintLayout sectionPoliticsBannerContainer) {
    this.rootView = rootView;
    this.sectionPoliticsBannerContainer = sectionPoliticsBannerContainer;
    this.politicsBannerImage = politicsBannerImage;
    this.politicsBannerTitleTV = politicsBannerTitleTV;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitSectionPoliticsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitSectionPoliticsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params and attaching afterwards returns the inflated root; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.unit_section_politics_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitSectionPoliticsBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.politicsBannerImage;
      SimpleDraweeView politicsBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (politicsBannerImage == null) {
        break missingId;
      }

      id = R.id.politicsBannerTitleTV;
      TextView politicsBannerTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (politicsBannerTitleTV == null) {
        break missingId;
      }

      // The root itself is cast, not searched for, because the child lookup skips the root; a root
      // of another type throws ClassCastException.
      CustomConstraintLayout sectionPoliticsBannerContainer = (CustomConstraintLayout) rootView;

      // The cast root fills both the root and container parameters, so the two fields refer to one
      // view.
      return new UnitSectionPoliticsBannerBinding(politicsBannerTitleTV, politicsBannerImage,
          sectionPoliticsBannerContainer, sectionPoliticsBannerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
