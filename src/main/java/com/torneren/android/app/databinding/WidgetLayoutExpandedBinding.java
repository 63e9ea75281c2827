/*
 * Gives typed access to the widget_layout_expanded layout: its FrameLayout root and three
 * TextViews, one for the top story and one each for the top stories and weather buttons. Both
 * inflate overloads end in bind, and bind can also be called on a root that already exists. bind
 * looks up the children by ID in a fixed order and stops at the first one that is absent. The
 * fields are final and set once by the private constructor, so a binding holds the views found
 * when bind ran.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.R;

public final class WidgetLayoutExpandedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView topStory;

  @NonNull
  public final TextView topstoriesButton;

  @NonNull
  public final TextView weatherButton;

  private WidgetLayoutExpandedBinding(@NonNull FrameLayout rootView, @NonNull TextView topStory,
      @NonNull TextView topstoriesButton, @NonNull TextView weatherButton) {
    this.rootView = rootView;
    this.topStory = topStory;
    this.topstoriesButton = topstoriesButton;
    this.weatherButton = weatherButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayoutExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayoutExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.widget_layout_expanded, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument overload passes null with
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayoutExpandedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID of the absent view,
    // which the code after the block reports.
    missingId: {
      id = R.id.top_story;
      TextView topStory = ViewBindings.findChildViewById(rootView, id);
      if (topStory == null) {
        break missingId;
      }

      id = R.id.topstories_button;
      TextView topstoriesButton = ViewBindings.findChildViewById(rootView, id);
      if (topstoriesButton == null) {
        break missingId;
      }

      id = R.id.weather_button;
      TextView weatherButton = ViewBindings.findChildViewById(rootView, id);
      if (weatherButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new WidgetLayoutExpandedBinding((FrameLayout) rootView, topStory, topstoriesButton,
          weatherButton);
    }
    // getResourceName gives the readable resource name for the message instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
