/*
 * Holds typed references to the views of the push-revoked modal layout: a LinearLayout root, a
 * close ImageButton, a content TextView and a MaterialButton. Both inflate methods end in bind,
 * and callers can also pass an already inflated view straight to bind. bind looks up each child by
 * id and either builds the binding or throws, so every field of a returned instance is set.
 */
package com.torneren.android.app.feature_severe_weather.databinding;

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
import com.torneren.android.app.feature_severe_weather.R;

public final class ModalPushRevokedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton modalQuit;

  @NonNull
  public final TextView pushRevokedModalContent1;

  @NonNull
  public final MaterialButton pushRevokedModalOkBt;

  public ModalPushRevokedBinding(@NonNull LinearLayout rootView, @NonNull ImageButton modalQuit,
      @NonNull TextView pushRevokedModalContent1, @NonNull MaterialButton pushRevokedModalOkBt) {
    this.rootView = rootView;
    this.modalQuit = modalQuit;
    this.pushRevokedModalContent1 = pushRevokedModalContent1;
    this.pushRevokedModalOkBt = pushRevokedModalOkBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalPushRevokedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalPushRevokedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so bind receives the layout's own
    // root and not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.modal_push_revoked, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the one-argument inflate passes null
      // with false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalPushRevokedBinding bind(@NonNull View rootView) {
    // Falls through to the error below with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.modal_quit;
      ImageButton modalQuit = ViewBindings.findChildViewById(rootView, id);
      if (modalQuit == null) {
        break missingId;
      }

      id = R.id.pushRevokedModal_Content1;
      TextView pushRevokedModalContent1 = ViewBindings.findChildViewById(rootView, id);
      if (pushRevokedModalContent1 == null) {
        break missingId;
      }

      id = R.id.pushRevokedModal_OkBt;
      MaterialButton pushRevokedModalOkBt = ViewBindings.findChildViewById(rootView, id);
      if (pushRevokedModalOkBt == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; a view of another type passed to
      // bind fails here with a ClassCastException.
      return new ModalPushRevokedBinding((LinearLayout) rootView, modalQuit,
          pushRevokedModalContent1, pushRevokedModalOkBt);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
