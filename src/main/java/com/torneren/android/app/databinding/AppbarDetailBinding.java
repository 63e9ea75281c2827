/*
 * Binds the appbar_detail layout, exposing its HTVContentAppbar root, back arrow, share image,
 * title text and an inner ConstraintLayout as final fields. The inflate overloads build the tree
 * from the layout and delegate to bind, which resolves the four children by id under the root. The
 * children are looked up in declaration order, and the first one that is not found ends the lookup
 * with a NullPointerException carrying its resource name, so a binding only exists when every
 * field is non-null.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.R;
import com.torneren.android.app.customview.appbar.HTVContentAppbar;

public final class AppbarDetailBinding implements ViewBinding {
  @NonNull
  public final HTVContentAppbar rootView;

  @NonNull
  public final TextView appbarBackArrow;

  @NonNull
  public final ImageView appbarShareIV;

  @NonNull
  public final TextView appbarTitleTV;

  @NonNull
  public final ConstraintLayout relativeLayout;

  public AppbarDetailBinding(@NonNull HTVContentAppbar rootView,
      @NonNull TextView appbarBackArrow, @NonNull ImageView appbarShareIV,
      @NonNull TextView appbarTitleTV, @NonNull ConstraintLayout relativeLayout) {
    this.rootView = rootView;
    this.appbarBackArrow = appbarBackArrow;
    this.appbarShareIV = appbarShareIV;
    this.appbarTitleTV = appbarTitleTV;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public HTVContentAppbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the inflated root itself, not the parent;
    // the optional addView afterwards gives the same end result as attaching while keeping that
    // return value.
    View root = inflater.inflate(R.layout.appbar_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id into id before searching, so when a break leaves this block the
    // throw below reports exactly the view that was missing, for example relativeLayout if the
    // first three were found.
    missingId: {
      id = R.id.appbar_back_arrow;
      TextView appbarBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (appbarBackArrow == null) {
        break missingId;
      }

      id = R.id.appbarShareIV;
      ImageView appbarShareIV = ViewBindings.findChildViewById(rootView, id);
      if (appbarShareIV == null) {
        break missingId;
      }

      id = R.id.appbarTitleTV;
      TextView appbarTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (appbarTitleTV == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      ConstraintLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind only works on a view whose class is
      // HTVContentAppbar; any other root type raises ClassCastException here.
      return new AppbarDetailBinding((HTVContentAppbar) rootView, appbarBackArrow, appbarShareIV,
          appbarTitleTV, relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
