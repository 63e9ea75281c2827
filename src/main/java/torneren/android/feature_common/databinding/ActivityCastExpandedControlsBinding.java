/*
 * Binds the activity_cast_expanded_controls layout to typed references. inflate builds the view
 * tree and hands its root to bind, which looks up the media route button and the toolbar by id and
 * wraps them, together with the root, in a new instance. If either child is missing, bind throws
 * NullPointerException naming the absent id, so the layout and this class must keep the same ids.
 */
package torneren.android.feature_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import torneren.android.feature_common.R;

public final class ActivityCastExpandedControlsBinding implements  ViewBinding {
  /**
   * Root of the layout. bind casts the view it is given to FrameLayout once both children are
   * found, so the layout's root has to be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MediaRouteButton mediaRouteBtn;

  @NonNull
  public final Toolbar toolbar;

  public ActivityCastExpandedControlsBinding(@NonNull FrameLayout rootView,
      @NonNull MediaRouteButton mediaRouteBtn, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mediaRouteBtn = mediaRouteBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCastExpandedControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCastExpandedControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root is returned rather than the parent.
    // Attaching is done by hand below, which needs parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_cast_expanded_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCastExpandedControlsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mediaRouteBtn;
      MediaRouteButton mediaRouteBtn = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCastExpandedControlsBinding((FrameLayout) rootView, mediaRouteBtn,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
