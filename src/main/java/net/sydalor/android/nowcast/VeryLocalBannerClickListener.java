/*
 * Forwards taps on the very-local banner to the nowcast activity's view model: type 0 reports a
 * banner click and every other type a dismiss click. The view model is fetched through
 * viewModel.getValue() on each click rather than held by the listener.
 */
package net.sydalor.android.nowcast;

import android.view.View;

import com.torneren.android.feature_nowcast.presentation.NowcastViewModel;
import com.torneren.android.feature_nowcast.ui.NowcastActivity;

public final class VeryLocalBannerClickListener
  implements View.OnClickListener
{
  public final int type;
  public final NowcastActivity activity;
  
  public VeryLocalBannerClickListener(NowcastActivity activity, int type)
  {
    this.type = type;
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    int type = this.type;
    NowcastActivity nowcastActivity = this.activity;
    int stable;
    switch (type)
    {
    case 0: 
      stable = NowcastActivity.$stable;
      ((NowcastViewModel)nowcastActivity.viewModel.getValue()).onVeryLocalBannerClicked();
      return;
    default: 
      stable = NowcastActivity.$stable;
      ((NowcastViewModel)nowcastActivity.viewModel.getValue()).onVeryLocalBannerDismissClicked();
      return;
    }
  }
}
