/*
 * Wraps the layout_zip_search views: a locate-me Button and an EditText under a CustomFrameLayout
 * root. inflate builds the layout and optionally attaches it, and bind then resolves both
 * children, throwing if either is missing.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.R;
import com.torneren.android.app.customview.sizechangedlistener.CustomFrameLayout;

public final class LayoutZipSearchBinding implements ViewBinding {
  @NonNull
  public final CustomFrameLayout rootView;

  @NonNull
  public final Button locateMeBt;

  @NonNull
  public final EditText zipSearchEdit;

  public LayoutZipSearchBinding(@NonNull CustomFrameLayout rootView, @NonNull Button locateMeBt,
      @NonNull EditText zipSearchEdit) {
    this.rootView = rootView;
    this.locateMeBt = locateMeBt;
    this.zipSearchEdit = zipSearchEdit;
  }

  @Override
  @NonNull
  public CustomFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZipSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZipSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sets layout params without attaching, so bind gets
    // the CustomFrameLayout root. The later addView call requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_zip_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZipSearchBinding bind(@NonNull View rootView) {
    int id;
    // The button is looked up before the EditText, so when both are missing the exception names
    // locateMeBt.
    missingId: {
      id = R.id.locateMeBt;
      Button locateMeBt = ViewBindings.findChildViewById(rootView, id);
      if (locateMeBt == null) {
        break missingId;
      }

      id = R.id.zipSearchEdit;
      EditText zipSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (zipSearchEdit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CustomFrameLayout.
      return new LayoutZipSearchBinding((CustomFrameLayout) rootView, locateMeBt, zipSearchEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
