package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.R;

public final class DrawerCopyrightFooterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView drawerCopyright;

  public DrawerCopyrightFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView drawerCopyright) {
    this.rootView = rootView;
    this.drawerCopyright = drawerCopyright;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerCopyrightFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerCopyrightFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout's root so bind receives it; the parent, when
    // given, only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.drawer_copyright_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerCopyrightFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drawer_copyright;
      TextView drawerCopyright = ViewBindings.findChildViewById(rootView, id);
      if (drawerCopyright == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a non-RelativeLayout root fails here with
      // ClassCastException.
      return new DrawerCopyrightFooterBinding((RelativeLayout) rootView, drawerCopyright);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
