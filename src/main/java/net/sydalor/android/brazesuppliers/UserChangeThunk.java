/*
 * Captures one BrazeUserChangeEvent as a Kotlin Function0. invoke() passes it to i.a for index 0,
 * to i.b for index 1, and to BrazeInAppMessageManager.H for any other index, returning the call's
 * result.
 */
package net.sydalor.android.brazesuppliers;

import com.braze.events.BrazeUserChangeEvent;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class UserChangeThunk implements Function0 {

    public final int caseIndex;

    public final BrazeUserChangeEvent event;

    public UserChangeThunk(BrazeUserChangeEvent event, int caseIndex) {
        this.caseIndex = caseIndex;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        // Index 2, and any value above or below the listed cases, takes the default branch.
        switch (this.caseIndex) {

            case 0: {
                return com.braze.managers.i.a(this.event);
            }
            case 1: {
                return com.braze.managers.i.b(this.event);
            }
            default: {
                return BrazeInAppMessageManager.H(this.event);
            }
        }
    }
}
