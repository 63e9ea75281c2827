/*
 * Creates the nowcast banner's slide animation on request, loading it with the banner view's
 * context: type 0 gives the slide-in-from-top animation and any other type the slide-out one. Each
 * invoke loads a fresh Animation instance.
 */
package net.sydalor.android.nowcast;

import android.view.animation.AnimationUtils;

import com.torneren.android.feature_nowcast.ui.VLBannerAnimationHelper;

import kotlin.jvm.functions.Function0;

public final class SlideAnimationProvider
  implements Function0
{
  public final int type;
  public final VLBannerAnimationHelper helper;
  
  public SlideAnimationProvider(VLBannerAnimationHelper helper, int type)
  {
    this.type = type;
    this.helper = helper;
  }
  
  @Override
  public final Object invoke()
  {
    switch (this.type)
    {
    case 0: 
      return AnimationUtils.loadAnimation(this.helper.bannerView.getContext(), com.torneren.android.feature_nowcast.R.anim.slide_in_top);
    default: 
      return AnimationUtils.loadAnimation(this.helper.bannerView.getContext(), com.torneren.android.feature_nowcast.R.anim.slide_out_top);
    }
  }
}
