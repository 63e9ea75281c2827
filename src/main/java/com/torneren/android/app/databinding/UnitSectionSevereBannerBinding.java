/*
 * Gives typed access to the views of the severe banner layout: a custom constraint layout root
 * holding an image view and a title text view. Callers either inflate the layout, which then binds
 * it, or pass an already inflated view to bind. Both paths end with every field set to a non-null
 * view, or with an exception naming the first missing child.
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

public final class UnitSectionSevereBannerBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than looking it
   * up by id.
   */
  @NonNull
  public final CustomConstraintLayout sectionSevereBannerContainer;

  @NonNull
  public final SimpleDraweeView severeBannerImage;

  @NonNull
  public final TextView severeBannerTitleTV;

  /**
   * Parameters run title, image, root, container, which differs from the field order, so callers
   * outside bind must pass them in exactly this order.
   */
  public UnitSectionSevereBannerBinding(@NonNull TextView severeBannerTitleTV,
      @NonNull SimpleDraweeView severeBannerImage, @NonNull CustomConstraintLayout rootView,
      @NonNull CustomConstraintLayout sectionSevereBannerContainer) {
    this.rootView = rootView;
    this.sectionSevereBannerContainer = sectionSevereBannerContainer;
    this.severeBannerImage = severeBannerImage;
    this.severeBannerTitleTV = severeBannerTitleTV;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitSectionSevereBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitSectionSevereBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the parent only supplies layout parameters. The view is
    // attached only by the addView below, and a true attachToParent there needs a non-null parent.
    View root = inflater.inflate(R.layout.unit_section_severe_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitSectionSevereBannerBinding bind(@NonNull View rootView) {
    CustomConstraintLayout sectionSevereBannerContainer = (CustomConstraintLayout) rootView;

    int id;
    // Each failed lookup breaks out of this block with id still set to the view just searched for,
    // so the code after the block can report that view's name.
    missingId: {
      id = R.id.severeBannerImage;
      SimpleDraweeView severeBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (severeBannerImage == null) {
        break missingId;
      }

      id = R.id.severeBannerTitleTV;
      TextView severeBannerTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (severeBannerTitleTV == null) {
        break missingId;
      }

      return new UnitSectionSevereBannerBinding(severeBannerTitleTV, severeBannerImage,
          (CustomConstraintLayout) rootView, sectionSevereBannerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
