/*
 * Binds the R.layout.article_detail_listicle layout to typed fields with an inflate-then-bind
 * flow: the inflate overloads build the tree and pass its root to bind. bind checks each required
 * child by id and throws a NullPointerException naming the first missing one. The root
 * ConstraintLayout fills both root and articleHeader, and every other field is a required child,
 * so a returned binding has no null fields.
 */
package com.torneren.android.feature_article_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.customview.HTVArticleHeaderView;
import com.torneren.android.feature_article_details.R;

public final class ArticleDetailListicleBinding implements ViewBinding {
    /**
     * Same object as articleHeader, since both come from the root view passed to bind.
     */
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout articleHeader;

    @NonNull
    public final TextView articleTitleTv;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final TextView itemNumberTv;

    @NonNull
    public final TextView itemTextTv;

    @NonNull
    public final ProgressBar listicleImgProgressBar;

    @NonNull
    public final HTVArticleHeaderView listicleTopHeader;

    @NonNull
    public final Button shopButton;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final TextView textCopyrightTv;

    @NonNull
    public final FrameLayout topImageContainer;

    /**
     * Stores its arguments without checks. Only bind verifies that each view exists and has the
     * expected type.
     */
    public ArticleDetailListicleBinding(@NonNull ConstraintLayout root,
        @NonNull ConstraintLayout articleHeader, @NonNull TextView articleTitleTv,
        @NonNull Guideline endGuideline, @NonNull TextView itemNumberTv,
        @NonNull TextView itemTextTv, @NonNull ProgressBar listicleImgProgressBar,
        @NonNull HTVArticleHeaderView listicleTopHeader, @NonNull Button shopButton,
        @NonNull Guideline startGuideline, @NonNull TextView textCopyrightTv,
        @NonNull FrameLayout topImageContainer) {
        this.root = root;
        this.articleHeader = articleHeader;
        this.articleTitleTv = articleTitleTv;
        this.endGuideline = endGuideline;
        this.itemNumberTv = itemNumberTv;
        this.itemTextTv = itemTextTv;
        this.listicleImgProgressBar = listicleImgProgressBar;
        this.listicleTopHeader = listicleTopHeader;
        this.shopButton = shopButton;
        this.startGuideline = startGuideline;
        this.textCopyrightTv = textCopyrightTv;
        this.topImageContainer = topImageContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent and no attaching, the caller must place getRoot() into a hierarchy itself.
     */
    @NonNull
    public static ArticleDetailListicleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it directly. The
     * inflater itself is never asked to attach.
     */
    @NonNull
    public static ArticleDetailListicleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.article_detail_listicle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root cast runs first, before any lookup. A root that is not a ConstraintLayout therefore
     * fails with ClassCastException and never reaches the missing-id report.
     */
    @NonNull
    public static ArticleDetailListicleBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing one can be reported
        int id;
        // id is assigned before each search, and the block is left on the first null, so the code
        // after the block knows which id failed. For example, a layout without shop_button throws
        // with a message ending in id/shop_button.
        missingId: {
            ConstraintLayout articleHeader = (ConstraintLayout) rootView;

            id = R.id.articleTitleTv;
            TextView articleTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (articleTitleTv == null) {
                break missingId;
            }

            id = R.id.endGuideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.itemNumberTv;
            TextView itemNumberTv = ViewBindings.findChildViewById(rootView, id);
            if (itemNumberTv == null) {
                break missingId;
            }

            id = R.id.itemTextTv;
            TextView itemTextTv = ViewBindings.findChildViewById(rootView, id);
            if (itemTextTv == null) {
                break missingId;
            }

            id = R.id.listicleImgProgressBar;
            ProgressBar listicleImgProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (listicleImgProgressBar == null) {
                break missingId;
            }

            // Resource ids here use underscores (listicle_topHeader, shop_button) while the fields
            // use camel case, so renaming a field does not change which view is found.
            id = R.id.listicle_topHeader;
            HTVArticleHeaderView listicleTopHeader = ViewBindings.findChildViewById(rootView, id);
            if (listicleTopHeader == null) {
                break missingId;
            }

            id = R.id.shop_button;
            Button shopButton = ViewBindings.findChildViewById(rootView, id);
            if (shopButton == null) {
                break missingId;
            }

            id = R.id.startGuideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.textCopyrightTv;
            TextView textCopyrightTv = ViewBindings.findChildViewById(rootView, id);
            if (textCopyrightTv == null) {
                break missingId;
            }

            id = R.id.topImageContainer;
            FrameLayout topImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (topImageContainer == null) {
                break missingId;
            }

            // Reached only after all nine child lookups succeed. The root is cast again, so root
            // and articleHeader hold the same object.
            return new ArticleDetailListicleBinding((ConstraintLayout) rootView, articleHeader,
                    articleTitleTv, endGuideline, itemNumberTv, itemTextTv, listicleImgProgressBar,
                    listicleTopHeader, shopButton, startGuideline, textCopyrightTv, topImageContainer);
        }
        // Reached only when the block exits by break. It converts the failing id to its full
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
