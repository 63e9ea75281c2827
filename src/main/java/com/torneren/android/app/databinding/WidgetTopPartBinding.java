/*
 * Gives typed access to the widget_top_part layout: a LinearLayout root holding an alerts count, a
 * weather description and a weather symbol image. As in the other bindings, inflate always ends in
 * bind, which finds each child by ID and reports the first one missing by its resource name.
 * topPartContainer is not looked up as a child; it is the root itself, so it can never be missing.
 * All fields are final and fixed at bind time.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.R;

public final class WidgetTopPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertsNumber;

  @NonNull
  public final LinearLayout topPartContainer;

  @NonNull
  public final TextView weatherDescription;

  @NonNull
  public final ImageView weatherSymbol;

  private WidgetTopPartBinding(@NonNull LinearLayout rootView, @NonNull TextView alertsNumber,
      @NonNull LinearLayout topPartContainer, @NonNull TextView weatherDescription,
      @NonNull ImageView weatherSymbol) {
    this.rootView = rootView;
    this.alertsNumber = alertsNumber;
    this.topPartContainer = topPartContainer;
    this.weatherDescription = weatherDescription;
    this.weatherSymbol = weatherSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTopPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTopPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens in the next step when it
    // is asked for.
    View root = inflater.inflate(R.layout.widget_top_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTopPartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id set to the missing view's ID, so the message after the
    // block names that view.
    missingId: {
      id = R.id.alerts_number;
      TextView alertsNumber = ViewBindings.findChildViewById(rootView, id);
      if (alertsNumber == null) {
        break missingId;
      }

      // This is the root cast, not a lookup, so it needs no missing-ID check and throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout topPartContainer = (LinearLayout) rootView;

      id = R.id.weather_description;
      TextView weatherDescription = ViewBindings.findChildViewById(rootView, id);
      if (weatherDescription == null) {
        break missingId;
      }

      id = R.id.weather_symbol;
      ImageView weatherSymbol = ViewBindings.findChildViewById(rootView, id);
      if (weatherSymbol == null) {
        break missingId;
      }

      // The root is passed twice, so getRoot() and topPartContainer return the same view.
      return new WidgetTopPartBinding((LinearLayout) rootView, alertsNumber, topPartContainer,
          weatherDescription, weatherSymbol);
    }
    // The integer ID is turned into its resource name so the exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
