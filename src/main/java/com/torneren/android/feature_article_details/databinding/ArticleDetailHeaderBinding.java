/*
 * Binds the views of the R.layout.article_detail_header layout to typed final fields, so callers
 * can reach them without repeated id lookups. Either inflate overload builds the view tree and
 * hands its root to bind, or a caller passes an already inflated root straight to bind. bind looks
 * up each required child by id, stops at the first one that is missing and throws a
 * NullPointerException naming that id. A returned binding therefore has every field filled. The
 * root itself fills two fields, root and articleSocial, and the included eligibility layout is
 * wrapped in its own ViciniDetailEligibilityBinding.
 */
package com.torneren.android.feature_article_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torneren.android.app.customview.HTVArticleHeaderView;
import com.torneren.android.app.customview.map.HTVMapView;
import com.torneren.android.feature_article_details.R;

/**
 * bind builds instances only after checking every view. The public constructor takes views as
 * given without any check, and all fields are final, so a binding never changes which view it
 * points to.
 */
public final class ArticleDetailHeaderBinding implements ViewBinding {
    /**
     * Outermost view, returned by getRoot. bind sets it from the root view passed in, cast to
     * ConstraintLayout, so it is the same object as articleSocial.
     */
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout articleAuthorContainer;

    @NonNull
    public final SimpleDraweeView articleAuthorImg;

    @NonNull
    public final TextView articleAuthorNameTv;

    @NonNull
    public final TextView articleAuthorTitleTv;

    @NonNull
    public final TextView articleDateTv;

    @NonNull
    public final LinearLayout articleHeaderAdAndLabelContainer;

    @NonNull
    public final LinearLayout articleHeaderAdContainer;

    @NonNull
    public final TextView articleHeaderAdLabel;

    @NonNull
    public final AppCompatTextView articleLegalHeader;

    /**
     * This is not a child lookup. bind assigns the root view itself here, so this field and root
     * refer to one object, and any change made through either affects the whole header.
     */
    @NonNull
    public final ConstraintLayout articleSocial;

    @NonNull
    public final TextView articleSubtitleTv;

    @NonNull
    public final TextView articleTitleTv;

    @NonNull
    public final TextView articleWorkTypeTv;

    @NonNull
    public final View authorBottomDivider;

    @NonNull
    public final SimpleDraweeView detailBrandingImg;

    @NonNull
    public final TextView detailBrandingTv;

    @NonNull
    public final HTVArticleHeaderView detailHeaderTopHeader;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final HTVMapView htvMapView;

    @NonNull
    public final View legalHeaderBottomDivider;

    @NonNull
    public final View legalHeaderTopDivider;

    @NonNull
    public final TextView nextStoryLabel;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final FrameLayout topImageContainer;

    /**
     * Holds a nested binding rather than a view. bind finds the included layout's root by id and
     * passes it to ViciniDetailEligibilityBinding.bind, so that layout's own children are reached
     * through this object.
     */
    @NonNull
    public final ViciniDetailEligibilityBinding viciniEligibilityView;

