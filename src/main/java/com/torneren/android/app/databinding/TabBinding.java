/*
 * Binds the tab layout, a RelativeLayout root with an indicator view and a text label. bind finds
 * the indicator and the label beneath the root and throws for whichever is missing first. It
 * reuses the root itself as tabsLayout, so rootView and tabsLayout are one object.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.R;

public final class TabBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View tabIndicator;

  @NonNull
  public final RelativeLayout tabsLayout;

  @NonNull
  public final TextView tabsText;

  public TabBinding(@NonNull RelativeLayout rootView, @NonNull View tabIndicator,
      @NonNull RelativeLayout tabsLayout, @NonNull TextView tabsText) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.tabsLayout = tabsLayout;
    this.tabsText = tabsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the tab itself; attaching is done by addView only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_indicator;
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      // No lookup is needed here because the root is the layout; the cast throws
      // ClassCastException for a root of another type, and id still holds the indicator ID at this
      // point.
      RelativeLayout tabsLayout = (RelativeLayout) rootView;

      id = R.id.tabsText;
      TextView tabsText = ViewBindings.findChildViewById(rootView, id);
      if (tabsText == null) {
        break missingId;
      }

      return new TabBinding((RelativeLayout) rootView, tabIndicator, tabsLayout, tabsText);
    }
    // id is the ID of the lookup that failed, either the indicator or the label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
