/*
 * Binds the views of the activity_webview layout: a web view, a progress bar, an error panel with
 * image and messages, an ad container, and an app bar wrapped in AppbarContentBinding. inflate
 * creates the tree and passes it to bind. bind finds each required child by id in a fixed order
 * and gives them to the constructor. If any lookup returns null, bind stops there and throws a
 * NullPointerException carrying that id's resource name.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout adFragContainer;

  /**
   * Nested binding over the view found under R.id.appbar, not a plain view.
   */
  @NonNull
  public final AppbarContentBinding appbar;

  @NonNull
  public final RelativeLayout contentLayout;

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
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Returned by getRoot; bind fills it with the inflated root cast to RelativeLayout.
   */
  public final RelativeLayout root;

  public ActivityWebviewBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout adFragContainer, @NonNull AppbarContentBinding appbar,
      @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout errorContainer,
      @NonNull ImageView errorImage, @NonNull TextView errorMessage,
      @NonNull TextView errorMessageHeader, @NonNull TextView errorRefreshMessage,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.root = root;
    this.adFragContainer = adFragContainer;
    this.appbar = appbar;
    this.contentLayout = contentLayout;
    this.errorContainer = errorContainer;
    this.errorImage = errorImage;
    this.errorMessage = errorMessage;
    this.errorMessageHeader = errorMessageHeader;
    this.errorRefreshMessage = errorRefreshMessage;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters. addView
    // below attaches the view and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written and stop at the first null, so only the first missing view
    // is reported even if several are absent. For example, with both error_image and webView
    // missing, the message names error_image.
    missingId: {
      id = R.id.ad_frag_container;
      LinearLayout adFragContainer = ViewBindings.findChildViewById(rootView, id);
      if (adFragContainer == null) {
        break missingId;
      }

      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Wrapped after the null check, so AppbarContentBinding.bind never gets null from here.
      AppbarContentBinding binding_appbar = AppbarContentBinding.bind(appbar);

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.errorContainer;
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast is made only after every lookup succeeds. A root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-view error.
      return new ActivityWebviewBinding((RelativeLayout) rootView, adFragContainer, binding_appbar,
          contentLayout, errorContainer, errorImage, errorMessage, errorMessageHeader,
          errorRefreshMessage, progressBar, webView);
    }
    // id still holds the id that failed, because each break happens right after the assignment and
    // lookup for that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
