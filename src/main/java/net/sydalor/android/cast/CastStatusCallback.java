/*
 * zzci subclass whose zza() callback calls n() on the ExpandedControllerActivity it was
 * constructed with; it holds no other state.
 */
package net.sydalor.android.cast;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;
import com.google.android.gms.internal.cast.zzci;

public final class CastStatusCallback extends zzci {

    public final ExpandedControllerActivity activity;

    public CastStatusCallback(ExpandedControllerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void zza() {
        activity.n();
    }

}
