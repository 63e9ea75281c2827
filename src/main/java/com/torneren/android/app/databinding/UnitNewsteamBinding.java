/*
 * Binds the unit_newsteam layout, exposing its authors list view and team headline text view
 * alongside the root CustomLinearLayout. inflate builds the view tree and passes it to bind, which
 * looks up both children by id in order and throws with the resource name of the first one that is
 * missing, so a returned binding has no null fields.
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
import com.torneren.android.app.customview.sizechangedlistener.CustomLinearLayout;

public final class UnitNewsteamBinding implements ViewBinding {
  @NonNull
  public final CustomLinearLayout rootView;

  @NonNull
  public final ExpandableHeightListView authorsLV;

  @NonNull
  public final TextView teamHeadlineTV;

  public UnitNewsteamBinding(@NonNull CustomLinearLayout rootView,
      @NonNull ExpandableHeightListView authorsLV, @NonNull TextView teamHeadlineTV) {
    this.rootView = rootView;
    this.authorsLV = authorsLV;
    this.teamHeadlineTV = teamHeadlineTV;
  }

  @Override
  @NonNull
  public CustomLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitNewsteamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitNewsteamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params here; attachment happens explicitly below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.unit_newsteam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitNewsteamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.authorsLV;
      // If the view found under this id is not an ExpandableHeightListView, the assignment fails
      // with ClassCastException rather than reaching the missing-view path.
      ExpandableHeightListView authorsLV = ViewBindings.findChildViewById(rootView, id);
      if (authorsLV == null) {
        break missingId;
      }

      id = R.id.teamHeadlineTV;
      TextView teamHeadlineTV = ViewBindings.findChildViewById(rootView, id);
      if (teamHeadlineTV == null) {
        break missingId;
      }

      // The root cast also throws ClassCastException if the layout's root is not a
      // CustomLinearLayout.
      return new UnitNewsteamBinding((CustomLinearLayout) rootView, authorsLV, teamHeadlineTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
