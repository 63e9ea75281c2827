/*
 * Binds the drawer_child_list_item layout, giving typed access to its LinearLayout root and the
 * title Button. The inflate overloads build the tree and hand it to bind, which fails with a
 * NullPointerException naming drawerItemTitleBt if that button cannot be found.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.R;

public final class DrawerChildListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button drawerItemTitleBt;

  public DrawerChildListItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button drawerItemTitleBt) {
    this.rootView = rootView;
    this.drawerItemTitleBt = drawerItemTitleBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerChildListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerChildListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not the parent, because attach is false; a supplied parent still
    // provides layout params, and addView below attaches it when asked.
    View root = inflater.inflate(R.layout.drawer_child_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerChildListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drawerItemTitleBt;
      Button drawerItemTitleBt = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemTitleBt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new DrawerChildListItemBinding((LinearLayout) rootView, drawerItemTitleBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
