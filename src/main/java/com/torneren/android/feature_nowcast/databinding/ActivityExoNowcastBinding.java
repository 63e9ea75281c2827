/*
 * Binds the views of the nowcast player screen layout to typed fields, so callers reach the ad
 * container, the promo banner parts, the countdown text and the player frame without looking them
 * up again. A binding comes from one of the two inflate methods, which both end in bind, or from
 * bind called on a root that was inflated elsewhere. bind looks up each required child in a fixed
 * order. If one is absent, it throws a NullPointerException that names it, so every field of a
 * returned binding is set.
 */
package com.torneren.android.feature_nowcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.feature_nowcast.R;

public final class ActivityExoNowcastBinding implements ViewBinding {
    @NonNull
    public final FrameLayout adUiContainer;
    @NonNull
    public final ImageView bannerClose;
    @NonNull
    public final LinearLayout bannerContainer;
    @NonNull
    public final ImageView bannerView;
    @NonNull
    public final TextView countdownTv;
    @NonNull
    public final FrameLayout exoFragment;
    /**
     * This is the same object that bind cast to ConstraintLayout, and getRoot returns it
     * unchanged.
     */
    public final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public ActivityExoNowcastBinding(ConstraintLayout rootView, FrameLayout adUiContainer, ImageView bannerClose, LinearLayout bannerContainer, ImageView bannerView, TextView countdownTv, FrameLayout exoFragment) {
        this.rootView = rootView;
        this.adUiContainer = adUiContainer;
        this.bannerClose = bannerClose;
        this.bannerContainer = bannerContainer;
        this.bannerView = bannerView;
        this.countdownTv = countdownTv;
        this.exoFragment = exoFragment;
    }

    @NonNull
    public static ActivityExoNowcastBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's own
        // XML layout attributes are not turned into params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExoNowcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, because inflating with true would return the parent
        // instead of the layout root that bind expects. The parent still supplies layout params
        // here, and addView below does the attaching by hand. When attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.activity_exo_nowcast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExoNowcastBinding bind(@NonNull View rootView) {
        // id is set again before each lookup, so when a check fails it still holds the id that was
        // not found. Lookups stop at the first miss.
        int id = R.id.adUiContainer;
        FrameLayout adUiContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (adUiContainer != null) {
            id = R.id.banner_close;
            ImageView bannerClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bannerClose != null) {
                id = R.id.banner_container;
                LinearLayout bannerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (bannerContainer != null) {
                    id = R.id.banner_view;
                    ImageView bannerView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (bannerView != null) {
                        id = R.id.countdownTv;
                        TextView countdownTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (countdownTv != null) {
                            id = R.id.exo_fragment;
                            FrameLayout exoFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (exoFragment != null) {
                                // The root cast throws ClassCastException if the layout root is
                                // not a ConstraintLayout, and a child of the wrong widget type
                                // fails the same way at its own cast.
                                return new ActivityExoNowcastBinding((ConstraintLayout) rootView, adUiContainer, bannerClose, bannerContainer, bannerView, countdownTv, exoFragment);
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup. For example, if banner_view is absent, id equals
        // R.id.banner_view and the message ends with that view's resource name.
        String omitted = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(omitted));
    }
}
