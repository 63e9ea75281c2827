/*
 * Binds the unit_newsteam_weather layout, which has the same authorsLV and teamHeadlineTV children
 * as the plain team unit but a CustomFrameLayout root. inflate creates the tree and passes it to
 * bind; bind fetches both children by id, in order, and throws NullPointerException naming the
 * first one absent, so a returned binding holds no nulls.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.R;
import com.torneren.android.app.customview.ExpandableHeightListView;
import com.torneren.android.app.customview.sizechangedlistener.CustomFrameLayout;

public final class UnitNewsteamWeatherBinding implements ViewBinding {
  @NonNull
  public final CustomFrameLayout rootView;

  @NonNull
  public final ExpandableHeightListView authorsLV;

  @NonNull
  public final TextView teamHeadlineTV;

  public UnitNewsteamWeatherBinding(@NonNull CustomFrameLayout rootView,
      @NonNull ExpandableHeightListView authorsLV, @NonNull TextView teamHeadlineTV) {
    this.rootView = rootView;
    this.authorsLV = authorsLV;
    this.teamHeadlineTV = teamHeadlineTV;
  }

  @Override
  @NonNull
  public CustomFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitNewsteamWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitNewsteamWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root layout params suited to parent while
    // returning the root itself; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.unit_newsteam_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitNewsteamWeatherBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so breaking out reports exactly which child is missing.
    missingId: {
      id = R.id.authorsLV;
      ExpandableHeightListView authorsLV = ViewBindings.findChildViewById(rootView, id);
      if (authorsLV == null) {
        break missingId;
      }

      id = R.id.teamHeadlineTV;
      TextView teamHeadlineTV = ViewBindings.findChildViewById(rootView, id);
      if (teamHeadlineTV == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CustomFrameLayout, otherwise
      // ClassCastException is thrown.
      return new UnitNewsteamWeatherBinding((CustomFrameLayout) rootView, authorsLV,
          teamHeadlineTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
