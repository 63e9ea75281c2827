/*
 * Binds the playlist overlay's child views into typed fields. inflate adds the overlay layout
 * straight into a required parent and then binds that parent, while bind looks up each child by id
 * and builds the binding. The parent itself becomes rootView, so getRoot returns the container
 * that was passed in rather than a freshly inflated view. Three included rows are wrapped as
 * RowPlaylistItemBinding objects, and two guidelines and a close button are held directly.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.R;

public final class ViewPlaylistOverlayBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final RowPlaylistItemBinding playlistOverlayItemOne;

  @NonNull
  public final RowPlaylistItemBinding playlistOverlayItemThree;

  @NonNull
  public final RowPlaylistItemBinding playlistOverlayItemTwo;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ImageView playlistOverlayCloseBt;

  /**
   * Parameter order differs from field order (close button second, rows as One, Three, Two), so
   * bind must pass arguments in exactly this sequence or rows would land in the wrong fields.
   */
  public ViewPlaylistOverlayBinding(@NonNull View rootView,
      @NonNull Guideline endGuideline,
      @NonNull ImageView playlistOverlayCloseBt,
      @NonNull RowPlaylistItemBinding playlistOverlayItemOne,
      @NonNull RowPlaylistItemBinding playlistOverlayItemThree,
      @NonNull RowPlaylistItemBinding playlistOverlayItemTwo,
      @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.playlistOverlayCloseBt = playlistOverlayCloseBt;
    this.playlistOverlayItemOne = playlistOverlayItemOne;
    this.playlistOverlayItemThree = playlistOverlayItemThree;
    this.playlistOverlayItemTwo = playlistOverlayItemTwo;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlaylistOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so a null parent is rejected here with a
    // named exception; the layout is attached to the parent directly and cannot be inflated
    // without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated children to parent,
    // which is why bind is given parent and searches it instead of a returned root.
    inflater.inflate(R.layout.view_playlist_overlay, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPlaylistOverlayBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Children are checked in a fixed order and id always holds the one being looked up, so the
    // error below names the first missing view; with both guidelines absent, only endGuideline is
    // reported.
    missingId: {
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.playlistOverlay_closeBt;
      ImageView playlistOverlayCloseBt = ViewBindings.findChildViewById(rootView, id);
      if (playlistOverlayCloseBt == null) {
        break missingId;
      }

      id = R.id.playlistOverlay_itemOne;
      View playlistOverlayItemOne = ViewBindings.findChildViewById(rootView, id);
      if (playlistOverlayItemOne == null) {
        break missingId;
      }
      // The found row view is wrapped by RowPlaylistItemBinding.bind so that its own children are
      // reached through a typed binding.
      RowPlaylistItemBinding binding_playlistOverlayItemOne = RowPlaylistItemBinding.bind(playlistOverlayItemOne);

      id = R.id.playlistOverlay_itemThree;
      View playlistOverlayItemThree = ViewBindings.findChildViewById(rootView, id);
      if (playlistOverlayItemThree == null) {
        break missingId;
      }
      RowPlaylistItemBinding binding_playlistOverlayItemThree = RowPlaylistItemBinding.bind(playlistOverlayItemThree);

      id = R.id.playlistOverlay_itemTwo;
      View playlistOverlayItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (playlistOverlayItemTwo == null) {
        break missingId;
      }
      RowPlaylistItemBinding binding_playlistOverlayItemTwo = RowPlaylistItemBinding.bind(playlistOverlayItemTwo);

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      return new ViewPlaylistOverlayBinding(rootView, endGuideline, playlistOverlayCloseBt,
          binding_playlistOverlayItemOne, binding_playlistOverlayItemThree,
          binding_playlistOverlayItemTwo, startGuideline);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
