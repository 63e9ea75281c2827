/*
 * Binds the unit_commerce layout: a CustomFrameLayout root wrapping a single RecyclerView. inflate
 * creates the root and passes it to bind, which requires the recycler_view child and throws a
 * NullPointerException with its resource name if it is not found.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.R;
import com.torneren.android.app.customview.sizechangedlistener.CustomFrameLayout;

public final class UnitCommerceBinding implements ViewBinding {
  @NonNull
  public final CustomFrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public UnitCommerceBinding(@NonNull CustomFrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CustomFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitCommerceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitCommerceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the frame, not the parent, comes back; a null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.unit_commerce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitCommerceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      // The search covers only views beneath the root; a root carrying recycler_view would not
      // count.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast means the layout's root must be a CustomFrameLayout, or a ClassCastException
      // results.
      return new UnitCommerceBinding((CustomFrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
