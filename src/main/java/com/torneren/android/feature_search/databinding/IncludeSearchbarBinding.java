/*
 * Binds the search bar sub-layout to typed fields: an expand icon, an inner row, the query edit
 * field, an execute button and a reset label. It is used on its own through inflate, or through
 * bind when an enclosing screen binding has already found the included bar's view. bind looks up
 * the five children in order. If one is absent, it throws a NullPointerException that names the
 * first missing id.
 */
package com.torneren.android.feature_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.feature_search.R;

public final class IncludeSearchbarBinding implements ViewBinding {
    @NonNull
    public final ImageView expandItemIcon;
    @NonNull
    public final LinearLayout searchBarRoot;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final Button searchExecuteBt;
    @NonNull
    public final TextView searchQueryReset;
    /**
     * This is the layout root, cast by bind to LinearLayout. It is separate from searchBarRoot,
     * which is a child found by its own id.
     */
    public final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public IncludeSearchbarBinding(LinearLayout rootView, ImageView expandItemIcon, LinearLayout searchBarRoot, EditText searchEdit, Button searchExecuteBt, TextView searchQueryReset) {
        this.rootView = rootView;
        this.expandItemIcon = expandItemIcon;
        this.searchBarRoot = searchBarRoot;
        this.searchEdit = searchEdit;
        this.searchExecuteBt = searchExecuteBt;
        this.searchQueryReset = searchQueryReset;
    }

    @NonNull
    public static IncludeSearchbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeSearchbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater returning the bar's own root rather than the parent. Attaching
        // is then done by hand, and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.include_searchbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeSearchbarBinding bind(@NonNull View rootView) {
        // id tracks the lookup that is about to happen, so a failed check leaves it on the missing
        // id.
        int id = R.id.expand_item_icon;
        ImageView expandItemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (expandItemIcon != null) {
            id = R.id.search_bar_root;
            LinearLayout searchBarRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchBarRoot != null) {
                id = R.id.searchEdit;
                EditText searchEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (searchEdit != null) {
                    id = R.id.searchExecuteBt;
                    // A view with this id that is not a Button makes the cast throw
                    // ClassCastException, not the missing-view exception.
                    Button searchExecuteBt = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (searchExecuteBt != null) {
                        id = R.id.search_query_reset;
                        TextView searchQueryReset = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (searchQueryReset != null) {
                            // The root must be a LinearLayout or this cast fails. When the bar is
                            // bound through ActivitySearchBinding, that root is the view found
                            // there under searchBarContainer.
                            return new IncludeSearchbarBinding((LinearLayout) rootView, expandItemIcon, searchBarRoot, searchEdit, searchExecuteBt, searchQueryReset);
                        }
                    }
                }
            }
        }
        // Example: with no searchEdit in the layout, id is R.id.searchEdit when the chain stops,
        // and the message names it.
        String omitted = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(omitted));
    }
}
