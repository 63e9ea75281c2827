/*
 * LinearLayout subclass adding no behaviour; only the context-only constructor is offered.
 */
package net.sydalor.android.advertising;

import android.content.Context;
import android.widget.LinearLayout;

public final class AdLinearLayout extends LinearLayout {

    public AdLinearLayout(Context context) {
        super(context);
    }
}
