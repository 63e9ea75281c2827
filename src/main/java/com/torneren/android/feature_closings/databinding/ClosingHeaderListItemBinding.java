/*
 * Binds the closings list's section-header layout, whose root is a single TextView. inflate builds
 * that view and bind wraps it, with no child lookups, because the root is the only view.
 */
package com.torneren.android.feature_closings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneren.android.feature_closings.R;

public final class ClosingHeaderListItemBinding implements ViewBinding {

    @NonNull
    public final TextView closingsHeaderLetterTV;

    @NonNull
    public final TextView rootView;

    /**
     * When built by bind, both arguments are the same TextView, so rootView and
     * closingsHeaderLetterTV refer to one view.
     */
    public ClosingHeaderListItemBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
        this.closingsHeaderLetterTV = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ClosingHeaderListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ClosingHeaderListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.closing_header_list_item, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @NonNull
    public static ClosingHeaderListItemBinding bind(@NonNull View view) {
        // A null view skips straight to the throw below. Any non-null view is cast directly to
        // TextView, so a root of another type fails with ClassCastException.
        if (view != null) {
            TextView textView = (TextView) view;
            return new ClosingHeaderListItemBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
