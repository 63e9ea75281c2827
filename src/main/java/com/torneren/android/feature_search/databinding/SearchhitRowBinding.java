/*
 * Binds one search result row layout to its three text fields: heading, text and title. It is
 * built through inflate or through bind on a row that was already inflated. Only those three
 * children are looked up by id, and a NullPointerException names the first one that is missing.
 * The row container is the layout root itself, so it is never looked up by id.
 */
package com.torneren.android.feature_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.feature_search.R;

public final class SearchhitRowBinding implements ViewBinding {
    @NonNull
    public final TextView hitHeadingTv;
    @NonNull
    public final TextView hitTextTv;
    @NonNull
    public final TextView hitTitleTv;
    public final LinearLayout rootView;
    /**
     * searchhitRow and rootView refer to the same LinearLayout, so either field can be used to act
     * on the whole row.
     */
    @NonNull
    public final LinearLayout searchhitRow;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public SearchhitRowBinding(LinearLayout rootView, TextView hitHeadingTv, TextView hitTextTv, TextView hitTitleTv, LinearLayout searchhitRow) {
        this.rootView = rootView;
        this.hitHeadingTv = hitHeadingTv;
        this.hitTextTv = hitTextTv;
        this.hitTitleTv = hitTitleTv;
        this.searchhitRow = searchhitRow;
    }

    @NonNull
    public static SearchhitRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchhitRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is not attached through the inflater, so that the row root comes back to bind.
        // Attaching by hand happens only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.searchhit_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchhitRowBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a failed check it names the missing text field.
        int id = R.id.hitHeadingTv;
        TextView hitHeadingTv = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (hitHeadingTv != null) {
            id = R.id.hitTextTv;
            TextView hitTextTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hitTextTv != null) {
                id = R.id.hitTitleTv;
                TextView hitTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (hitTitleTv != null) {
                    // the root view is also the row itself
                    LinearLayout searchhitRow = (LinearLayout) rootView;
                    // The same object is passed for both rootView and searchhitRow. A root that is
                    // not a LinearLayout has already failed at the cast just above with
                    // ClassCastException.
                    return new SearchhitRowBinding(searchhitRow, hitHeadingTv, hitTextTv, hitTitleTv, searchhitRow);
                }
            }
        }
        String omitted = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(omitted));
    }
}
