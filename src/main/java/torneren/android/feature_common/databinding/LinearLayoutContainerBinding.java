/*
 * Wraps an inflated linear_layout_container layout whose root is a LinearLayout and exposes that
 * root. The layout needs no child views with ids, so bind only checks the root for null and casts
 * it.
 */
package torneren.android.feature_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import torneren.android.feature_common.R;

public final class LinearLayoutContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LinearLayoutContainerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearLayoutContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearLayoutContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while attaching is left to the
    // next step. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.linear_layout_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearLayoutContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LinearLayoutContainerBinding((LinearLayout) rootView);
  }
}
