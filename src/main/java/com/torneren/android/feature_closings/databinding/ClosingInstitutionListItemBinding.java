/*
 * Binds one institution row of the closings list. inflate builds the closing_institution_list_item
 * layout, and bind collects the row's name, location, status, detail container and arrow views
 * into a binding rooted at a ConstraintLayout. A row missing any of those ids cannot be bound,
 * because bind throws instead of returning a partial binding.
 */
package com.torneren.android.feature_closings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.feature_closings.R;

public final class ClosingInstitutionListItemBinding implements ViewBinding {

    @NonNull
    public final TextView detailsArrowIcon;

    /**
     * Although the name ends in TV, this field is a LinearLayout, matching the cast bind applies.
     */
    @NonNull
    public final LinearLayout institutionDetailTV;

    @NonNull
    public final TextView institutionLocTV;

    @NonNull
    public final TextView institutionNameTV;

    @NonNull
    public final TextView institutionStatusTV;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Only stores the views it receives and does no lookups, so every argument is expected to come
     * from the same inflated row.
     */
    public ClosingInstitutionListItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull LinearLayout linearLayout, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.detailsArrowIcon = textView;
        this.institutionDetailTV = linearLayout;
        this.institutionLocTV = textView2;
        this.institutionNameTV = textView3;
        this.institutionStatusTV = textView4;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ClosingInstitutionListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ClosingInstitutionListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Attach is false at inflate time, so the parent only supplies layout params. The row is
        // added to viewGroup only when z is true, which then requires a non-null viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.closing_institution_list_item, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @NonNull
    public static ClosingInstitutionListItemBinding bind(@NonNull View view) {
        // Lookups run in a fixed order while i tracks the current id. For example, if
        // detailsArrowIcon and institutionDetailTV are found but institutionLocTV is missing, i is
        // R.id.institutionLocTV when control reaches the throw.
        int i = R.id.detailsArrowIcon;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.institutionDetailTV;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.institutionLocTV;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.institutionNameTV;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        i = R.id.institutionStatusTV;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView4 != null) {
                            // Only reached after all five lookups have returned views; the root is
                            // cast to ConstraintLayout, so any other root type throws
                            // ClassCastException.
                            return new ClosingInstitutionListItemBinding((ConstraintLayout) view, textView, linearLayout, textView2, textView3, textView4);
                        }
                    }
                }
            }
        }
        // The message uses the resource name for the id left in i, which names the first required
        // view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
