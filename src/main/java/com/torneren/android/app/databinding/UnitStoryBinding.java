package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torneren.android.app.R;
import com.torneren.android.app.customview.ShareControl;
import com.torneren.android.app.customview.map.HTVMapView;
import com.torneren.android.app.customview.sizechangedlistener.CustomConstraintLayout;

import torneren.android.feature_common.databinding.BreakingNewsBarBinding;

public final class UnitStoryBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final View articleDivider;

  /**
   * Wraps the included author view found under authorLayout; LayoutStoryAuthorBinding.bind creates
   * it while this class's bind runs.
   */
  @NonNull
  public final LayoutStoryAuthorBinding authorLayout;

  @NonNull
  public final TextView imageCopyrightTv;

  @NonNull
  public final ShareControl shareButtonContainer;

  @NonNull
  public final SimpleDraweeView storyBrandingImg;

  @NonNull
  public final TextView storyBrandingTv;

  /**
   * Wraps the included breaking-news bar view, built by BreakingNewsBarBinding.bind, so the bar is
   * handled through its own binding class.
   */
  @NonNull
  public final BreakingNewsBarBinding storyBreakingNewsBar;

  @NonNull
  public final SimpleDraweeView storyHeaderImage;

  @NonNull
  public final FrameLayout storyHeaderImageContainer;

  @NonNull
  public final ImageView storyHeaderOverlayIcon;

  @NonNull
  public final HTVMapView storyMapView;

  /**
   * Refers to the same object as rootView, because bind assigns both from the cast root view.
   */
  @NonNull
  public final CustomConstraintLayout storyRoot;

  @NonNull
  public final TextView storyTime;

  @NonNull
  public final TextView storyTitleTv;

  @NonNull
  public final View storyUnitTopRuler;

  /**
   * Takes the root first and then each child in field order; bind only calls this after all
   * lookups succeed, so every argument is non-null there.
   */
  public UnitStoryBinding(@NonNull CustomConstraintLayout rootView, @NonNull View articleDivider,
      @NonNull LayoutStoryAuthorBinding authorLayout, @NonNull TextView imageCopyrightTv,
      @NonNull ShareControl shareButtonContainer, @NonNull SimpleDraweeView storyBrandingImg,
      @NonNull TextView storyBrandingTv, @NonNull BreakingNewsBarBinding storyBreakingNewsBar,
      @NonNull SimpleDraweeView storyHeaderImage,
      @NonNull FrameLayout storyHeaderImageContainer, @NonNull ImageView storyHeaderOverlayIcon,
      @NonNull HTVMapView storyMapView, @NonNull CustomConstraintLayout storyRoot,
      @NonNull TextView storyTime, @NonNull TextView storyTitleTv, @NonNull View storyUnitTopRuler) {
    this.rootView = rootView;
    this.articleDivider = articleDivider;
    this.authorLayout = authorLayout;
    this.imageCopyrightTv = imageCopyrightTv;
    this.shareButtonContainer = shareButtonContainer;
    this.storyBrandingImg = storyBrandingImg;
    this.storyBrandingTv = storyBrandingTv;
    this.storyBreakingNewsBar = storyBreakingNewsBar;
    this.storyHeaderImage = storyHeaderImage;
    this.storyHeaderImageContainer = storyHeaderImageContainer;
    this.storyHeaderOverlayIcon = storyHeaderOverlayIcon;
    this.storyMapView = storyMapView;
    this.storyRoot = storyRoot;
    this.storyTime = storyTime;
    this.storyTitleTv = storyTitleTv;
    this.storyUnitTopRuler = storyUnitTopRuler;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout parameters and stays
    // detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and then adds the view by hand, so the parent still supplies
    // layout parameters while only attachToParent decides attachment. A true flag with a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.unit_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitStoryBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first child that was
    // missing.
    int id;
    missingId: {
      id = R.id.articleDivider;
      View articleDivider = ViewBindings.findChildViewById(rootView, id);
      if (articleDivider == null) {
        break missingId;
      }

      id = R.id.authorLayout;
      View authorLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorLayout == null) {
        break missingId;
      }
      // Wraps the found include right after its null check and before the later lookups run, so if
      // a child further on is missing, this binding is discarded.
      LayoutStoryAuthorBinding binding_authorLayout = LayoutStoryAuthorBinding.bind(authorLayout);

      id = R.id.imageCopyrightTv;
      TextView imageCopyrightTv = ViewBindings.findChildViewById(rootView, id);
      if (imageCopyrightTv == null) {
        break missingId;
      }

      id = R.id.shareButtonContainer;
      ShareControl shareButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonContainer == null) {
        break missingId;
      }

      id = R.id.storyBrandingImg;
      SimpleDraweeView storyBrandingImg = ViewBindings.findChildViewById(rootView, id);
      if (storyBrandingImg == null) {
        break missingId;
      }

      id = R.id.storyBrandingTv;
      TextView storyBrandingTv = ViewBindings.findChildViewById(rootView, id);
      if (storyBrandingTv == null) {
        break missingId;
      }

      id = R.id.storyBreakingNewsBar;
      View storyBreakingNewsBar = ViewBindings.findChildViewById(rootView, id);
      if (storyBreakingNewsBar == null) {
        break missingId;
      }
      BreakingNewsBarBinding binding_storyBreakingNewsBar = BreakingNewsBarBinding.bind(storyBreakingNewsBar);

      id = R.id.storyHeaderImage;
      SimpleDraweeView storyHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (storyHeaderImage == null) {
        break missingId;
      }

      id = R.id.storyHeaderImageContainer;
      FrameLayout storyHeaderImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (storyHeaderImageContainer == null) {
        break missingId;
      }

      id = R.id.storyHeaderOverlayIcon;
      ImageView storyHeaderOverlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (storyHeaderOverlayIcon == null) {
        break missingId;
      }

      id = R.id.story_mapView;
      HTVMapView storyMapView = ViewBindings.findChildViewById(rootView, id);
      if (storyMapView == null) {
        break missingId;
      }

      // The root itself becomes storyRoot by a cast rather than by id, because findChildViewById
      // searches only beneath the root; a root of another type throws ClassCastException here.
      CustomConstraintLayout storyRoot = (CustomConstraintLayout) rootView;

      id = R.id.storyTime;
      TextView storyTime = ViewBindings.findChildViewById(rootView, id);
      if (storyTime == null) {
        break missingId;
      }

      id = R.id.storyTitleTv;
      TextView storyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (storyTitleTv == null) {
        break missingId;
      }

      id = R.id.storyUnitTopRuler;
      View storyUnitTopRuler = ViewBindings.findChildViewById(rootView, id);
      if (storyUnitTopRuler == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast is repeated for the rootView
      // argument.
      return new UnitStoryBinding((CustomConstraintLayout) rootView, articleDivider,
          binding_authorLayout, imageCopyrightTv, shareButtonContainer, storyBrandingImg,
          storyBrandingTv, binding_storyBreakingNewsBar, storyHeaderImage, storyHeaderImageContainer,
          storyHeaderOverlayIcon, storyMapView, storyRoot, storyTime, storyTitleTv,
          storyUnitTopRuler);
    }
    // Turns the stored id into its full resource name, so the message says which required child is
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
