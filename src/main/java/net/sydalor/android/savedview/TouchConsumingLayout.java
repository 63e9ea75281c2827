/*
 * A FrameLayout whose touch and generic motion handlers both return true, so every such event
 * delivered to it is reported as handled here.
 */
package net.sydalor.android.savedview;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * FrameLayout that consumes all touch and generic motion events.
 */
public final class TouchConsumingLayout extends FrameLayout {
  public TouchConsumingLayout(Context context) {
    super(context);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return true;
  }

  @Override
  public boolean onGenericMotionEvent(MotionEvent event) {
    return true;
  }
}
