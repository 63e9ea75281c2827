/*
 * Binds the unit_section layout, exposing its section container, divider and title text view plus
 * the CustomFrameLayout root. inflate creates the tree and passes it to bind, which looks the
 * three children up by id and throws with the resource name of the first missing one. The root
 * appears twice, as rootView and unitSectionContainer, both set to the same object by bind.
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
import com.torneren.android.app.customview.sizechangedlistener.CustomFrameLayout;

public final class UnitSectionBinding implements ViewBinding {
  @NonNull
  public final CustomFrameLayout rootView;

  @NonNull
  public final LinearLayout sectionContainer;

  @NonNull
  public final View sectionDivider;

  @NonNull
  public final TextView sectionTitleTV;

  /**
   * Same instance as rootView whenever the binding comes from bind.
   */
  @NonNull
  public final CustomFrameLayout unitSectionContainer;

  public UnitSectionBinding(@NonNull CustomFrameLayout rootView,
      @NonNull LinearLayout sectionContainer, @NonNull View sectionDivider,
      @NonNull TextView sectionTitleTV, @NonNull CustomFrameLayout unitSectionContainer) {
    this.rootView = rootView;
    this.sectionContainer = sectionContainer;
    this.sectionDivider = sectionDivider;
    this.sectionTitleTV = sectionTitleTV;
    this.unitSectionContainer = unitSectionContainer;
  }

  @Override
  @NonNull
  public CustomFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives correct layout params while returning the
    // root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.unit_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sectionContainer;
      LinearLayout sectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionContainer == null) {
        break missingId;
      }

      id = R.id.sectionDivider;
      // Declared as plain View, so any class under this id passes; only its absence can fail.
      View sectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (sectionDivider == null) {
        break missingId;
      }

      id = R.id.sectionTitleTV;
      TextView sectionTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleTV == null) {
        break missingId;
      }

      // The root is cast, since the child lookup searches only below it; a root of another type
      // throws ClassCastException.
      CustomFrameLayout unitSectionContainer = (CustomFrameLayout) rootView;

      return new UnitSectionBinding((CustomFrameLayout) rootView, sectionContainer, sectionDivider,
          sectionTitleTV, unitSectionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
