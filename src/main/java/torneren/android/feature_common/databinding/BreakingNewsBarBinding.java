/*
 * Wraps a layout whose root is itself a single TextView, so bind does no child lookup and both
 * fields end up referring to the same view. The inflate overloads create the view from
 * R.layout.breaking_news_bar and hand it to bind, which casts it and builds the holder.
 */
package torneren.android.feature_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import torneren.android.feature_common.R;

public final class BreakingNewsBarBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Same object as rootView, because bind passes the one cast root for both constructor arguments.
   */
  @NonNull
  public final TextView breakingNewsBar;

  public BreakingNewsBarBinding(@NonNull TextView rootView, @NonNull TextView breakingNewsBar) {
    this.rootView = rootView;
    this.breakingNewsBar = breakingNewsBar;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BreakingNewsBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BreakingNewsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.breaking_news_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BreakingNewsBarBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast below and yield a binding holding nulls, so it is
    // rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView breakingNewsBar = (TextView) rootView;

    return new BreakingNewsBarBinding((TextView) rootView, breakingNewsBar);
  }
}
