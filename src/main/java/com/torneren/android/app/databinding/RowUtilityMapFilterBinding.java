/*
 * Wraps the row_utility_map_filter layout, a ConstraintLayout root holding a checkbox, a text
 * label and a Fresco drawee icon, and exposes each view as a final field. Callers either inflate
 * the layout through one of the inflate overloads or pass an existing root to bind. Both paths end
 * in bind, which looks up the three children by ID and throws if any is absent, so a constructed
 * binding holds all three views.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.torneren.android.app.R;

public final class RowUtilityMapFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox utilityMapFilterCheckbox;

  @NonNull
  public final TextView utilityMapFilterDisplayName;

  @NonNull
  public final SimpleDraweeView utilityMapFilterIcon;

  public RowUtilityMapFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox utilityMapFilterCheckbox,
      @NonNull TextView utilityMapFilterDisplayName, @NonNull SimpleDraweeView utilityMapFilterIcon) {
    this.rootView = rootView;
    this.utilityMapFilterCheckbox = utilityMapFilterCheckbox;
    this.utilityMapFilterDisplayName = utilityMapFilterDisplayName;
    this.utilityMapFilterIcon = utilityMapFilterIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUtilityMapFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUtilityMapFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new row itself, yet still lets a non-null
    // parent supply layout params; attaching happens separately so that bind receives the row
    // rather than the parent.
    View root = inflater.inflate(R.layout.row_utility_map_filter, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUtilityMapFilterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error below while id still holds the ID
    // that was just tried, so the message names the first missing view in lookup order.
    missingId: {
      id = R.id.utilityMapFilterCheckbox;
      MaterialCheckBox utilityMapFilterCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (utilityMapFilterCheckbox == null) {
        break missingId;
      }

      id = R.id.utilityMapFilterDisplayName;
      TextView utilityMapFilterDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (utilityMapFilterDisplayName == null) {
        break missingId;
      }

      id = R.id.utilityMapFilterIcon;
      SimpleDraweeView utilityMapFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (utilityMapFilterIcon == null) {
        break missingId;
      }

      return new RowUtilityMapFilterBinding((ConstraintLayout) rootView, utilityMapFilterCheckbox,
          utilityMapFilterDisplayName, utilityMapFilterIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
