/*
 * Binds the appbar_tray layout, a LinearLayout root holding an alerts ViewPager2 and a nowcast
 * container, to typed fields. inflate produces the root and hands it to bind, which finds both
 * children by id. If a child is absent, bind throws NullPointerException naming the first missing
 * one; otherwise it returns a binding that wraps the root and the two views.
 */
package torneren.android.feature_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import torneren.android.feature_common.R;

public final class AppbarTrayBinding implements  ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager2 alertsCarouselPager;

  @NonNull
  public final RelativeLayout nowcastContainer;

  public AppbarTrayBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 alertsCarouselPager, @NonNull RelativeLayout nowcastContainer) {
    this.rootView = rootView;
    this.alertsCarouselPager = alertsCarouselPager;
    this.nowcastContainer = nowcastContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarTrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarTrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the layout root is returned. Attachment happens through addView
    // only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.appbar_tray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarTrayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alertsCarouselPager;
      ViewPager2 alertsCarouselPager = ViewBindings.findChildViewById(rootView, id);
      if (alertsCarouselPager == null) {
        break missingId;
      }

      id = R.id.nowcastContainer;
      RelativeLayout nowcastContainer = ViewBindings.findChildViewById(rootView, id);
      if (nowcastContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. This line is reached only after both
      // lookups succeed.
      return new AppbarTrayBinding((LinearLayout) rootView, alertsCarouselPager, nowcastContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
