/*
 * Binds the single-slide layout, whose ConstraintLayout root holds a header view, a top
 * FrameLayout, a progress bar, a button, four text views, a spacer and two guidelines. inflate
 * creates the layout from its resource and hands it to bind. bind checks eleven child ids one
 * after another and returns a binding only when all are present. Because the guidelines and the
 * spacer are also required, a layout edit that drops any of them fails at bind time instead of
 * when the field is used.
 */
package com.torneren.android.feature_gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.customview.HTVArticleHeaderView;
import com.torneren.android.feature_gallery.R;

/**
 * Field names are camel case while two resource ids differ: gallerySlideTopHeader is found under
 * gallerySlide_topHeader and galleryTopHalf under gallery_top_half.
 */
public final class GallerySlideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Space galleryBottomMarginSpacer;

  @NonNull
  public final Guideline gallerySlideGuidelineLeft;

  @NonNull
  public final Guideline gallerySlideGuidelineRight;

  @NonNull
  public final HTVArticleHeaderView gallerySlideTopHeader;

  @NonNull
  public final FrameLayout galleryTopHalf;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button slideButton;

  @NonNull
  public final TextView slideCaption;

  @NonNull
  public final TextView slideCopyright;

  @NonNull
  public final TextView slideCount;

  @NonNull
  public final TextView slideTitle;

  public GallerySlideBinding(@NonNull ConstraintLayout root,
      @NonNull Space galleryBottomMarginSpacer, @NonNull Guideline gallerySlideGuidelineLeft,
      @NonNull Guideline gallerySlideGuidelineRight,
      @NonNull HTVArticleHeaderView gallerySlideTopHeader, @NonNull FrameLayout galleryTopHalf,
      @NonNull ProgressBar progressBar, @NonNull Button slideButton, @NonNull TextView slideCaption,
      @NonNull TextView slideCopyright, @NonNull TextView slideCount,
      @NonNull TextView slideTitle) {
    this.root = root;
    this.galleryBottomMarginSpacer = galleryBottomMarginSpacer;
    this.gallerySlideGuidelineLeft = gallerySlideGuidelineLeft;
    this.gallerySlideGuidelineRight = gallerySlideGuidelineRight;
    this.gallerySlideTopHeader = gallerySlideTopHeader;
    this.galleryTopHalf = galleryTopHalf;
    this.progressBar = progressBar;
    this.slideButton = slideButton;
    this.slideCaption = slideCaption;
    this.slideCopyright = slideCopyright;
    this.slideCount = slideCount;
    this.slideTitle = slideTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GallerySlideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GallerySlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater but applied by addView below, so bind sees the
    // same root either way; parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.gallery_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GallerySlideBinding bind(@NonNull View rootView) {
    int id;
    // The label gives every failed lookup one shared error path; id is written before each lookup
    // so that path knows which view was missing.
    missingId: {
      id = R.id.galleryBottomMarginSpacer;
      Space galleryBottomMarginSpacer = ViewBindings.findChildViewById(rootView, id);
      if (galleryBottomMarginSpacer == null) {
        break missingId;
      }

      id = R.id.gallerySlideGuidelineLeft;
      Guideline gallerySlideGuidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (gallerySlideGuidelineLeft == null) {
        break missingId;
      }

      id = R.id.gallerySlideGuidelineRight;
      Guideline gallerySlideGuidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (gallerySlideGuidelineRight == null) {
        break missingId;
      }

      // This id uses an underscore spelling; renaming it in the layout without updating this
      // lookup makes bind throw.
      id = R.id.gallerySlide_topHeader;
      HTVArticleHeaderView gallerySlideTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (gallerySlideTopHeader == null) {
        break missingId;
      }

      id = R.id.gallery_top_half;
      FrameLayout galleryTopHalf = ViewBindings.findChildViewById(rootView, id);
      if (galleryTopHalf == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.slideButton;
      Button slideButton = ViewBindings.findChildViewById(rootView, id);
      if (slideButton == null) {
        break missingId;
      }

      id = R.id.slideCaption;
      TextView slideCaption = ViewBindings.findChildViewById(rootView, id);
      if (slideCaption == null) {
        break missingId;
      }

      id = R.id.slideCopyright;
      TextView slideCopyright = ViewBindings.findChildViewById(rootView, id);
      if (slideCopyright == null) {
        break missingId;
      }

      id = R.id.slideCount;
      TextView slideCount = ViewBindings.findChildViewById(rootView, id);
      if (slideCount == null) {
        break missingId;
      }

      id = R.id.slideTitle;
      TextView slideTitle = ViewBindings.findChildViewById(rootView, id);
      if (slideTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views; the root is then cast to
      // ConstraintLayout, which throws ClassCastException for any other root type.
      return new GallerySlideBinding((ConstraintLayout) rootView, galleryBottomMarginSpacer,
          gallerySlideGuidelineLeft, gallerySlideGuidelineRight, gallerySlideTopHeader,
          galleryTopHalf, progressBar, slideButton, slideCaption, slideCopyright, slideCount,
          slideTitle);
    }
    // getResourceName turns the int id into its readable name, so a missing slideCount gives a
    // message ending in id/slideCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
