/*
 * Wraps the unit_webview layout, which has a CustomConstraintLayout root and one required
 * DetailWebview child. Inflating hands the new root to bind, which throws with the resource name
 * of the missing ID if the web view is absent, so an instance always holds both views.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.R;
import com.torneren.android.app.customview.DetailWebview;
import com.torneren.android.app.customview.sizechangedlistener.CustomConstraintLayout;

public final class UnitWebviewBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final DetailWebview webview;

  public UnitWebviewBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull DetailWebview webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here; when attachToParent is true, addView below does that and parent must be
    // non-null.
    View root = inflater.inflate(R.layout.unit_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webview;
      DetailWebview webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Requires the root to be a CustomConstraintLayout; any other root type throws
      // ClassCastException.
      return new UnitWebviewBinding((CustomConstraintLayout) rootView, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
