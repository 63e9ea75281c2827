/*
 * Cast listener that, whenever the receiver's device name changes, calls l() on the
 * ExpandedControllerActivity given to its constructor.
 */
package net.sydalor.android.cast;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

public final class CastDeviceNameListener extends Cast.Listener {

    public final ExpandedControllerActivity activity;

    public CastDeviceNameListener(ExpandedControllerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDeviceNameChanged() {
        activity.l();
    }
}
