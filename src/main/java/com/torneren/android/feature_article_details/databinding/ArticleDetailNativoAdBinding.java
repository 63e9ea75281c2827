/*
 * Binds the R.layout.article_detail_nativo_ad layout to typed fields through an inflate-then-bind
 * flow. bind requires most children and throws a NullPointerException naming the first missing id.
 * It looks up nativoAdTopRuler and topRule without that check, so those two fields may be null,
 * and callers must test them before use. The root ConstraintLayout fills both root and
 * nativoRootLayout.
 */
package com.torneren.android.feature_article_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.feature_article_details.R;

public final class ArticleDetailNativoAdBinding implements ViewBinding {
    /**
     * Same object as nativoRootLayout, since both are set from the root view given to bind.
     */
    public final ConstraintLayout root;

    @NonNull
    public final TextView nativoAdAuthorNameTv;

    @NonNull
    public final ImageView nativoAdChoicesIV;

    @NonNull
    public final TextView nativoAdDateTv;

    @NonNull
    public final Guideline nativoAdGuidelineLeft;

    @NonNull
    public final Guideline nativoAdGuidelineRight;

    @NonNull
    public final ImageView nativoAdImg;

    @NonNull
    public final TextView nativoAdPreviewTv;

    @NonNull
    public final TextView nativoAdTitleTv;

    /**
     * Null when the bound layout has no view with R.id.nativoAdTopRuler. bind accepts either case.
     */
    @Nullable
    public final View nativoAdTopRuler;

    @NonNull
    public final ConstraintLayout nativoRootLayout;

    @NonNull
    public final TextView nativoSponsoredTV;

    /**
     * Looked up by R.id.top_rule and null when that view is absent, like nativoAdTopRuler.
     */
    @Nullable
    public final View topRule;

    /**
     * The two Nullable parameters are stored as given, including null. The other parameters are
     * not checked here either.
     */
    public ArticleDetailNativoAdBinding(@NonNull ConstraintLayout root,
        @NonNull TextView nativoAdAuthorNameTv, @NonNull ImageView nativoAdChoicesIV,
        @NonNull TextView nativoAdDateTv, @NonNull Guideline nativoAdGuidelineLeft,
        @NonNull Guideline nativoAdGuidelineRight, @NonNull ImageView nativoAdImg,
        @NonNull TextView nativoAdPreviewTv, @NonNull TextView nativoAdTitleTv,
        @Nullable View nativoAdTopRuler, @NonNull ConstraintLayout nativoRootLayout,
        @NonNull TextView nativoSponsoredTV, @Nullable View topRule) {
        this.root = root;
        this.nativoAdAuthorNameTv = nativoAdAuthorNameTv;
        this.nativoAdChoicesIV = nativoAdChoicesIV;
        this.nativoAdDateTv = nativoAdDateTv;
        this.nativoAdGuidelineLeft = nativoAdGuidelineLeft;
        this.nativoAdGuidelineRight = nativoAdGuidelineRight;
        this.nativoAdImg = nativoAdImg;
        this.nativoAdPreviewTv = nativoAdPreviewTv;
        this.nativoAdTitleTv = nativoAdTitleTv;
        this.nativoAdTopRuler = nativoAdTopRuler;
        this.nativoRootLayout = nativoRootLayout;
        this.nativoSponsoredTV = nativoSponsoredTV;
        this.topRule = topRule;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ArticleDetailNativoAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleDetailNativoAdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. When attachToParent is true, addView is called on
        // parent directly, so parent must then be non-null.
        View root = inflater.inflate(R.layout.article_detail_nativo_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only this method decides which views are required. A missing optional view leaves its field
     * null instead of throwing.
     */
    @NonNull
    public static ArticleDetailNativoAdBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing one can be reported
        int id;
        // Required lookups update id before searching, while the optional ones below do not. A
        // break therefore always reports the required view that was just tried.
        missingId: {
            id = R.id.nativoAdAuthorNameTv;
            TextView nativoAdAuthorNameTv = ViewBindings.findChildViewById(rootView, id);
            if (nativoAdAuthorNameTv == null) {
                break missingId;
            }

            id = R.id.nativoAdChoicesIV;
            ImageView nativoAdChoicesIV = ViewBindings.findChildViewById(rootView, id);
            if (nativoAdChoicesIV == null) {
                break missingId;
            }

            id = R.id.nativoAdDateTv;
            TextView nativoAdDateTv = ViewBindings.findChildViewById(rootView, id);
            if (nativoAdDateTv == null) {
                break missingId;
            }

            id = R.id.nativoAdGuidelineLeft;
            Guideline nativoAdGuidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (nativoAdGuidelineLeft == null) {
                break missingId;
            }

            id = R.id.nativoAdGuidelineRight;
            Guideline nativoAdGuidelineRight = ViewBindings.findChildViewById(rootView, id);
            if (nativoAdGuidelineRight == null) {
                break missingId;
            }

            id = R.id.nativoAdImg;
            ImageView nativoAdImg = ViewBindings.findChildViewById(rootView, id);
            if (nativoAdImg == null) {
                break missingId;
            }

            id = R.id.nativoAdPreviewTv;
            TextView nativoAdPreviewTv = ViewBindings.findChildViewById(rootView, id);
            if (nativoAdPreviewTv == null) {
                break missingId;
            }

            id = R.id.nativoAdTitleTv;
            TextView nativoAdTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (nativoAdTitleTv == null) {
                break missingId;
            }

            // optional view, may be absent
            View nativoAdTopRuler = ViewBindings.findChildViewById(rootView, R.id.nativoAdTopRuler);

            // The root view doubles as nativoRootLayout, so this step cannot break out. The cast
            // throws ClassCastException for a root that is not a ConstraintLayout.
            ConstraintLayout nativoRootLayout = (ConstraintLayout) rootView;

            id = R.id.nativoSponsoredTV;
            TextView nativoSponsoredTV = ViewBindings.findChildViewById(rootView, id);
            if (nativoSponsoredTV == null) {
                break missingId;
            }

            // optional view, may be absent
            View topRule = ViewBindings.findChildViewById(rootView, R.id.top_rule);

            // Reached after all nine required lookups succeed. nativoAdTopRuler and topRule are
            // passed on even when null, and the root is cast again for the root field.
            return new ArticleDetailNativoAdBinding((ConstraintLayout) rootView,
                    nativoAdAuthorNameTv, nativoAdChoicesIV, nativoAdDateTv, nativoAdGuidelineLeft,
                    nativoAdGuidelineRight, nativoAdImg, nativoAdPreviewTv, nativoAdTitleTv,
                    nativoAdTopRuler, nativoRootLayout, nativoSponsoredTV, topRule);
        }
        // Reached only by break, so id here is always one of the nine required ids and never an
        // optional one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
