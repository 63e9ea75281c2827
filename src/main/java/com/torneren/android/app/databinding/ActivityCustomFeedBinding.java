package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.R;

import torneren.android.feature_common.databinding.LoadingContainerTopMarginBinding;

/**
 * Binding for activity_custom_feed: the custom section feed's list and its loading/error
 * container (an included layout, bound as a nested binding).
 */
public final class ActivityCustomFeedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView customFeedRecycler;

  @NonNull
  public final LoadingContainerTopMarginBinding loadingContainer;

  private ActivityCustomFeedBinding(@NonNull FrameLayout root,
      @NonNull RecyclerView customFeedRecycler,
      @NonNull LoadingContainerTopMarginBinding loadingContainer) {
    this.root = root;
    this.customFeedRecycler = customFeedRecycler;
    this.loadingContainer = loadingContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCustomFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_custom_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomFeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.customFeedRecycler;
      RecyclerView customFeedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (customFeedRecycler == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      View loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }
      LoadingContainerTopMarginBinding binding_loadingContainer = LoadingContainerTopMarginBinding.bind(loadingContainer);

      return new ActivityCustomFeedBinding((FrameLayout) rootView, customFeedRecycler,
          binding_loadingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