    public ArticleDetailHeaderBinding(@NonNull ConstraintLayout root,
        @NonNull ConstraintLayout articleAuthorContainer, @NonNull SimpleDraweeView articleAuthorImg,
        @NonNull TextView articleAuthorNameTv, @NonNull TextView articleAuthorTitleTv,
        @NonNull TextView articleDateTv, @NonNull LinearLayout articleHeaderAdAndLabelContainer,
        @NonNull LinearLayout articleHeaderAdContainer, @NonNull TextView articleHeaderAdLabel,
        @NonNull AppCompatTextView articleLegalHeader, @NonNull ConstraintLayout articleSocial,
        @NonNull TextView articleSubtitleTv, @NonNull TextView articleTitleTv,
        @NonNull TextView articleWorkTypeTv, @NonNull View authorBottomDivider,
        @NonNull SimpleDraweeView detailBrandingImg, @NonNull TextView detailBrandingTv,
        @NonNull HTVArticleHeaderView detailHeaderTopHeader, @NonNull Guideline endGuideline,
        @NonNull HTVMapView htvMapView, @NonNull View legalHeaderBottomDivider,
        @NonNull View legalHeaderTopDivider, @NonNull TextView nextStoryLabel,
        @NonNull Guideline startGuideline, @NonNull FrameLayout topImageContainer,
        @NonNull ViciniDetailEligibilityBinding viciniEligibilityView) {
        this.root = root;
        this.articleAuthorContainer = articleAuthorContainer;
        this.articleAuthorImg = articleAuthorImg;
        this.articleAuthorNameTv = articleAuthorNameTv;
        this.articleAuthorTitleTv = articleAuthorTitleTv;
        this.articleDateTv = articleDateTv;
        this.articleHeaderAdAndLabelContainer = articleHeaderAdAndLabelContainer;
        this.articleHeaderAdContainer = articleHeaderAdContainer;
        this.articleHeaderAdLabel = articleHeaderAdLabel;
        this.articleLegalHeader = articleLegalHeader;
        this.articleSocial = articleSocial;
        this.articleSubtitleTv = articleSubtitleTv;
        this.articleTitleTv = articleTitleTv;
        this.articleWorkTypeTv = articleWorkTypeTv;
        this.authorBottomDivider = authorBottomDivider;
        this.detailBrandingImg = detailBrandingImg;
        this.detailBrandingTv = detailBrandingTv;
        this.detailHeaderTopHeader = detailHeaderTopHeader;
        this.endGuideline = endGuideline;
        this.htvMapView = htvMapView;
        this.legalHeaderBottomDivider = legalHeaderBottomDivider;
        this.legalHeaderTopDivider = legalHeaderTopDivider;
        this.nextStoryLabel = nextStoryLabel;
        this.startGuideline = startGuideline;
        this.topImageContainer = topImageContainer;
        this.viciniEligibilityView = viciniEligibilityView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind received, for callers that use the binding
        // through the ViewBinding interface.
        return root;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * hierarchy itself. With no parent, the inflater has nothing to build the root's layout params
     * from.
     */
    @NonNull
    public static ArticleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater so that it can supply layout params, but the inflater is
     * always told not to attach. Attaching, when asked for, is done afterwards by addView.
     */
    @NonNull
    public static ArticleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.article_detail_header, parent, false);
        // parent is marked Nullable yet is dereferenced here, so attachToParent true requires a
        // non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attaching, so the same child lookups happen whether or not the
        // root was added to parent.
        return bind(root);
    }

    /**
     * Also works on a root inflated elsewhere. The root must be a ConstraintLayout, or the casts
     * for articleSocial and for the constructor argument throw ClassCastException.
     */
    @NonNull
    public static ArticleDetailHeaderBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing one can be reported
        int id;
        // Each lookup sets id before searching and leaves this block on null. The return inside
        // the block is the only success path, so code after the block runs only on failure, and id
        // then names the first missing view. For example, if articleAuthorImg is absent, id stays
        // R.id.articleAuthorImg and the message names it.
        missingId: {
            id = R.id.articleAuthorContainer;
            // findChildViewById returns null rather than throwing when no view with this id is
            // found. A view of another class under the same id fails the cast at this assignment
            // with ClassCastException.
            ConstraintLayout articleAuthorContainer = ViewBindings.findChildViewById(rootView, id);
            if (articleAuthorContainer == null) {
                break missingId;
            }

            id = R.id.articleAuthorImg;
            SimpleDraweeView articleAuthorImg = ViewBindings.findChildViewById(rootView, id);
            if (articleAuthorImg == null) {
                break missingId;
            }

            id = R.id.articleAuthorNameTv;
            TextView articleAuthorNameTv = ViewBindings.findChildViewById(rootView, id);
            if (articleAuthorNameTv == null) {
                break missingId;
            }

            id = R.id.articleAuthorTitleTv;
            TextView articleAuthorTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (articleAuthorTitleTv == null) {
                break missingId;
            }

            id = R.id.articleDateTv;
            TextView articleDateTv = ViewBindings.findChildViewById(rootView, id);
            if (articleDateTv == null) {
                break missingId;
            }

            id = R.id.articleHeaderAdAndLabelContainer;
            LinearLayout articleHeaderAdAndLabelContainer = ViewBindings.findChildViewById(rootView, id);
            if (articleHeaderAdAndLabelContainer == null) {
                break missingId;
            }

            id = R.id.articleHeaderAdContainer;
            LinearLayout articleHeaderAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (articleHeaderAdContainer == null) {
                break missingId;
            }

            id = R.id.articleHeaderAdLabel;
            TextView articleHeaderAdLabel = ViewBindings.findChildViewById(rootView, id);
            if (articleHeaderAdLabel == null) {
                break missingId;
            }

            id = R.id.articleLegalHeader;
            AppCompatTextView articleLegalHeader = ViewBindings.findChildViewById(rootView, id);
            if (articleLegalHeader == null) {
                break missingId;
            }

            // Taken from the root rather than looked up, so id is not changed and this step cannot
            // break out of the block.
            ConstraintLayout articleSocial = (ConstraintLayout) rootView;

            id = R.id.articleSubtitleTv;
            TextView articleSubtitleTv = ViewBindings.findChildViewById(rootView, id);
            if (articleSubtitleTv == null) {
                break missingId;
            }

            id = R.id.articleTitleTv;
            TextView articleTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (articleTitleTv == null) {
                break missingId;
            }

            id = R.id.articleWorkTypeTv;
            TextView articleWorkTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (articleWorkTypeTv == null) {
                break missingId;
            }

            id = R.id.authorBottomDivider;
            View authorBottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (authorBottomDivider == null) {
                break missingId;
            }

            id = R.id.detailBrandingImg;
            SimpleDraweeView detailBrandingImg = ViewBindings.findChildViewById(rootView, id);
            if (detailBrandingImg == null) {
                break missingId;
            }

            id = R.id.detailBrandingTv;
            TextView detailBrandingTv = ViewBindings.findChildViewById(rootView, id);
            if (detailBrandingTv == null) {
                break missingId;
            }

            // The resource id is spelled detailHeader_topHeader while the field name drops the
            // underscore, so renaming the field does not change which view is found.
            id = R.id.detailHeader_topHeader;
            HTVArticleHeaderView detailHeaderTopHeader = ViewBindings.findChildViewById(rootView, id);
            if (detailHeaderTopHeader == null) {
                break missingId;
            }

            id = R.id.endGuideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.htvMapView;
            HTVMapView htvMapView = ViewBindings.findChildViewById(rootView, id);
            if (htvMapView == null) {
                break missingId;
            }

            id = R.id.legalHeaderBottomDivider;
            View legalHeaderBottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (legalHeaderBottomDivider == null) {
                break missingId;
            }

            id = R.id.legalHeaderTopDivider;
            View legalHeaderTopDivider = ViewBindings.findChildViewById(rootView, id);
            if (legalHeaderTopDivider == null) {
                break missingId;
            }

            id = R.id.nextStoryLabel;
            TextView nextStoryLabel = ViewBindings.findChildViewById(rootView, id);
            if (nextStoryLabel == null) {
                break missingId;
            }

            id = R.id.startGuideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.topImageContainer;
            FrameLayout topImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (topImageContainer == null) {
                break missingId;
            }

            id = R.id.viciniEligibilityView;
            // The included layout is first fetched as a plain View, so a missing include is
            // reported under this id before ViciniDetailEligibilityBinding.bind is ever called.
            View viciniEligibilityView = ViewBindings.findChildViewById(rootView, id);
            if (viciniEligibilityView == null) {
                break missingId;
            }
            // Any exception thrown inside the nested bind propagates out of this method unchanged,
            // not through the missing-id report below.
            ViciniDetailEligibilityBinding binding_viciniEligibilityView = ViciniDetailEligibilityBinding.bind(viciniEligibilityView);

            // Reached only when every required lookup has succeeded. The root is cast again for
            // the root field, which gives root and articleSocial the same object.
            return new ArticleDetailHeaderBinding((ConstraintLayout) rootView,
                    articleAuthorContainer, articleAuthorImg, articleAuthorNameTv,
                    articleAuthorTitleTv, articleDateTv, articleHeaderAdAndLabelContainer,
                    articleHeaderAdContainer, articleHeaderAdLabel, articleLegalHeader,
                    articleSocial, articleSubtitleTv, articleTitleTv, articleWorkTypeTv,
                    authorBottomDivider, detailBrandingImg, detailBrandingTv,
                    detailHeaderTopHeader, endGuideline, htvMapView, legalHeaderBottomDivider,
                    legalHeaderTopDivider, nextStoryLabel, startGuideline, topImageContainer,
                    binding_viciniEligibilityView);
        }
        // getResourceName turns the numeric id into its full name in package:type/entry form, so
        // the message ends in something like :id/articleDateTv. It throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // The resolved name is appended with concat. The message text is the only detail that
        // tells which view was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
