/*
 * Holds typed references to the onboarding conversation screen's views, which it finds once in the
 * inflated activity_onboarding_conversation layout. inflate loads the layout and passes its root
 * to bind. bind looks up each of the eight required children by id in a fixed order and builds the
 * object only when all of them are present. Callers then use the public final fields for the
 * children and getRoot for the top-level ConstraintLayout. If the layout lacks any of these ids,
 * bind throws at once with an exception naming that id, rather than leaving a field null.
 */
package com.torneren.android.feature_df_onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.feature_df_onboarding.R;

public final class ActivityOnboardingConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button onboardingConversationCloseBT;

  @NonNull
  public final EditText onboardingConversationEmailEntryET;

  @NonNull
  public final ConstraintLayout onboardingConversationHeaderLayout;

  @NonNull
  public final ImageView onboardingConversationHeaderLogoIV;

  @NonNull
  public final TextView onboardingConversationHeaderTV;

  @NonNull
  public final FrameLayout onboardingConversationLoadingView;

  @NonNull
  public final RecyclerView onboardingConversationRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityOnboardingConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button onboardingConversationCloseBT,
      @NonNull EditText onboardingConversationEmailEntryET,
      @NonNull ConstraintLayout onboardingConversationHeaderLayout,
      @NonNull ImageView onboardingConversationHeaderLogoIV,
      @NonNull TextView onboardingConversationHeaderTV,
      @NonNull FrameLayout onboardingConversationLoadingView,
      @NonNull RecyclerView onboardingConversationRecyclerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.onboardingConversationCloseBT = onboardingConversationCloseBT;
    this.onboardingConversationEmailEntryET = onboardingConversationEmailEntryET;
    this.onboardingConversationHeaderLayout = onboardingConversationHeaderLayout;
    this.onboardingConversationHeaderLogoIV = onboardingConversationHeaderLogoIV;
    this.onboardingConversationHeaderTV = onboardingConversationHeaderTV;
    this.onboardingConversationLoadingView = onboardingConversationLoadingView;
    this.onboardingConversationRecyclerView = onboardingConversationRecyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root itself
    // and attaching happens by hand below. The parent is still passed so the root gets layout
    // params suited to it.
    View root = inflater.inflate(R.layout.activity_onboarding_conversation, parent, false);
    // When attachToParent is true, parent must be non-null despite @Nullable, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingConversationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so code after the labeled block knows which view was
    // missing.
    int id;
    // Any failed lookup breaks out of this block, and the return inside it runs only when every
    // view was found. For example, if the recyclerView id is absent, id keeps that value, the
    // progressBar lookup is skipped, and the exception names onboardingConversation_recyclerView.
    missingId: {
      id = R.id.onboardingConversation_closeBT;
      Button onboardingConversationCloseBT = ViewBindings.findChildViewById(rootView, id);
      if (onboardingConversationCloseBT == null) {
        break missingId;
      }

      id = R.id.onboardingConversation_emailEntryET;
      EditText onboardingConversationEmailEntryET = ViewBindings.findChildViewById(rootView, id);
      if (onboardingConversationEmailEntryET == null) {
        break missingId;
      }

      id = R.id.onboardingConversation_headerLayout;
      ConstraintLayout onboardingConversationHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (onboardingConversationHeaderLayout == null) {
        break missingId;
      }

      id = R.id.onboardingConversation_headerLogoIV;
      ImageView onboardingConversationHeaderLogoIV = ViewBindings.findChildViewById(rootView, id);
      if (onboardingConversationHeaderLogoIV == null) {
        break missingId;
      }

      id = R.id.onboardingConversation_headerTV;
      TextView onboardingConversationHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (onboardingConversationHeaderTV == null) {
        break missingId;
      }

      id = R.id.onboardingConversation_loadingView;
      FrameLayout onboardingConversationLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingConversationLoadingView == null) {
        break missingId;
      }

      id = R.id.onboardingConversation_recyclerView;
      RecyclerView onboardingConversationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingConversationRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child lookup has succeeded.
      return new ActivityOnboardingConversationBinding((ConstraintLayout) rootView,
          onboardingConversationCloseBT, onboardingConversationEmailEntryET,
          onboardingConversationHeaderLayout, onboardingConversationHeaderLogoIV,
          onboardingConversationHeaderTV, onboardingConversationLoadingView,
          onboardingConversationRecyclerView, progressBar);
    }
    // Reached only after a break. It turns the numeric id into its package:type/entry resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the first missing view, in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
