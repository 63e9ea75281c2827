/*
 * Wraps the loading_container views that make up a loading, error and timeout display under a root
 * FrameLayout. There is a loading RelativeLayout with a ProgressBar, an error RelativeLayout with
 * image, header, message and refresh text, and a timeout set of the same kinds inside an
 * error_timeout_container. inflate builds the layout and passes its root to bind. bind resolves
 * all twelve children in a fixed order and either returns the full holder or throws, naming the
 * first ID it could not find.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.R;

public final class LoadingContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * errorContainer, errorTimeoutContainer and loadingView are RelativeLayouts. Their separate
   * fields let callers switch between the loading, error and timeout states by toggling these
   * containers.
   */
  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorMessageHeader;

  @NonNull
  public final TextView errorRefreshMessage;

  @NonNull
  public final RelativeLayout errorTimeoutContainer;

  @NonNull
  public final RelativeLayout loadingView;

  /**
   * The ProgressBar is bound separately from loadingView, so it can be reached directly without
   * searching inside that container.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView timeoutImage;

  @NonNull
  public final TextView timeoutMessage;

  @NonNull
  public final TextView timeoutRefreshMessage;

  @NonNull
  public final TextView timeoutTextHeader;

  /**
   * The parameters mirror the lookup order in bind. Many are TextViews, so a transposed argument
   * would compile but put, for example, the timeout header text into the error header.
   */
  public LoadingContainerBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout errorContainer, @NonNull ImageView errorImage,
      @NonNull TextView errorMessage, @NonNull TextView errorMessageHeader,
      @NonNull TextView errorRefreshMessage, @NonNull RelativeLayout errorTimeoutContainer,
      @NonNull RelativeLayout loadingView, @NonNull ProgressBar progressBar,
      @NonNull ImageView timeoutImage, @NonNull TextView timeoutMessage,
      @NonNull TextView timeoutRefreshMessage, @NonNull TextView timeoutTextHeader) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.errorImage = errorImage;
    this.errorMessage = errorMessage;
    this.errorMessageHeader = errorMessageHeader;
    this.errorRefreshMessage = errorRefreshMessage;
    this.errorTimeoutContainer = errorTimeoutContainer;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.timeoutImage = timeoutImage;
    this.timeoutMessage = timeoutMessage;
    this.timeoutRefreshMessage = timeoutRefreshMessage;
    this.timeoutTextHeader = timeoutTextHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root; addView does the attaching, so bind
    // receives the FrameLayout. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.loading_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingContainerBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on a break it holds the failing view's ID. For
    // example, if error_image exists but error_message does not, id is R.id.error_message when
    // control leaves the block.
    int id;
    missingId: {
      // The snake_case resource names map to the camelCase fields, e.g. error_container to
      // errorContainer.
      id = R.id.error_container;
      RelativeLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_image;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.error_message_header;
      TextView errorMessageHeader = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageHeader == null) {
        break missingId;
      }

      id = R.id.error_refresh_message;
      TextView errorRefreshMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorRefreshMessage == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the whole subtree of each child of the root, so
      // views nested inside error_timeout_container are still found from rootView.
      id = R.id.error_timeout_container;
      RelativeLayout errorTimeoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorTimeoutContainer == null) {
        break missingId;
      }

      id = R.id.loadingView;
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.timeout_image;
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

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new LoadingContainerBinding((FrameLayout) rootView, errorContainer, errorImage,
          errorMessage, errorMessageHeader, errorRefreshMessage, errorTimeoutContainer, loadingView,
          progressBar, timeoutImage, timeoutMessage, timeoutRefreshMessage, timeoutTextHeader);
    }
    // The message joins a fixed prefix with the full resource name of the missing ID, such as its
    // package, type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
