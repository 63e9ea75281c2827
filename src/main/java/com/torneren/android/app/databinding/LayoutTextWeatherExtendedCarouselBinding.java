/*
 * Binds the layout_text_weather_extended_carousel views: a RecyclerView, a bottom ruler View and a
 * show more/less MaterialButton. Unlike the other bindings, this layout is inflated straight into
 * a caller-supplied parent, and that parent becomes rootView. inflate must therefore receive a
 * non-null parent, and bind is then given that parent to search.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torneren.android.app.R;

public final class LayoutTextWeatherExtendedCarouselBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, not a view created by the layout, so getRoot returns the
   * caller's container.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView extCarouselTextTabRecycler;

  @NonNull
  public final View textTabBottomRuler;

  @NonNull
  public final MaterialButton textTabShowMoreLessBt;

  public LayoutTextWeatherExtendedCarouselBinding(@NonNull View rootView,
      @NonNull RecyclerView extCarouselTextTabRecycler, @NonNull View textTabBottomRuler,
      @NonNull MaterialButton textTabShowMoreLessBt) {
    this.rootView = rootView;
    this.extCarouselTextTabRecycler = extCarouselTextTabRecycler;
    this.textTabBottomRuler = textTabBottomRuler;
    this.textTabShowMoreLessBt = textTabShowMoreLessBt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextWeatherExtendedCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail here with a named NullPointerException, before
    // inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent and returns parent, which is why bind
    // is given parent rather than the return value.
    inflater.inflate(R.layout.layout_text_weather_extended_carousel, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTextWeatherExtendedCarouselBinding bind(@NonNull View rootView) {
    // Lookups scan parent's children in order and take the first match. If parent already holds
    // another view with one of these IDs in an earlier child, that view is the one that gets
    // bound.
    int id;
    missingId: {
      id = R.id.extCarouselTextTabRecycler;
      RecyclerView extCarouselTextTabRecycler = ViewBindings.findChildViewById(rootView, id);
      if (extCarouselTextTabRecycler == null) {
        break missingId;
      }

      id = R.id.textTabBottomRuler;
      View textTabBottomRuler = ViewBindings.findChildViewById(rootView, id);
      if (textTabBottomRuler == null) {
        break missingId;
      }

      id = R.id.textTab_showMoreLessBt;
      MaterialButton textTabShowMoreLessBt = ViewBindings.findChildViewById(rootView, id);
      if (textTabShowMoreLessBt == null) {
        break missingId;
      }

      // No cast is made on rootView, so any ViewGroup parent is accepted.
      return new LayoutTextWeatherExtendedCarouselBinding(rootView, extCarouselTextTabRecycler,
          textTabBottomRuler, textTabShowMoreLessBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
