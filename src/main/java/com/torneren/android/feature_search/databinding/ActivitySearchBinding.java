/*
 * Binds the search screen layout to typed fields: an app bar, a search bar, a result list, and
 * separate containers for loading, no results, general errors and timeouts. Callers get a binding
 * from inflate, which always ends in bind, or by calling bind on an existing root. bind checks
 * twenty-one required children one at a time in a fixed order. Two of them are included
 * sub-layouts, and they are wrapped in their own binding objects rather than stored as plain
 * views. The first missing child stops the chain and is named in a NullPointerException. A
 * returned binding therefore has every field filled in.
 */
package com.torneren.android.feature_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torneren.android.feature_search.R;

import torneren.android.feature_common.databinding.AppbarMainBinding;

public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout adFragContainer;
    @NonNull
    public final AppbarMainBinding appbar;
    @NonNull
    public final AppBarLayout appbarLayout;
    @NonNull
    public final FrameLayout contentContainer;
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
    public final RelativeLayout errorTimeoutContainer;
    @NonNull
    public final RelativeLayout loadingSpinner;
    @NonNull
    public final RelativeLayout noResults;
    @NonNull
    public final ImageView noResultsGraphic;
    @NonNull
    public final TextView noResultsText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final IncludeSearchbarBinding searchBarContainer;
    @NonNull
    public final View sep;
    @NonNull
    public final ImageView timeoutImage;
    @NonNull
    public final TextView timeoutMessage;
    @NonNull
    public final TextView timeoutRefreshMessage;
    @NonNull
    public final TextView timeoutTextHeader;
    /**
     * bind fills this by casting the layout root to CoordinatorLayout. getRoot returns it.
     */
    public final CoordinatorLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * The constructor does no checks of its own. The non-null guarantee comes from bind, so any
     * other caller has to supply views that are already valid.
     */
    public ActivitySearchBinding(CoordinatorLayout rootView, LinearLayout adFragContainer, AppbarMainBinding appbar, AppBarLayout appbarLayout, FrameLayout contentContainer, RelativeLayout errorContainer, ImageView errorImage, TextView errorMessage, TextView errorMessageHeader, TextView errorRefreshMessage, RelativeLayout errorTimeoutContainer, RelativeLayout loadingSpinner, RelativeLayout noResults, ImageView noResultsGraphic, TextView noResultsText, RecyclerView recyclerView, IncludeSearchbarBinding searchBarContainer, View sep, ImageView timeoutImage, TextView timeoutMessage, TextView timeoutRefreshMessage, TextView timeoutTextHeader) {
        this.rootView = rootView;
        this.adFragContainer = adFragContainer;
        this.appbar = appbar;
        this.appbarLayout = appbarLayout;
        this.contentContainer = contentContainer;
        this.errorContainer = errorContainer;
        this.errorImage = errorImage;
        this.errorMessage = errorMessage;
        this.errorMessageHeader = errorMessageHeader;
        this.errorRefreshMessage = errorRefreshMessage;
        this.errorTimeoutContainer = errorTimeoutContainer;
        this.loadingSpinner = loadingSpinner;
        this.noResults = noResults;
        this.noResultsGraphic = noResultsGraphic;
        this.noResultsText = noResultsText;
        this.recyclerView = recyclerView;
        this.searchBarContainer = searchBarContainer;
        this.sep = sep;
        this.timeoutImage = timeoutImage;
        this.timeoutMessage = timeoutMessage;
        this.timeoutRefreshMessage = timeoutRefreshMessage;
        this.timeoutTextHeader = timeoutTextHeader;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is held back from the inflater because inflating with true returns the
        // parent, not the layout root that bind casts. The parent is still passed so that layout
        // params are built, and the root is attached by hand below. When attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // Before each lookup, id is updated to the id about to be searched. When a check fails, id
        // is left on exactly that missing id for the error message.
        int id = R.id.ad_frag_container;
        LinearLayout adFragContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (adFragContainer != null) {
            id = R.id.appbar;
            // The included app bar is fetched as an untyped View, because its own bind method does
            // the typed work.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view != null) {
                // The app bar binding is built right after its view is found, before the remaining
                // lookups run. So if the included layout lacks something that
                // AppbarMainBinding.bind needs, the failure shows up at this point.
                AppbarMainBinding binding = AppbarMainBinding.bind(view);
                id = R.id.appbarLayout;
                AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
                if (appbarLayout != null) {
                    id = R.id.content_container;
                    FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (contentContainer != null) {
                        id = R.id.errorContainer;
                        RelativeLayout errorContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (errorContainer != null) {
                            id = R.id.error_image;
                            ImageView errorImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (errorImage != null) {
                                id = R.id.error_message;
                                TextView errorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (errorMessage != null) {
                                    id = R.id.error_message_header;
                                    TextView errorMessageHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (errorMessageHeader != null) {
                                        id = R.id.error_refresh_message;
                                        TextView errorRefreshMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (errorRefreshMessage != null) {
                                            id = R.id.errorTimeoutContainer;
                                            RelativeLayout errorTimeoutContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (errorTimeoutContainer != null) {
                                                id = R.id.loadingSpinner;
                                                RelativeLayout loadingSpinner = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (loadingSpinner != null) {
                                                    id = R.id.noResults;
                                                    RelativeLayout noResults = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (noResults != null) {
                                                        id = R.id.no_results_graphic;
                                                        ImageView noResultsGraphic = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (noResultsGraphic != null) {
                                                            id = R.id.no_results_text;
                                                            TextView noResultsText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (noResultsText != null) {
                                                                id = R.id.recyclerView;
                                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                if (recyclerView != null) {
                                                                    id = R.id.searchBarContainer;
                                                                    // The same two-step pattern is used for the search
                                                                    // bar include. IncludeSearchbarBinding.bind casts
                                                                    // view2 to LinearLayout and checks its five
                                                                    // children. If one of those is missing, it throws
                                                                    // with that child's id, not with searchBarContainer.
                                                                    View view2 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (view2 != null) {
                                                                        IncludeSearchbarBinding binding2 = IncludeSearchbarBinding.bind(view2);
                                                                        id = R.id.sep;
                                                                        // sep is only checked for presence. Any view type is
                                                                        // accepted.
                                                                        View sep = ViewBindings.findChildViewById(rootView, id);
                                                                        if (sep != null) {
                                                                            id = R.id.timeout_image;
                                                                            ImageView timeoutImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (timeoutImage != null) {
                                                                                id = R.id.timeout_message;
                                                                                TextView timeoutMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (timeoutMessage != null) {
                                                                                    id = R.id.timeout_refresh_message;
                                                                                    TextView timeoutRefreshMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (timeoutRefreshMessage != null) {
                                                                                        id = R.id.timeout_text_header;
                                                                                        TextView timeoutTextHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (timeoutTextHeader != null) {
                                                                                            // Reached only when all twenty-one lookups
                                                                                            // succeeded. The root cast throws ClassCastException
                                                                                            // if the layout root is not a CoordinatorLayout.
                                                                                            return new ActivitySearchBinding((CoordinatorLayout) rootView, adFragContainer, binding, appbarLayout, contentContainer, errorContainer, errorImage, errorMessage, errorMessageHeader, errorRefreshMessage, errorTimeoutContainer, loadingSpinner, noResults, noResultsGraphic, noResultsText, recyclerView, binding2, sep, timeoutImage, timeoutMessage, timeoutRefreshMessage, timeoutTextHeader);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the layout had no loadingSpinner, the chain would stop after
        // errorTimeoutContainer. id would be R.id.loadingSpinner, and the message would end with
        // its resource name. A missing view that comes later in the chain is never checked in that
        // case.
        String omitted = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(omitted));
    }
}
