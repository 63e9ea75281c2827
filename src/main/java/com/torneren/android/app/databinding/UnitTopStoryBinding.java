package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torneren.android.app.R;
import com.torneren.android.app.customview.ShareControl;
import com.torneren.android.app.customview.map.HTVMapView;
import com.torneren.android.app.customview.sizechangedlistener.CustomConstraintLayout;

import torneren.android.feature_common.databinding.BreakingNewsBarBinding;

public final class UnitTopStoryBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final TextView topStoryAuthorNameTV;

  @NonNull
  public final SimpleDraweeView topStoryAuthorPicIV;

  @NonNull
  public final View topStoryBottomBg;

  @NonNull
  public final Space topStoryBottomSectionTopSpace;

  @NonNull
  public final SimpleDraweeView topStoryBrandingIV;

  @NonNull
  public final TextView topStoryBrandingTV;

  /**
   * Holds a binding wrapper around the included bar view rather than the view itself;
   * BreakingNewsBarBinding.bind creates it.
   */
  @NonNull
  public final BreakingNewsBarBinding topStoryBreakingNewsBar;

  /**
   * Guidelines are constraint anchors inside the root layout; they are bound like any other child
   * and must exist for bind to succeed.
   */
  @NonNull
  public final Guideline topStoryGuidelineLeft;

  @NonNull
  public final Guideline topStoryGuidelineRight;

  @NonNull
  public final View topStoryHeroDivider;

  @NonNull
  public final SimpleDraweeView topStoryIV;

  @NonNull
  public final TextView topStoryImgCopyrightTv;

  @NonNull
  public final HTVMapView topStoryMapView;

  @NonNull
  public final ImageView topStoryMediaIconIV;

  /**
   * Refers to the same object as rootView; bind assigns it from the cast root rather than by an id
   * lookup.
   */
  @NonNull
  public final CustomConstraintLayout topStorySelector;

  @NonNull
  public final ShareControl topStoryShareContainer;

  @NonNull
  public final TextView topStoryTimeTV;

  /**
   * Typed as a Button, so the layout entry with this id must be a Button or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button topStoryTitleTV;

  @NonNull
  public final View topStoryTopBorderDivider;

  /**
   * Argument order matches field order with the root first; bind passes each view only after its
   * null check has passed.
   */
  public UnitTopStoryBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull TextView topStoryAuthorNameTV, @NonNull SimpleDraweeView topStoryAuthorPicIV,
      @NonNull View topStoryBottomBg, @NonNull Space topStoryBottomSectionTopSpace,
      @NonNull SimpleDraweeView topStoryBrandingIV, @NonNull TextView topStoryBrandingTV,
      @NonNull BreakingNewsBarBinding topStoryBreakingNewsBar,
      @NonNull Guideline topStoryGuidelineLeft, @NonNull Guideline topStoryGuidelineRight,
      @NonNull View topStoryHeroDivider, @NonNull SimpleDraweeView topStoryIV,
      @NonNull TextView topStoryImgCopyrightTv, @NonNull HTVMapView topStoryMapView,
      @NonNull ImageView topStoryMediaIconIV, @NonNull CustomConstraintLayout topStorySelector,
      @NonNull ShareControl topStoryShareContainer, @NonNull TextView topStoryTimeTV,
      @NonNull Button topStoryTitleTV, @NonNull View topStoryTopBorderDivider) {
    this.rootView = rootView;
    this.topStoryAuthorNameTV = topStoryAuthorNameTV;
    this.topStoryAuthorPicIV = topStoryAuthorPicIV;
    this.topStoryBottomBg = topStoryBottomBg;
    this.topStoryBottomSectionTopSpace = topStoryBottomSectionTopSpace;
    this.topStoryBrandingIV = topStoryBrandingIV;
    this.topStoryBrandingTV = topStoryBrandingTV;
    this.topStoryBreakingNewsBar = topStoryBreakingNewsBar;
    this.topStoryGuidelineLeft = topStoryGuidelineLeft;
    this.topStoryGuidelineRight = topStoryGuidelineRight;
    this.topStoryHeroDivider = topStoryHeroDivider;
    this.topStoryIV = topStoryIV;
    this.topStoryImgCopyrightTv = topStoryImgCopyrightTv;
    this.topStoryMapView = topStoryMapView;
    this.topStoryMediaIconIV = topStoryMediaIconIV;
    this.topStorySelector = topStorySelector;
    this.topStoryShareContainer = topStoryShareContainer;
    this.topStoryTimeTV = topStoryTimeTV;
    this.topStoryTitleTV = topStoryTitleTV;
    this.topStoryTopBorderDivider = topStoryTopBorderDivider;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitTopStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the layout inflates detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitTopStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here so the parent only supplies layout parameters. The explicit addView
    // below does the attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.unit_top_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitTopStoryBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the first child not found.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with a plain
    // break, instead of nesting every later lookup inside if statements.
    missingId: {
      id = R.id.topStoryAuthorNameTV;
      TextView topStoryAuthorNameTV = ViewBindings.findChildViewById(rootView, id);
      if (topStoryAuthorNameTV == null) {
        break missingId;
      }

      id = R.id.topStoryAuthorPicIV;
      SimpleDraweeView topStoryAuthorPicIV = ViewBindings.findChildViewById(rootView, id);
      if (topStoryAuthorPicIV == null) {
        break missingId;
      }

      id = R.id.topStoryBottomBg;
      View topStoryBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (topStoryBottomBg == null) {
        break missingId;
      }

      id = R.id.topStoryBottomSectionTopSpace;
      Space topStoryBottomSectionTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (topStoryBottomSectionTopSpace == null) {
        break missingId;
      }

      id = R.id.topStoryBrandingIV;
      SimpleDraweeView topStoryBrandingIV = ViewBindings.findChildViewById(rootView, id);
      if (topStoryBrandingIV == null) {
        break missingId;
      }

      id = R.id.topStoryBrandingTV;
      TextView topStoryBrandingTV = ViewBindings.findChildViewById(rootView, id);
      if (topStoryBrandingTV == null) {
        break missingId;
      }

      id = R.id.topStoryBreakingNewsBar;
      View topStoryBreakingNewsBar = ViewBindings.findChildViewById(rootView, id);
      if (topStoryBreakingNewsBar == null) {
        break missingId;
      }
      // The bar is wrapped only after its null check; if a later lookup fails, this wrapper is
      // discarded along with the rest.
      BreakingNewsBarBinding binding_topStoryBreakingNewsBar = BreakingNewsBarBinding.bind(topStoryBreakingNewsBar);

      id = R.id.topStoryGuidelineLeft;
      Guideline topStoryGuidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (topStoryGuidelineLeft == null) {
        break missingId;
      }

      id = R.id.topStoryGuidelineRight;
      Guideline topStoryGuidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (topStoryGuidelineRight == null) {
        break missingId;
      }

      id = R.id.topStoryHeroDivider;
      View topStoryHeroDivider = ViewBindings.findChildViewById(rootView, id);
      if (topStoryHeroDivider == null) {
        break missingId;
      }

      id = R.id.topStoryIV;
      SimpleDraweeView topStoryIV = ViewBindings.findChildViewById(rootView, id);
      if (topStoryIV == null) {
        break missingId;
      }

      id = R.id.topStoryImgCopyrightTv;
      TextView topStoryImgCopyrightTv = ViewBindings.findChildViewById(rootView, id);
      if (topStoryImgCopyrightTv == null) {
        break missingId;
      }

      // The id is written with an underscore while the field is camel case, so the field name
      // alone does not give the layout id.
      id = R.id.topStory_mapView;
      HTVMapView topStoryMapView = ViewBindings.findChildViewById(rootView, id);
      if (topStoryMapView == null) {
        break missingId;
      }

      id = R.id.topStoryMediaIconIV;
      ImageView topStoryMediaIconIV = ViewBindings.findChildViewById(rootView, id);
      if (topStoryMediaIconIV == null) {
        break missingId;
      }

      // The root itself serves as topStorySelector; findChildViewById searches only beneath the
      // root, so the root is cast instead, and a root of another type throws ClassCastException.
      CustomConstraintLayout topStorySelector = (CustomConstraintLayout) rootView;

      id = R.id.topStoryShareContainer;
      ShareControl topStoryShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (topStoryShareContainer == null) {
        break missingId;
      }

      id = R.id.topStoryTimeTV;
      TextView topStoryTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (topStoryTimeTV == null) {
        break missingId;
      }

      id = R.id.topStoryTitleTV;
      Button topStoryTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (topStoryTitleTV == null) {
        break missingId;
      }

      id = R.id.top_story_top_border_divider;
      View topStoryTopBorderDivider = ViewBindings.findChildViewById(rootView, id);
      if (topStoryTopBorderDivider == null) {
        break missingId;
      }

      // Only reached when every required child was found, so each constructor argument is
      // non-null.
      return new UnitTopStoryBinding((CustomConstraintLayout) rootView, topStoryAuthorNameTV,
          topStoryAuthorPicIV, topStoryBottomBg, topStoryBottomSectionTopSpace,
          topStoryBrandingIV, topStoryBrandingTV, binding_topStoryBreakingNewsBar,
          topStoryGuidelineLeft, topStoryGuidelineRight, topStoryHeroDivider, topStoryIV,
          topStoryImgCopyrightTv, topStoryMapView, topStoryMediaIconIV, topStorySelector,
          topStoryShareContainer, topStoryTimeTV, topStoryTitleTV, topStoryTopBorderDivider);
    }
    // Turns the remembered id into its resource name, so the exception tells which required child
    // the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
