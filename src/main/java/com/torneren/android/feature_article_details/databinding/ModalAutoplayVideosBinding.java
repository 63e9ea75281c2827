/*
 * Binds the modal_autoplay_videos layout, exposing its root and five children (two buttons, two
 * text views and an image) as final fields. inflate produces the view and hands it to bind. bind
 * casts the root, checks each child id in order and throws a NullPointerException naming the first
 * one that is absent.
 */
package com.torneren.android.feature_article_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.feature_article_details.R;

public final class ModalAutoplayVideosBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is not a separate child: bind fills it with the cast root, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout autoplayVideosModal;

  @NonNull
  public final Button buttonNo;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView imageView;

  public ModalAutoplayVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout autoplayVideosModal, @NonNull Button buttonNo,
      @NonNull Button buttonOk, @NonNull TextView dialogDescription, @NonNull TextView dialogTitle,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.autoplayVideosModal = autoplayVideosModal;
    this.buttonNo = buttonNo;
    this.buttonOk = buttonOk;
    this.dialogDescription = dialogDescription;
    this.dialogTitle = dialogTitle;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalAutoplayVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalAutoplayVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added explicitly, so bind always receives the
    // layout root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.modal_autoplay_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalAutoplayVideosBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child lookup runs.
      ConstraintLayout autoplayVideosModal = (ConstraintLayout) rootView;

      // The ids button_no and button_ok fill the buttonNo and buttonOk fields. A lookup that
      // returns null leaves id set for the error message below.
      id = R.id.button_no;
      Button buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.dialogDescription;
      TextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ModalAutoplayVideosBinding((ConstraintLayout) rootView, autoplayVideosModal,
          buttonNo, buttonOk, dialogDescription, dialogTitle, imageView);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
