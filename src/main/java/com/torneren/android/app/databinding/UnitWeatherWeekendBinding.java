/*
 * Binds the unit_weather_weekend layout, whose root is a CustomLinearLayout, to three required
 * children: a RecyclerView, a plain View and a TextView. inflate builds the layout and passes its
 * root to bind, which resolves each child by ID and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.R;
import com.torneren.android.app.customview.sizechangedlistener.CustomLinearLayout;

public final class UnitWeatherWeekendBinding implements ViewBinding {
  @NonNull
  public final CustomLinearLayout rootView;

  @NonNull
  public final RecyclerView weekendRecycler;

  @NonNull
  public final View weekendTitleBottomLine;

  @NonNull
  public final TextView weekendUnitHeadlineTv;

  /**
   * Parameter order differs from field order: the two title views come first, the recycler third
   * and the root last, so callers must pass arguments this way, as bind does.
   */
  public UnitWeatherWeekendBinding(@NonNull View weekendTitleBottomLine,
      @NonNull TextView weekendUnitHeadlineTv, @NonNull RecyclerView weekendRecycler,
      @NonNull CustomLinearLayout rootView) {
    this.rootView = rootView;
    this.weekendRecycler = weekendRecycler;
    this.weekendTitleBottomLine = weekendTitleBottomLine;
    this.weekendUnitHeadlineTv = weekendUnitHeadlineTv;
  }

  @Override
  @NonNull
  public CustomLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitWeatherWeekendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitWeatherWeekendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching so bind runs on the bare root; addView below attaches it when asked,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.unit_weather_weekend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitWeatherWeekendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order recycler, bottom line, headline; the first missing one stops the
      // search and its ID stays in id for the message.
      id = R.id.weekendRecycler;
      RecyclerView weekendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (weekendRecycler == null) {
        break missingId;
      }

      id = R.id.weekendTitleBottomLine;
      View weekendTitleBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (weekendTitleBottomLine == null) {
        break missingId;
      }

      id = R.id.weekendUnitHeadlineTv;
      TextView weekendUnitHeadlineTv = ViewBindings.findChildViewById(rootView, id);
      if (weekendUnitHeadlineTv == null) {
        break missingId;
      }

      // The root must be a CustomLinearLayout, or this cast throws ClassCastException.
      return new UnitWeatherWeekendBinding(weekendTitleBottomLine, weekendUnitHeadlineTv,
          weekendRecycler, (CustomLinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
