/*
 * Inflates the modal_permissions_changed layout and keeps typed references to its LinearLayout
 * root, a close ImageButton, a disclaimer TextView and a Material OK button. Both inflate
 * overloads lead into bind, and callers may also call bind on a view they already have. bind looks
 * up each child by ID and throws a NullPointerException naming the first one it cannot find. All
 * fields are final and set once, so one binding describes one inflated view tree.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torneren.android.app.R;

public final class ModalPermissionsChangedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton modalQuit;

  @NonNull
  public final TextView onboardingLocationDisclaimerTV;

  @NonNull
  public final MaterialButton permissionsChangedModalOkBt;

  public ModalPermissionsChangedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton modalQuit, @NonNull TextView onboardingLocationDisclaimerTV,
      @NonNull MaterialButton permissionsChangedModalOkBt) {
    this.rootView = rootView;
    this.modalQuit = modalQuit;
    this.onboardingLocationDisclaimerTV = onboardingLocationDisclaimerTV;
    this.permissionsChangedModalOkBt = permissionsChangedModalOkBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalPermissionsChangedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalPermissionsChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modal_permissions_changed, parent, false);
    // attachToParent set to true requires a non-null parent; the one-argument overload passes null
    // and false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalPermissionsChangedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to one shared error path, and id always holds the ID tried
    // last, so the message names the view that was missing.
    missingId: {
      id = R.id.modal_quit;
      ImageButton modalQuit = ViewBindings.findChildViewById(rootView, id);
      if (modalQuit == null) {
        break missingId;
      }

      id = R.id.onboardingLocationDisclaimerTV;
      TextView onboardingLocationDisclaimerTV = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLocationDisclaimerTV == null) {
        break missingId;
      }

      id = R.id.permissionsChangedModal_OkBt;
      MaterialButton permissionsChangedModalOkBt = ViewBindings.findChildViewById(rootView, id);
      if (permissionsChangedModalOkBt == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ModalPermissionsChangedBinding((LinearLayout) rootView, modalQuit,
          onboardingLocationDisclaimerTV, permissionsChangedModalOkBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
