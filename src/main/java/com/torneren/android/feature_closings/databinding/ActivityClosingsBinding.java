/*
 * Connects the closings screen layout to typed fields. inflate turns the activity_closings layout
 * into a view tree. bind looks up each required child by id and passes them all to the
 * constructor, and getRoot returns the top ConstraintLayout for use as the screen's content. The
 * fields are final and set once, so a binding always points at the views found when it was built.
 * The app bar is held as its own nested binding, built from the included layout's root, rather
 * than as a plain view.
 */
package com.torneren.android.feature_closings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.customview.HTVErrorTimeoutView;
import com.torneren.android.app.customview.HTVErrorView;
import com.torneren.android.app.customview.HTVLoadingView;
import com.torneren.android.feature_closings.R;

import torneren.android.feature_common.databinding.AppbarMainBinding;

public final class ActivityClosingsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout adFragContainer;

    /**
     * Nested binding for the included app bar; the app bar's own child views are reached through
     * this object, not through fields of this class.
     */
    @NonNull
    public final AppbarMainBinding closingsAppbar;

    @NonNull
    public final HTVErrorTimeoutView closingsErrorTimeoutView;

    @NonNull
    public final HTVErrorView closingsErrorView;

    @NonNull
    public final HTVLoadingView closingsLoadingView;

    @NonNull
    public final RecyclerView closingsRecyclerView;

    @NonNull
    public final FrameLayout closingsSearchContainer;

    @NonNull
    public final EditText closingsSearchET;

    @NonNull
    public final TextView noAlertsIcon;

    @NonNull
    public final TextView noClosingsText;

    @NonNull
    public final LinearLayout noClosingsView;

    @NonNull
    public final TextView searchIcon;

    /**
     * The outermost view of the inflated layout, which bind casts from the view it was given.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Only stores the views it receives and does no lookups or checks of its own, so all arguments
     * are expected to come from the same inflated tree, with the root first.
     */
    public ActivityClosingsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull AppbarMainBinding appbarMainBinding, @NonNull HTVErrorTimeoutView hTVErrorTimeoutView, @NonNull HTVErrorView hTVErrorView, @NonNull HTVLoadingView hTVLoadingView, @NonNull RecyclerView recyclerView, @NonNull FrameLayout frameLayout, @NonNull EditText editText, @NonNull TextView textView, @NonNull TextView textView2, @NonNull LinearLayout linearLayout2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.adFragContainer = linearLayout;
        this.closingsAppbar = appbarMainBinding;
        this.closingsErrorTimeoutView = hTVErrorTimeoutView;
        this.closingsErrorView = hTVErrorView;
        this.closingsLoadingView = hTVLoadingView;
        this.closingsRecyclerView = recyclerView;
        this.closingsSearchContainer = frameLayout;
        this.closingsSearchET = editText;
        this.noAlertsIcon = textView;
        this.noClosingsText = textView2;
        this.noClosingsView = linearLayout2;
        this.searchIcon = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityClosingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is attached
        // to nothing.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityClosingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Attach is passed as false even when a parent is given, so the parent is used only to
        // resolve the root's layout params. Attaching happens in the next step when z is true,
        // which needs a non-null viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.activity_closings, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        // Both inflate paths end in bind, so an inflated layout that lacks a required view fails
        // here with the same exception.
        return bind(viewInflate);
    }

    @NonNull
    public static ActivityClosingsBinding bind(@NonNull View view) {
        // i always holds the id of the view being looked up, so when a lookup returns null and
        // control falls through to the throw, the message names that id. For example, if
        // adFragContainer is found but closingsAppbar is not, i is R.id.closingsAppbar at the
        // throw.
        int i = R.id.adFragContainer;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.closingsAppbar;
            View viewFindChildViewById = ViewBindings.findChildViewById(view, i);
            if (viewFindChildViewById != null) {
                // The app bar comes from an included layout, so its found root is handed to
                // AppbarMainBinding.bind instead of being stored as a plain view.
                AppbarMainBinding appbarMainBindingBind = AppbarMainBinding.bind(viewFindChildViewById);
                i = R.id.closingsErrorTimeoutView;
                HTVErrorTimeoutView hTVErrorTimeoutView = (HTVErrorTimeoutView) ViewBindings.findChildViewById(view, i);
                if (hTVErrorTimeoutView != null) {
                    i = R.id.closingsErrorView;
                    HTVErrorView hTVErrorView = (HTVErrorView) ViewBindings.findChildViewById(view, i);
                    if (hTVErrorView != null) {
                        i = R.id.closingsLoadingView;
                        HTVLoadingView hTVLoadingView = (HTVLoadingView) ViewBindings.findChildViewById(view, i);
                        if (hTVLoadingView != null) {
                            i = R.id.closingsRecyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                            if (recyclerView != null) {
                                i = R.id.closingsSearchContainer;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                if (frameLayout != null) {
                                    i = R.id.closingsSearchET;
                                    EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
                                    if (editText != null) {
                                        i = R.id.noAlertsIcon;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView != null) {
                                            i = R.id.noClosingsText;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView2 != null) {
                                                i = R.id.noClosingsView;
                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                if (linearLayout2 != null) {
                                                    i = R.id.searchIcon;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView3 != null) {
                                                        // Reached only when every lookup succeeded. The root
                                                        // itself is cast to ConstraintLayout, so a root of
                                                        // any other type throws ClassCastException rather
                                                        // than the missing-view error.
                                                        return new ActivityClosingsBinding((ConstraintLayout) view, linearLayout, appbarMainBindingBind, hTVErrorTimeoutView, hTVErrorView, hTVLoadingView, recyclerView, frameLayout, editText, textView, textView2, linearLayout2, textView3);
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
        // Reached when any lookup came back null; getResourceName turns the numeric id left in i
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
