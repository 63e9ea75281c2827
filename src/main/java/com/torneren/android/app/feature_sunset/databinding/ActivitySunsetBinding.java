/*
 * Binds the sunset activity layout, a LinearLayout root holding a single Button, to typed fields.
 * Both inflate methods end in bind, which checks for the button and either returns the binding or
 * throws.
 */
package com.torneren.android.app.feature_sunset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.feature_sunset.R;

public final class ActivitySunsetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button okSunsetBtn;

  public ActivitySunsetBinding(@NonNull LinearLayout rootView, @NonNull Button okSunsetBtn) {
    this.rootView = rootView;
    this.okSunsetBtn = okSunsetBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySunsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySunsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind sees the layout's root; attaching would make inflate
    // return parent instead.
    View root = inflater.inflate(R.layout.activity_sunset, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySunsetBinding bind(@NonNull View rootView) {
    // Falls through to the error below with the id of the missing child view.
    int id;
    missingId: {
      id = R.id.okSunsetBtn;
      Button okSunsetBtn = ViewBindings.findChildViewById(rootView, id);
      if (okSunsetBtn == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; bind only checks for the button
      // child, not the root's type.
      return new ActivitySunsetBinding((LinearLayout) rootView, okSunsetBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing button is reported as a NullPointerException carrying its resource name, so no
    // binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
