/*
 * Binds the error-timeout layout, a ConstraintLayout root holding an image and three TextViews.
 * inflate creates the view tree from R.layout.error_timeout_view and passes it to bind. bind casts
 * the root, then finds each required child by ID in a fixed order and stops at the first one
 * absent. On success every field is non-null; on failure no binding is built and a
 * NullPointerException names the missing ID.
 */
package torneren.android.feature_common.databinding;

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

import torneren.android.feature_common.R;

public final class ErrorTimeoutViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and passes it for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout errorTimeoutContainer;

  @NonNull
  public final ImageView timeoutImage;

  @NonNull
  public final TextView timeoutMessage;

  @NonNull
  public final TextView timeoutRefreshMessage;

  @NonNull
  public final TextView timeoutTextHeader;

  public ErrorTimeoutViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout errorTimeoutContainer, @NonNull ImageView timeoutImage,
      @NonNull TextView timeoutMessage, @NonNull TextView timeoutRefreshMessage,
      @NonNull TextView timeoutTextHeader) {
    this.rootView = rootView;
    this.errorTimeoutContainer = errorTimeoutContainer;
    this.timeoutImage = timeoutImage;
    this.timeoutMessage = timeoutMessage;
    this.timeoutRefreshMessage = timeoutRefreshMessage;
    this.timeoutTextHeader = timeoutTextHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorTimeoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorTimeoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout parameters from it without
    // adding the view; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.error_timeout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorTimeoutViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child
      // lookup.
      ConstraintLayout errorTimeoutContainer = (ConstraintLayout) rootView;

      id = R.id.timeout_image;
      // findChildViewById searches the root's descendants, and its generic result is cast on
      // assignment, so a child of the wrong type throws ClassCastException instead of taking the
      // missing-ID path.
      ImageView timeoutImage = ViewBindings.findChildViewById(rootView, id);
      if (timeoutImage == null) {
        break missingId;
      }

      id = R.id.timeout_message;
      TextView timeoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (timeoutMessage == null) {
        break missingId;
      }

      id = R.id.timeout_refresh_message;
      TextView timeoutRefreshMessage = ViewBindings.findChildViewById(rootView, id);
      if (timeoutRefreshMessage == null) {
        break missingId;
      }

      id = R.id.timeout_text_header;
      TextView timeoutTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (timeoutTextHeader == null) {
        break missingId;
      }

      return new ErrorTimeoutViewBinding((ConstraintLayout) rootView, errorTimeoutContainer,
          timeoutImage, timeoutMessage, timeoutRefreshMessage, timeoutTextHeader);
    }
    // Reached only through break, so id holds the first missing child's ID; for example, if the
    // image is found but timeout_message is not, the message names timeout_message in the
    // package:type/entry form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
