/*
 * Binds the tab unit layout, whose custom linear layout root holds a title, two divider views and
 * a container for child tabs. bind finds each child by id beneath the root and builds the binding
 * only when all are present; both inflate overloads end in bind.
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
import com.torneren.android.app.customview.sizechangedlistener.CustomLinearLayout;

public final class UnitTabBinding implements ViewBinding {
  @NonNull
  public final CustomLinearLayout rootView;

  @NonNull
  public final LinearLayout childTabsContainer;

  /**
   * Same object as rootView, because bind casts the root for both.
   */
  @NonNull
  public final CustomLinearLayout tabUnitContainer;

  @NonNull
  public final View tabUnitHeadlineDivider;

  @NonNull
  public final TextView tabUnitTitle;

  @NonNull
  public final View tabUnitTopDivider;

  public UnitTabBinding(@NonNull CustomLinearLayout rootView,
      @NonNull LinearLayout childTabsContainer,
      @NonNull CustomLinearLayout tabUnitContainer,
      @NonNull View tabUnitHeadlineDivider, @NonNull TextView tabUnitTitle,
      @NonNull View tabUnitTopDivider) {
    this.rootView = rootView;
    this.childTabsContainer = childTabsContainer;
    this.tabUnitContainer = tabUnitContainer;
    this.tabUnitHeadlineDivider = tabUnitHeadlineDivider;
    this.tabUnitTitle = tabUnitTitle;
    this.tabUnitTopDivider = tabUnitTopDivider;
  }

  @Override
  @NonNull
  public CustomLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens below, only
    // when attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.unit_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitTabBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still naming the missing view, which the code after this
    // block turns into the exception message.
    missingId: {
      id = R.id.childTabsContainer;
      LinearLayout childTabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (childTabsContainer == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast rather than found by id; the cast throws
      // ClassCastException if the layout's root is not a CustomLinearLayout.
      CustomLinearLayout tabUnitContainer = (CustomLinearLayout) rootView;

      id = R.id.tabUnitHeadlineDivider;
      View tabUnitHeadlineDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabUnitHeadlineDivider == null) {
        break missingId;
      }

      id = R.id.tabUnitTitle;
      TextView tabUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabUnitTitle == null) {
        break missingId;
      }

      id = R.id.tabUnitTopDivider;
      View tabUnitTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabUnitTopDivider == null) {
        break missingId;
      }

      return new UnitTabBinding((CustomLinearLayout) rootView, childTabsContainer,
          tabUnitContainer, tabUnitHeadlineDivider, tabUnitTitle, tabUnitTopDivider);
    }
    // Resolving the id to its resource name lets the exception name the layout child instead of
    // giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
