/*
 * Wraps the appbar_content layout so its root appbar and four child views can be reached as typed
 * final fields instead of by repeated id lookups. Either inflate method builds the view tree and
 * passes it to bind, and bind can also be called on a tree already inflated from this layout. bind
 * looks up the children in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names it.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.R;
import com.torneren.android.app.customview.appbar.HTVContentAppbar;

public final class AppbarContentBinding implements ViewBinding {
  @NonNull
  public final HTVContentAppbar rootView;

  @NonNull
  public final TextView appbarBackArrow;

  @NonNull
  public final TextView appbarSaveIV;

  @NonNull
  public final ImageView appbarShareIV;

  @NonNull
  public final TextView appbarTitleTV;

  public AppbarContentBinding(@NonNull HTVContentAppbar rootView, @NonNull TextView appbarBackArrow,
      @NonNull TextView appbarSaveIV, @NonNull ImageView appbarShareIV,
      @NonNull TextView appbarTitleTV) {
    this.rootView = rootView;
    this.appbarBackArrow = appbarBackArrow;
    this.appbarSaveIV = appbarSaveIV;
    this.appbarShareIV = appbarShareIV;
    this.appbarTitleTV = appbarTitleTV;
  }

  @Override
  @NonNull
  public HTVContentAppbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout's own root rather than the
    // parent, which is what bind needs; a non-null parent still shapes the root's layout params,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.appbar_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarContentBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and lands on the throw with id still
    // holding the lookup that failed, so if appbarSaveIV is absent the message carries that id's
    // full resource name even when later views are missing too.
    missingId: {
      id = R.id.appbar_back_arrow;
      TextView appbarBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (appbarBackArrow == null) {
        break missingId;
      }

      id = R.id.appbarSaveIV;
      TextView appbarSaveIV = ViewBindings.findChildViewById(rootView, id);
      if (appbarSaveIV == null) {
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

      // The cast throws ClassCastException if the tree passed to bind does not have an
      // HTVContentAppbar at its root.
      return new AppbarContentBinding((HTVContentAppbar) rootView, appbarBackArrow, appbarSaveIV,
          appbarShareIV, appbarTitleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
