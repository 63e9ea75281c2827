/*
 * Binds a time-range dialog layout: a LinearLayout root holding start and end TimePickers, each
 * inside its own LinearLayout group, a TabHost with its tab strip and content frame, and Set and
 * Cancel buttons. Inflating the time_picker_dialog layout leads into bind, which finds all nine
 * child views by id in a fixed order and returns an object exposing them as final fields. If any
 * one is missing, bind throws instead of returning, so every field of a returned binding refers to
 * a real view. The binding itself keeps no other state and wires no listeners.
 */
package com.torneren.android.app.feature_settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.feature_settings.R;

public final class TimePickerDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button bCancelTimeRange;

  @NonNull
  public final Button bSetTimeRange;

  @NonNull
  public final LinearLayout endTimeGroup;

  @NonNull
  public final TimePicker endTimePicker;

  @NonNull
  public final LinearLayout startTimeGroup;

  @NonNull
  public final TimePicker startTimePicker;

  @NonNull
  public final TabHost tabHost;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabWidget tabs;

  public TimePickerDialogBinding(@NonNull LinearLayout root,
      @NonNull Button bCancelTimeRange, @NonNull Button bSetTimeRange,
      @NonNull LinearLayout endTimeGroup, @NonNull TimePicker endTimePicker,
      @NonNull LinearLayout startTimeGroup, @NonNull TimePicker startTimePicker,
      @NonNull TabHost tabHost, @NonNull FrameLayout tabcontent, @NonNull TabWidget tabs) {
    this.root = root;
    this.bCancelTimeRange = bCancelTimeRange;
    this.bSetTimeRange = bSetTimeRange;
    this.endTimeGroup = endTimeGroup;
    this.endTimePicker = endTimePicker;
    this.startTimeGroup = startTimeGroup;
    this.startTimePicker = startTimePicker;
    this.tabHost = tabHost;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the dialog's own LinearLayout, which bind
    // requires; when attachToParent is true the view is added afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.time_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Nine lookups run in this order; if, say, startTimePicker and tabs are both missing, the
      // break happens at startTimePicker and the exception names it, never tabs.
      id = R.id.bCancelTimeRange;
      Button bCancelTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (bCancelTimeRange == null) {
        break missingId;
      }

      id = R.id.bSetTimeRange;
      Button bSetTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (bSetTimeRange == null) {
        break missingId;
      }

      id = R.id.endTimeGroup;
      LinearLayout endTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (endTimeGroup == null) {
        break missingId;
      }

      id = R.id.endTimePicker;
      TimePicker endTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (endTimePicker == null) {
        break missingId;
      }

      id = R.id.startTimeGroup;
      LinearLayout startTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (startTimeGroup == null) {
        break missingId;
      }

      id = R.id.startTimePicker;
      TimePicker startTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (startTimePicker == null) {
        break missingId;
      }

      id = R.id.tabHost;
      TabHost tabHost = ViewBindings.findChildViewById(rootView, id);
      if (tabHost == null) {
        break missingId;
      }

      // These two children are looked up by framework ids, not this module's ids, because TabHost
      // finds its TabWidget and content FrameLayout under android.R.id.tabs and
      // android.R.id.tabcontent; the layout must declare them with those ids or bind reports them
      // missing.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type throws
      // ClassCastException here after all nine lookups have passed.
      return new TimePickerDialogBinding((LinearLayout) rootView, bCancelTimeRange, bSetTimeRange,
          endTimeGroup, endTimePicker, startTimeGroup, startTimePicker, tabHost, tabcontent, tabs);
    }
    // The message carries the full resource name of whichever id was set last, which for the
    // framework ids names the android package, not this app's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
