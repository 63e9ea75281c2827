/*
 * Binds the share_control layout with no child views to look up, keeping only a root view.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.app.R;

public final class ShareControlBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ShareControlBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareControlBinding bind(@NonNull View rootView) {
    // An explicit check, so a null root fails with the message rootView instead of being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShareControlBinding(rootView);
  }

  @NonNull
  public static ShareControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the layout is attached to it directly, so the binding's root is the
    // parent, not a view taken from the layout itself.
    inflater.inflate(R.layout.share_control, parent);
    return bind(parent);
  }
}
