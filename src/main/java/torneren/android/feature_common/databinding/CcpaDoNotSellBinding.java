/*
 * Holds a LinearLayout root and the one TextView found under it with ID ccpaLinkTextTv. The
 * binding is built either by inflating R.layout.ccpa_do_not_sell or by binding a view already in a
 * hierarchy. Both inflate paths end in bind, which does the lookup and throws if the child is
 * absent.
 */
package torneren.android.feature_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import torneren.android.feature_common.R;

public final class CcpaDoNotSellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ccpaLinkTextTv;

  public CcpaDoNotSellBinding(@NonNull LinearLayout rootView, @NonNull TextView ccpaLinkTextTv) {
    this.rootView = rootView;
    this.ccpaLinkTextTv = ccpaLinkTextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcpaDoNotSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcpaDoNotSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters; attaching is done by
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ccpa_do_not_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcpaDoNotSellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, after the break, it names the child that was not
      // found for the exception message.
      id = R.id.ccpaLinkTextTv;
      TextView ccpaLinkTextTv = ViewBindings.findChildViewById(rootView, id);
      if (ccpaLinkTextTv == null) {
        break missingId;
      }

      return new CcpaDoNotSellBinding((LinearLayout) rootView, ccpaLinkTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
